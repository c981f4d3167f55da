package rock.paper.scissors;

/**
 * Represents the type of operation we want to perform on a zip archive
 */
public enum ZipOperation
{
    /**
     * NONE means no zip operation is pending.
     */
    NONE,
    ADD_ENTRY,
    REMOVE_ENTRY,
    CALCULATE_CRC,
    EXTRACT_ENTRY,
    MERGE_ZIP_FILES,
    SET_COMMENT,
    RENAME_FILE
}
