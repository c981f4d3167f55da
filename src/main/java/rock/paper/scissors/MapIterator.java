package rock.paper.scissors;

/**
 * Type 0 yields the backing map's entries and type 1 its keys, matching the MapView kinds.
 */
public final class MapIterator extends MapIteratorBase {
   public final int type;

   public MapIterator(MapView map) {
      super(map.backing);
      this.type = 0;
   }

   // the int only selects this constructor, which iterates over keys
   public MapIterator(MapView map, int variant) {
      super(map.backing);
      this.type = 1;
   }

   @Override
   public final Object next() {
      switch(type) {
         case 0:
            return this.nextNode(); // the entry itself
         default:
            // The key comes from the node's key field.
            return this.nextNode().key; // the entry's key
      }

   }
}
