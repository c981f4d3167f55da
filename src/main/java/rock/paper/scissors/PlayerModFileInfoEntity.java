package rock.paper.scissors;

/**
 * One file that a player mod unzipped: its absolute path (the key) and the mod's id.
 */
public final class PlayerModFileInfoEntity {
    /**
     * The key, so each unzipped file has at most one row.
     */
    public final String path;
    public final String id;

    public PlayerModFileInfoEntity(String path, String id) {
        this.path = path;
        this.id = id;
    }
}
