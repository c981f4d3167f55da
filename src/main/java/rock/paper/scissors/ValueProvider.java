package rock.paper.scissors;

/**
 * Supplies a value on request.
 */
public interface ValueProvider {
   /**
    * The interface fixes no rule on caching or on returning null.
    */
   Object getValue();

}
