package rock.paper.scissors;

/** Told about the component a ComponentRecord stands for. */
public interface RecordCallback {
}
