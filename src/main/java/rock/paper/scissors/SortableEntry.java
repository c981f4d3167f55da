package rock.paper.scissors;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch task of a RecyclerView, ordered by KindComparator kind 1: with a target first, then
 * the active ones, then by priority, then by order.
 */
public class SortableEntry {
    public RecyclerView target;
    public boolean active;
    public int priority;
    public int order;
}
