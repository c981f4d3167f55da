package rock.paper.scissors;

import androidx.room.IMultiInstanceInvalidationService;

/**
 * The service that tells a database's instances in other processes of each other's changes.
 */
public interface InvalidationService extends IMultiInstanceInvalidationService {
}
