/*
 * Shared compiled UPDATE used by AlleDorDaoImpl.updateImagePath. Placeholder 1 takes the new
 * imagePath, and placeholder 2 takes the id that selects the row.
 */
package app.alledor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateImagePathStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE AlleDorEntity SET imagePath=? WHERE id = ?";
    }

    public UpdateImagePathStatement(RoomDatabase database) {
        super(database);
    }
}
