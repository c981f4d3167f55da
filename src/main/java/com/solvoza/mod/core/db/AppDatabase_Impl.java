package com.solvoza.mod.core.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rock.paper.scissors.ApiClient;
import rock.paper.scissors.AppDatabaseDelegate;
import rock.paper.scissors.DatabaseConfiguration;
import rock.paper.scissors.DbConfig;
import rock.paper.scissors.DbOpenHelper;
import rock.paper.scissors.DownloadDao;
import rock.paper.scissors.FileInfoDao;
import rock.paper.scissors.Intrinsics;
import rock.paper.scissors.InvalidationTracker;
import rock.paper.scissors.OpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE;
    public volatile FileInfoDao _fileInfoDao;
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
    public final DbOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        OpenHelper openHelper = new OpenHelper(configuration, new AppDatabaseDelegate(this));
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The context is checked for null before it is handed to DbConfig, so a missing context
        // fails here.
        return new DbConfig(context, configuration.name, openHelper, false, false);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap specs) {
        // This database has no automatic migrations, so the specs argument is ignored.
        return Arrays.asList(new ApiClient[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO is mapped to an empty list, meaning neither one needs any type converter.
        HashMap converters = new HashMap();
        converters.put(FileInfoDao.class, Collections.emptyList());
        converters.put(DownloadDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final FileInfoDao getFileInfoDao() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the check
        // inside the lock stops two threads from each building a DAO.
        if (_fileInfoDao != null) {
            return _fileInfoDao;
        } else {
            synchronized(this) {
                if (_fileInfoDao == null) {
                    _fileInfoDao = new FileInfoDao(this);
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
