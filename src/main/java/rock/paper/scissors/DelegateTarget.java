package rock.paper.scissors;

/** What a DelegatingHolder holds. */
public interface DelegateTarget {
}
