/*
 * Lifecycle-aware, resumable component that can test objects for acceptance and be reset.
 */
package rock.paper.scissors;

public interface Selectable extends LifecycleAware, Resumable {
    boolean accepts(Object obj);

    void reset();
}
