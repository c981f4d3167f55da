package rock.paper.scissors;

/**
 * Empty record type with no fields: all records are equal, so a reporter holds at most one.
 */
public final class GameRecord {
    @Override
    public boolean equals(Object other) {
        return other instanceof GameRecord;
    }

    @Override
    public int hashCode() {
        return GameRecord.class.hashCode();
    }
}
