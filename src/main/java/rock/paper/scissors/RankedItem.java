package rock.paper.scissors;

/** An entry ordered by its rank (KindComparator kind 0). */
public class RankedItem {
    public int rank;
}
