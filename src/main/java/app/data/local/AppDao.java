package app.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.upload.model.LocalFile;

import java.util.List;

/**
 * Room DAO for the LocalFile table; LocalFileDaoImpl is its implementation.
 */
@Dao
public interface AppDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalFile localFile);

    @Delete
    void delete(LocalFile localFile);

    @Query("SELECT * FROM LocalFile WHERE ID=:id AND EntityID=:entityId")
    List<LocalFile> getFilesByIdAndEntity(int id, int entityId);
}
