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

import l.r.f;
import l.r.i;

/**
 * Concrete database with a single LocalFile table at schema version 1.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile AppDao _localFileDao;

    @Override
    public l.t.a.c a(l.r.a_2 config) {
        // The identity hash written into room_master_table must match the first hash passed to
        // this helper, or the schema is treated as changed.
        final i _openHelper = new i(config, new i.a_2(1) {
            @Override
            public void a(l.t.a.b _db) {
                ((l.t.a.g.a_2) _db).e.execSQL(
                        "CREATE TABLE IF NOT EXISTS `LocalFile` " +
                                "(`ID` INTEGER NOT NULL, " +
                                "`Path` TEXT, " +
                                "`Name` TEXT, `EntityID` INTEGER NOT NULL, `Type` TEXT, PRIMARY KEY(`ID`))");
                // The master table stores one row with id 42 holding the schema identity hash;
                // INSERT OR REPLACE keeps it to that single row.
                l.t.a.g.a_2 db = (l.t.a.g.a_2) _db;
                db.e.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee16290c5c920ffd031fe9bb3ef124a1')");
            }

            // Drops the only table and then notifies each registered callback, so callers can
            // react to a destructive recreate.
            @Override
            public void b(l.t.a.b _db) {
                ((l.t.a.g.a_2) _db).e.execSQL("DROP TABLE IF EXISTS `LocalFile`");
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).b();
                    }
                }
            }

            // Collects trigger names first and closes the cursor before dropping any, so the
            // cursor is not read while the schema changes.
            @Override
            public void d(l.t.a.b _db) {
                final List<String> _foreignKeyTables = new ArrayList<String>();
                Cursor _cursor = ((l.t.a.g.a_2) _db).a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _foreignKeyTables.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }

                for (String tableName : _foreignKeyTables) {
                    // Only triggers with this prefix are dropped; other triggers are left in
                    // place.
                    if (tableName.startsWith("room_fts_content_sync_")) {
                        String dropTrigger = "DROP TRIGGER IF EXISTS " + tableName;
                        ((l.t.a.g.a_2) _db).e.execSQL(dropTrigger);
                    }
                }
            }

            @Override
            public void c(l.t.a.b _db) {
            }

            // Compares the expected LocalFile shape with what the database actually holds and
            // reports a mismatch as an invalid result.
            @Override
            public i.b e(l.t.a.b _db) {
                final HashMap<String, l.r.o.c.a_2> _columnsLocalFile
                        = new HashMap<>(5);

                // ID is NOT NULL and the only primary-key column (position 1); EntityID is NOT
                // NULL but not part of the key.
                _columnsLocalFile.put("ID", new l.r.o.c.a_2("ID", "INTEGER", true, 1, null, 1));
                _columnsLocalFile.put("Path", new l.r.o.c.a_2("Path", "TEXT", false, 0, null, 1));
                _columnsLocalFile.put("Name", new l.r.o.c.a_2("Name", "TEXT", false, 0, null, 1));
                _columnsLocalFile.put("EntityID", new l.r.o.c.a_2("EntityID", "INTEGER", true, 0, null, 1));
                _columnsLocalFile.put("Type", new l.r.o.c.a_2("Type", "TEXT", false, 0, null, 1));

                final HashSet<l.r.o.c.b> _foreignKeysLocalFile
                        = new HashSet<>(0);
                final HashSet<l.r.o.c.d> _indicesLocalFile
                        = new HashSet<>(0);
                final l.r.o.c _infoLocalFile
                        = new l.r.o.c("LocalFile", _columnsLocalFile, _foreignKeysLocalFile, _indicesLocalFile);
                final String sql = "PRAGMA table_info(`" + "LocalFile" + "`)";
                final Cursor _cursorLocalFile
                        = ((l.t.a.g.a_2) _db).a(sql);
                final Map<String, l.r.o.c.a_2> _existingColumnsLocalFile = new HashMap<>();
                try {
                    // A table with no columns yields an empty map, which then fails the comparison
                    // against the expected columns.
                    if (_cursorLocalFile.getColumnCount() > 0) {
                        final int _columnNameIndex = _cursorLocalFile.getColumnIndex("name");
                        final int _columnTypeIndex = _cursorLocalFile.getColumnIndex("type");
                        final int _columnNotNullIndex = _cursorLocalFile.getColumnIndex("notnull");
                        final int _columnPkIndex = _cursorLocalFile.getColumnIndex("pk");
                        final int _columnDefaultValueIndex = _cursorLocalFile.getColumnIndex("dflt_value");

                        while (_cursorLocalFile.moveToNext()) {
                            final String _curName = _cursorLocalFile.getString(_columnNameIndex);
                            final String _curType = _cursorLocalFile.getString(_columnTypeIndex);
                            final boolean _curNotNull = 0 != _cursorLocalFile.getInt(_columnNotNullIndex);
                            final int _curPk = _cursorLocalFile.getInt(_columnPkIndex);
                            final String _curDfltValue = _cursorLocalFile.getString(_columnDefaultValueIndex);
                            // Existing columns carry a different last argument (2) than the
                            // expected ones (1).
                            _existingColumnsLocalFile.put(_curName, new l.r.o.c.a_2(_curName, _curType, _curNotNull, _curPk, _curDfltValue, 2));
                        }
                    }
                } finally {
                    _cursorLocalFile.close();
                }
                final Set<l.r.o.c.b> _existingForeignKeysLocalFile = new HashSet<>();
                Cursor cursor = ((l.t.a.g.a_2) _db).a(
                        "PRAGMA foreign_key_list(`" + "LocalFile" + "`)");
                try {
                    final int columnIdIndex;
                    final int columnIdIndex1;
                    final int columnIdIndex2;
                    final int columnIdIndex3;
                    final int columnIdIndex4;
                    columnIdIndex = cursor.getColumnIndex("id");
                    columnIdIndex1 = cursor.getColumnIndex("seq");
                    columnIdIndex2 = cursor.getColumnIndex("table");
                    columnIdIndex3 = cursor.getColumnIndex("on_delete");
                    columnIdIndex4 = cursor.getColumnIndex("on_update");
                    final List<l.r.o.c.c_2> _fkList
                            = l.r.o.c.a(cursor);
                    // Rows are visited by position, and only rows with seq 0 create an entry, so a
                    // multi-column key is added once with all its columns.
                    final int _size = cursor.getCount();
                    for (int _i = 0; _i < _size; _i++) {
                        cursor.moveToPosition(_i);
                        final int seq = cursor.getInt(columnIdIndex1);
                        if (seq != 0) {
                            continue;
                        }
                        final int id = cursor.getInt(columnIdIndex);
                        final List<String> _columnsList = new ArrayList<>();
                        final List<String> _referenceColumnsList = new ArrayList<>();
                        // Gathers every column pair sharing this key id, so a composite key keeps
                        // its columns together.
                        for (l.r.o.c.c_2 _fk : _fkList) {
                            if (_fk.e == id) {
                                _columnsList.add(_fk.g);
                                _referenceColumnsList.add(_fk.h);
                            }
                        }
                        _existingForeignKeysLocalFile.add(new l.r.o.c.b(cursor.getString(columnIdIndex2),
                                cursor.getString(columnIdIndex3), cursor.getString(columnIdIndex4), _columnsList, _referenceColumnsList));
                    }
                } finally {
                    cursor.close();
                }
                final l.t.a.g.a_2 db = (l.t.a.g.a_2) _db;
                Cursor cursor1 = db.a(
                        "PRAGMA index_list(`" + "LocalFile" + "`)");
                // Stays null when the index list cannot be read completely.
                HashSet<l.r.o.c.d> _indices;
                try {
                    final int nameIndex;
                    final int originIndex;
                    final int uniqueIndex;
                    nameIndex = cursor1.getColumnIndex("name");
                    originIndex = cursor1.getColumnIndex("origin");
                    uniqueIndex = cursor1.getColumnIndex("unique");
                    // A missing name, origin or unique column leaves indices null rather than an
                    // empty set.
                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                        _indices = null;
                    } else {
                        _indices = new HashSet<>();
                        while (cursor1.moveToNext()) {
                            final String origin = cursor1.getString(originIndex);
                            // Only indexes created by an explicit CREATE INDEX (origin "c") are
                            // compared; key and unique-constraint indexes are skipped.
                            if (!"c".equals(origin)) {
                                continue;
                            }
                            final String _curIndexName = cursor1.getString(nameIndex);
                            final boolean _curUnique = 1 == cursor1.getInt(uniqueIndex);
                            final l.r.o.c.d _index = l.r.o.c.a(db, _curIndexName, _curUnique);
                            // One unreadable index discards the whole set, so a partial list never
                            // stands in for the full one.
                            if (_index == null) {
                                _indices = null;
                                break;
                            }
                            _indices.add(_index);
                        }
                    }
                } finally {
                    cursor1.close();
                }
                final l.r.o.c _existingLocalFile
                        = new l.r.o.c("LocalFile", _existingColumnsLocalFile,
                        _existingForeignKeysLocalFile, _indices);
                // On mismatch the message lists both the expected and the found table description.
                if (!_infoLocalFile.equals(_existingLocalFile)) {
                    return new i.b(false, "LocalFile(com.solnotor.rddemos.models.files.LocalFile).\n"
                            + " Expected:\n" + _infoLocalFile + "\n"
                            + " Found:\n" + _existingLocalFile);
                }
                return new i.b(true, null);
            }
        }, "ee16290c5c920ffd031fe9bb3ef124a1", "c4643754bd1e0ae745052d045ca78bef");
        Context context = config.b;
        String name = config.c;
        // Context is checked before the SQLite configuration is built; a null context stops
        // creation here.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        l.t.a.c.b _sqliteConfig = new l.t.a.c.b(context, name, _openHelper);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public f d() {
        // No shadow tables and no views; LocalFile is the only table tracked for invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new f(this, _shadowTablesMap, _viewTables, "LocalFile");
    }

    @Override
    public AppDao getLocalFileDao() {
        // Double-checked lazy init; the volatile field lets the unlocked read see a fully built
        // DAO.
        if (_localFileDao != null) {
            return _localFileDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock so concurrent first calls create only one DAO.
                if (_localFileDao == null) {
                    _localFileDao = new LocalFileDaoImpl(this);
                }
                return _localFileDao;
            }
        }
    }
}
