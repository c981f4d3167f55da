/*
 * Callback base; both hooks return false unless a subclass overrides them.
 */
package rock.paper.scissors;

public abstract class ResultListener {

    public boolean onResult(int[] result) {
        return false;
    }

    public boolean onFinish() {
        return false;
    }

}
