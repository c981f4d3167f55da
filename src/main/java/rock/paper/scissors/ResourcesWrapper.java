package rock.paper.scissors;

/** Marks Resources that the plug-in has wrapped with its own. */
public interface ResourcesWrapper {
}
