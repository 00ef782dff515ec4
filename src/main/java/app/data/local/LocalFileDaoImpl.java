/*
 * Stores and reads LocalFile rows in a Room database: it inserts or replaces a row, deletes a row
 * by its ID, and lists the rows that match both an ID and an EntityID. The constructor builds two
 * adapters, one for inserts and one for deletes, which hold the SQL and bind a LocalFile's fields
 * to it. insert and delete run their adapter inside a transaction on the shared database. The
 * query method maps each cursor row back into a new LocalFile.
 */
package app.data.local;

import android.database.Cursor;

import app.upload.model.LocalFile;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * An implementation for DAO for Upload Files.
 *
 * @property database #[[RoomDatabase]][RoomDatabase] instance of app Database.
 */
public final class LocalFileDaoImpl implements AppDao {

    /**
     * Shared by both adapters and the query method, so every operation runs against this one
     * database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LocalFile> __insertionAdapterOfLocalFile;
    public final EntityDeletionOrUpdateAdapter<LocalFile> __deletionAdapterOfLocalFile;

    public LocalFileDaoImpl(RoomDatabase database) {
        super();
        this.__db = database;
        // INSERT OR REPLACE means a row that clashes on a table constraint is overwritten instead
        // of making the insert fail.
        this.__insertionAdapterOfLocalFile = new EntityInsertionAdapter<LocalFile>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LocalFile` (`ID`,`Path`,`Name`,`EntityID`,`Type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalFile value) {
                // Bind positions 1 to 5 follow the column order in the query text. A null path,
                // name or type is bound as SQL NULL, while id and entityId are always bound as
                // numbers.
                stmt.bindLong(1, value.id);
                String column = value.path;
                if (column == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, column);
                }

                column = value.getName();
                if (column == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, column);
                }

                stmt.bindLong(4, value.entityId);
                column = value.getType();
                if (column == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, column);
                }

            }
        };
        // Only the ID column is matched, so the other fields of the passed LocalFile have no
        // effect on which row is removed.
        this.__deletionAdapterOfLocalFile = new EntityDeletionOrUpdateAdapter<LocalFile>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LocalFile` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalFile value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(LocalFile localFile) {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the adapter throws, the insert is rolled back and the exception still
        // propagates.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLocalFile.insert(localFile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(LocalFile localFile) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If no row has this ID, nothing is deleted and the transaction still commits.
            this.__deletionAdapterOfLocalFile.handle(localFile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Gets list of Files belonging to specific ID.
     *
     * @param id #[[Int]][Int] which has the list of Files.
     * @param entityId #[[Int]][Int] representing the id of the Demo entity.
     *
     * @return an instance of a #[[List]][List] containing files of this entity
     */
    @Override
    public List<LocalFile> getFilesByIdAndEntity(int id, int entityId) {

        // language=RoomSQL
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LocalFile WHERE ID=? AND EntityID=?", 2);
        // Position 1 binds the ID and position 2 binds the EntityID, in the order the placeholders
        // appear in the SQL.
        query.bindLong(1, id);
        query.bindLong(2, entityId);

        this.__db.assertNotSuspendingTransaction();

        Cursor cursor = this.__db.query(query, null);
        List<LocalFile> list;
        try {
            // Each lookup throws if the named column is missing from the result, so a schema
            // mismatch fails here before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
            int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Path");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int entityIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "EntityID");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Type");
            // The list is presized to the cursor's row count. An empty result gives an empty list,
            // never null.
            ArrayList<LocalFile> files = new ArrayList<LocalFile>(cursor.getCount());

            while(cursor.moveToNext()) {
                // Constructor arguments are passed in the order id, path, name, entityId, type.
                // Swapping the index variables would silently put values in the wrong fields.
                LocalFile file = new LocalFile(cursor.getInt(idColumn), cursor.getString(pathColumn), cursor.getString(nameColumn), cursor.getInt(entityIdColumn), cursor.getString(typeColumn));
                files.add(file);
            }
            list = files;
        }  finally {
            // The cursor is closed and the query is released back to Room even when mapping a row
            // throws.
            cursor.close();
            query.release();
        }
        return list;
    }

}
