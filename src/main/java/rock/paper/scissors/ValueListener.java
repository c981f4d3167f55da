/*
 * Callback told the position of an item being selected or deselected.
 */
package rock.paper.scissors;

public interface ValueListener {
    void onItemSelected(int pos);
    void onItemDeselected(int pos);
}
