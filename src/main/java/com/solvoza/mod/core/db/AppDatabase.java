package com.solvoza.mod.core.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import rock.paper.scissors.DownloadDao;
import rock.paper.scissors.PlayerModFileView;

/**
 * The player-mod database: the downloaded mods and the files each one unzipped. Room builds it as
 * AppDatabase_Impl; the start keeps it in instance.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Renaming the file makes the app open a fresh, empty database.
     */
    public static final String NAME = "player_mods.db";

    /** Built by the start. */
    public static AppDatabase instance;

    public abstract PlayerModFileView getFileInfoDao();

    public abstract DownloadDao getDownloadDao();

    /** The schema of version 1, as Room's generated delegate holds it. */
    public static final class AppDatabaseDelegate extends RoomOpenHelper.Delegate {
        /**
         * createAllTables writes this hash into room_master_table. Room compares the stored hash
         * on open, so it must change whenever the schema does.
         */
        public static final String IDENTITY_HASH = "player_mods_v1";
        private final AppDatabase database;

        public AppDatabaseDelegate(AppDatabase database) {
            // Schema version 1. Raising it means Room needs a migration for existing files.
            super(1);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // id is the primary key, so a mod has at most one download row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerModDownloadEntity` (`id` TEXT NOT NULL, `name` TEXT, `categoryId` TEXT, `categoryName` TEXT, `gameVersion` TEXT, `url` TEXT, `md5` TEXT, `isUncompressed` INTEGER NOT NULL, `planState` INTEGER NOT NULL, `totalUncompressedSize` INTEGER NOT NULL, `remoteCreateTime` INTEGER NOT NULL, `downloadCompletedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // path is the key, so each unzipped file belongs to at most one mod id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerModFileInfoEntity` (`path` TEXT NOT NULL, `id` TEXT, PRIMARY KEY(`path`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps exactly one hash row however often this runs.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `PlayerModDownloadEntity`");
            db.execSQL("DROP TABLE IF EXISTS `PlayerModFileInfoEntity`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // This hands the open connection to the database and starts change tracking, which
            // Room's observable queries rely on.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
        }
    }
}
