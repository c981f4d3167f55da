/*
 * Holds one DropPayload; its string form is the payload's own toString.
 */
package rock.paper.scissors;

public final class Value {
  public final DropPayload dropPayload;

  public Value(DropPayload dropPayload) {
    this.dropPayload = dropPayload;
  }

  @Override
  public final String toString() {
    return this.dropPayload.toString();
  }
}
