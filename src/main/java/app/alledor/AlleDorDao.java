/*
 * Declares the Room data access contract for AlleDorEntity rows: an insert that replaces on
 * conflict, a listing ordered newest createAt first, deletion by id, and an update of imagePath
 * alone, keyed by id.
 */
package app.alledor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AlleDorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AlleDorEntity alleDorEntity);

    @Query(value = "SELECT * FROM AlleDorEntity ORDER BY createAt DESC")
    List<AlleDorEntity> getAll();

    @Query(value = "DELETE FROM AlleDorEntity WHERE id = :id")
    public abstract void deleteById(String id);

    @Query(value = "UPDATE AlleDorEntity SET imagePath=:newImagePath WHERE id = :id")
    public abstract void updateImagePath(String newImagePath, String id);
}
