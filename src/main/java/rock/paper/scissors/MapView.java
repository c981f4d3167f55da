/*
 * Presents the backing map as a live set whose kind selects either its entries or its keys. For
 * both kinds, size and clear go straight to the backing map, and iteration hands out a MapIterator
 * over the same backing. Contains and remove look a node up in the backing map before they act, so
 * any change made through this view changes the map itself.
 */
package rock.paper.scissors;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import rock.paper.scissors.MapBacking.Node;

// kind 0 is the entry view of the backing map, any other kind its key view
public final class MapView extends AbstractSet {
   public final MapBacking backing;
   public final int kind;

   public MapView(MapBacking backing, int kind) {
      super();
      this.kind = kind;
      this.backing = backing;
   }

   @Override
   public final int size() {
      switch(kind) {
         case 0:
            return this.backing.size;
         default:
            return this.backing.size;
      }
   }

   @Override
   public final void clear() {
      switch(kind) {
         case 0:
            this.backing.clear();
            break;
         default:
            this.backing.clear();
      }

   }

   @Override
   public final Iterator iterator() {
      switch(kind) {
         case 0:
            // The one-argument constructor makes an entry iterator; the two-argument one yields
            // keys, and its 0 only selects that constructor.
            return new MapIterator(this);
         default:
            return new MapIterator(this, 0);
      }

   }

   @Override
   public final boolean contains(Object element) {
      switch(kind) {
         case 0:
            // Anything that is not a Map.Entry is reported absent without a lookup.
            return (element instanceof Map.Entry) && this.backing.findEntry((Map.Entry) element) != null;
         default:
            return this.backing.containsKey(element);
      }

   }

   @Override
   public final boolean remove(Object element) {
      boolean removed = false;
      switch(kind) {
         case 0:
            if (element instanceof Map.Entry) {
               Node node = this.backing.findEntry((Map.Entry) element);
               if (node != null) {
                  this.backing.removeEntry(node, true);
                  removed = true;
               }
            }
            break;
         default:
            Node node;
            // A null element, or one whose lookup throws ClassCastException, counts as not found,
            // so remove returns false instead of throwing.
            if (element != null) {
               try {
                  node = this.backing.findNode(element, false);
               } catch (ClassCastException e) {
                  node = null;
               }
            } else {
               node = null;
            }
            if (node != null) {
               this.backing.removeEntry(node, true);
            }
            // True only when a node was found and removed.
            removed = node != null;
      }
      return removed;
   }
}
