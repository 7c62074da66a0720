/*
 * Shared compiled statement used by AlleDorDaoImpl.deleteById. The caller binds the id to
 * placeholder 1 before executing it.
 */
package app.alledor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM AlleDorEntity WHERE id = ?";
    }

    public DeleteByIdStatement(RoomDatabase database) {
        super(database);
    }
}
