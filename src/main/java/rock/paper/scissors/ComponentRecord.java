/*
 * Groups an index, a callback, a factory and an owning ValueFlow in final fields; the constructor
 * takes them in a different order.
 */
package rock.paper.scissors;

public final class ComponentRecord {
   public final ValueFlow owner;
   public final int index;
   public final ComponentFactory factory;
   public final RecordCallback callback;

   public ComponentRecord(int index, RecordCallback callback, ComponentFactory factory, ValueFlow owner) {
      this.owner = owner;
      this.index = index;
      this.factory = factory;
      this.callback = callback;
   }
}
