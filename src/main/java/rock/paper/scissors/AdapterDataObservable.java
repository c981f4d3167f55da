package rock.paper.scissors;

import android.database.DataSetObservable;

/**
 * The observers a RecyclerAdapterBase tells of changes to its data.
 */
public class AdapterDataObservable extends DataSetObservable {
}
