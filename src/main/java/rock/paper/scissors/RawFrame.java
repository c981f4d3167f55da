/*
 * Holds a frame's byte payload, timestamp and length as public mutable fields.
 */
package rock.paper.scissors;

public final class RawFrame extends FrameBase {

   public byte[] payload;
   public long timestamp;
   public int length;

   protected RawFrame() {
      super(null);
   }


}
