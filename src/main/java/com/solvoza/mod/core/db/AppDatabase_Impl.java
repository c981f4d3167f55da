package com.solvoza.mod.core.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import rock.paper.scissors.DownloadDao;
import rock.paper.scissors.PlayerModFileView;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE;
    public volatile PlayerModFileView _fileInfoDao;
    public volatile DownloadDao _downloadDao;

    static {
        DEFAULT_VALUE = 0;
    }

    public AppDatabase_Impl() {
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow or view tables are tracked; only the two entity tables
        // listed are watched.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables,  "PlayerModDownloadEntity", "PlayerModFileInfoEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new AppDatabaseDelegate(this), AppDatabaseDelegate.IDENTITY_HASH);
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The context is checked for null before it is handed to the helper's configuration, so a
        // missing context fails here.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(Map specs) {
        // This database has no automatic migrations, so the specs argument is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO is mapped to an empty list, meaning neither one needs any type converter.
        HashMap converters = new HashMap();
        converters.put(PlayerModFileView.class, Collections.emptyList());
        converters.put(DownloadDao.class, Collections.emptyList());
        return converters;
    }

    /** Room's own member: empties both tables. */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        runInTransaction(() -> {
            db.execSQL("DELETE FROM `PlayerModDownloadEntity`");
            db.execSQL("DELETE FROM `PlayerModFileInfoEntity`");
        });
    }

    @Override
    public final PlayerModFileView getFileInfoDao() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the check
        // inside the lock stops two threads from each building a DAO.
        if (_fileInfoDao != null) {
            return _fileInfoDao;
        } else {
            synchronized(this) {
                if (_fileInfoDao == null) {
                    _fileInfoDao = new PlayerModFileView(this);
                }

                return _fileInfoDao;
            }
        }
    }

    @Override
    public final DownloadDao getDownloadDao() {
        // Same lazy, locked setup as getFileInfoDao, using the same lock on this instance.
        if (_downloadDao != null) {
            return _downloadDao;
        } else {
            synchronized(this) {
                if (_downloadDao == null) {
                    _downloadDao = new DownloadDao(this);
                }

                return _downloadDao;
            }
        }
    }
}
