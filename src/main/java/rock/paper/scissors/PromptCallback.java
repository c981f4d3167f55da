/*
 * Empty interface that declares no methods.
 */
package rock.paper.scissors;

public interface PromptCallback {

}
