package rock.paper.scissors;

/** Makes the component a ComponentRecord stands for. */
public interface ComponentFactory {
}
