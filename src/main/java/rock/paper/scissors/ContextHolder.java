package rock.paper.scissors;

/** The owner a ComponentRecord belongs to. */
public interface ContextHolder {
}
