/*
 * Concrete Room database for a single LocalFile table. createOpenHelper builds a RoomOpenHelper
 * delegate that Room drives through its hooks: it creates the table, drops it for destructive
 * migrations, cleans up triggers before migrating, validates the schema and records the open
 * database. createInvalidationTracker watches that same table, so observers learn of writes.
 * clearAllTables empties it. getLocalFileDao lazily builds one shared DAO bound to this database.
 */
package com.solnotor.rddemos.dal.db;

import android.content.Context;
import android.database.Cursor;

import app.data.local.AppDao;
import app.data.local.LocalFileDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first check in getLocalFileDao sees a DAO fully published by
     * another thread.
     */
    public volatile AppDao _localFileDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version; the two strings passed after the delegate are the identity
        // and legacy hashes Room compares with the value stored in room_master_table to detect a
        // changed schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // ID and EntityID are NOT NULL integers, the text columns are nullable, and ID
                // alone is the primary key; this must match onValidateSchema exactly, or opening
                // fails.
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `LocalFile` " +
                                "(`ID` INTEGER NOT NULL, " +
                                "`Path` TEXT, " +
                                "`Name` TEXT, `EntityID` INTEGER NOT NULL, `Type` TEXT, PRIMARY KEY(`ID`))");
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps the identity hash in one fixed row, replacing any earlier value, so later
                // opens can compare it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee16290c5c920ffd031fe9bb3ef124a1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only LocalFile is dropped; the registered callbacks hear of the destructive
                // migration after the drop.
                _db.execSQL("DROP TABLE IF EXISTS `LocalFile`");
                // The callback list is checked for null because it may be unset when no callbacks
                // were added.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // The opened database is kept and the invalidation tracker set up on it before the
            // callbacks run.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Trigger names are collected and the cursor closed before any DROP runs, so no
                // statement executes while the cursor is still reading sqlite_master.
                final List<String> _existingTriggers = new ArrayList<String>();
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _existingTriggers.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }

                for (String triggerName : _existingTriggers) {
                    // Only triggers with this prefix are dropped; any other trigger in the
                    // database survives the migration.
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        String dropTrigger = "DROP TRIGGER IF EXISTS " + triggerName;
                        _db.execSQL(dropTrigger);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsLocalFile
                        = new HashMap<>(5);

                // Arguments are name, type, not-null, primary-key position, default; ID has
                // position 1 and every other column has 0, matching PRIMARY KEY(`ID`).
                _columnsLocalFile.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
                _columnsLocalFile.put("Path", new TableInfo.Column("Path", "TEXT", false, 0, null, 1));
                _columnsLocalFile.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, 1));
                _columnsLocalFile.put("EntityID", new TableInfo.Column("EntityID", "INTEGER", true, 0, null, 1));
                _columnsLocalFile.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, 1));

                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalFile
                        = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesLocalFile
                        = new HashSet<>(0);
                final TableInfo _infoLocalFile
                        = new TableInfo("LocalFile", _columnsLocalFile, _foreignKeysLocalFile, _indicesLocalFile);
                final TableInfo _existingLocalFile = TableInfo.read(_db, "LocalFile");
                // Any difference from what TableInfo.read finds, in columns, foreign keys or
                // indices, yields an invalid result whose message lists both the expected and the
                // found layout.
                if (!_infoLocalFile.equals(_existingLocalFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocalFile(com.solnotor.rddemos.models.files.LocalFile).\n"
                            + " Expected:\n" + _infoLocalFile + "\n"
                            + " Found:\n" + _existingLocalFile);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ee16290c5c920ffd031fe9bb3ef124a1", "c4643754bd1e0ae745052d045ca78bef");
        Context context = config.context;
        String name = config.name;
        // The null context is rejected with IllegalArgumentException before the factory is ever
        // called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(_openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The shadow-table and view maps are empty, so only LocalFile is tracked for invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalFile");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls made on the main thread, because the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `LocalFile`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so even a failed delete still ends the transaction and runs a full
            // WAL checkpoint.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppDao getLocalFileDao() {
        // Fast path without locking once the DAO exists.
        if (_localFileDao != null) {
            return _localFileDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock so that two threads arriving together still share a
                // single LocalFileDaoImpl.
                if (_localFileDao == null) {
                    _localFileDao = new LocalFileDaoImpl(this);
                }
                return _localFileDao;
            }
        }
    }
}
