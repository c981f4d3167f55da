package rock.paper.scissors;

import androidx.room.RoomDatabase;

/** The migrations a database is configured with, found by start and end version. */
public class MigrationContainer extends RoomDatabase.MigrationContainer {
}
