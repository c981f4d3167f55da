package rock.paper.scissors;

/**
 * Empty record type with no fields.
 */
public final class GameRecord {
}
