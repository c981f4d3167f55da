package rock.paper.scissors;

import android.database.DataSetObservable;

/**
 * The observers a ResourceBase tells of changes to its data.
 */
public class StateHolder extends DataSetObservable {
}
