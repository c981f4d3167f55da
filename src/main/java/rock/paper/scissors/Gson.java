package rock.paper.scissors;

/**
 * The JSON engine that built a ReflectiveTypeAdapter's fields; it gives the adapters for their
 * runtime types.
 */
public abstract class Gson extends JsonEngine {
}
