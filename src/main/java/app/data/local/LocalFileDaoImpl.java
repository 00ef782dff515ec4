package app.data.local;

import android.database.Cursor;

import app.upload.model.LocalFile;

import java.util.ArrayList;
import java.util.List;

import l.r.c;
import l.r.h;
import l.r.j_2;
import l.t.a.f;

/**
 * An implementation for DAO for Upload Files.
 *
 * @property database #[[h]][RoomDatabase] instance of app Database.
 */
public final class LocalFileDaoImpl implements AppDao {

    public final h __db;
    public final c<LocalFile> __insertionAdapterOfLocalFile;

    public LocalFileDaoImpl(h database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfLocalFile = new c<LocalFile>(database) {
            @Override
            public String a() {
                // INSERT OR REPLACE makes a clash with an existing key overwrite the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `LocalFile` (`ID`,`Path`,`Name`,`EntityID`,`Type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(f stmt, LocalFile value) {
                // Positions 1 to 5 follow the column order in the statement above: ID, Path, Name,
                // EntityID, Type.
                stmt.a(1, value.id);
                String column = value.path;
                // Null strings take their own branch, so a null value is never passed to the
                // two-argument call.
                if (column == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, column);
                }

                column = value.getName();
                if (column == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, column);
                }

                stmt.a(4, value.entityId);
                column = value.getType();
                if (column == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, column);
                }

            }
        };
        new l.r.b<LocalFile>(database) {
            @Override
            public String a() {
                return "DELETE FROM `LocalFile` WHERE `ID` = ?";
            }
        };
    }

    /**
     * Gets list of Files belonging to specific ID.
     *
     * @param id #[[Int]][Int] which has the list of Files.
     * @param entityId #[[Int]][Int] representing the id of the Demo entity.
     *
     * @return an instance of a #[[List]][List] containing files of this entity
     */
    public List<LocalFile> getFilesByIdAndEntity(int id, int entityId) {

        // language=RoomSQL
        j_2 query = j_2.a("SELECT * FROM LocalFile WHERE ID=? AND EntityID=?", 2);
        // Position 1 is ID and 2 is EntityID, matching the two placeholders in the query above.
        query.a(1, id);
        query.a(2, entityId);

        this.__db.b();

        Cursor cursor = this.__db.a(query, null);
        List<LocalFile> list;
        try {
            // Column positions are looked up by name once, before any row is read.
            int idColumn = k.a.a.a.a_2.a(cursor, "ID");
            int pathColumn = k.a.a.a.a_2.a(cursor, "Path");
            int nameColumn = k.a.a.a.a_2.a(cursor, "Name");
            int entityIdColumn = k.a.a.a.a_2.a(cursor, "EntityID");
            int typeColumn = k.a.a.a.a_2.a(cursor, "Type");
            // Sized to the row count; with no matching rows an empty list is returned, never null.
            ArrayList<LocalFile> files = new ArrayList<LocalFile>(cursor.getCount());

            while(cursor.moveToNext()) {
                // Constructor argument order is ID, Path, Name, EntityID, Type.
                LocalFile file = new LocalFile(cursor.getInt(idColumn), cursor.getString(pathColumn), cursor.getString(nameColumn), cursor.getInt(entityIdColumn), cursor.getString(typeColumn));
                files.add(file);
            }
            list = files;
        }  finally {
            // Runs even when reading throws, so the cursor is always closed before the exception
            // moves on.
            cursor.close();
            query.b();
        }
        return list;
    }

}
