/*
 * Immutable pair of a ResultTag and an untyped value; its string form is the tag's alone.
 */
package rock.paper.scissors;

public final class ResultPair<T> {
    public final ResultTag first;
    public final Object second;

    public ResultPair(ResultTag resultTag, Object object) {
        this.first = resultTag;
        this.second = object;
    }

    @Override
    public final String toString() {
        return this.first.toString();
    }
}
