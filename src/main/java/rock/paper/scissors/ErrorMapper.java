/*
 * Converts a throwable into a LoadStep, or lets an implementation throw instead.
 */
package rock.paper.scissors;

public interface ErrorMapper {
    LoadStep handle(Throwable th) throws Throwable;
}
