/*
 * Room adapter that deletes an AlleDorEntity by its primary key. createQuery supplies a DELETE
 * with one placeholder, and bind fills that placeholder from the entity's id.
 */
package app.alledor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `AlleDorEntity` WHERE `id` = ?";
    }

    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast assumes that Room passes an AlleDorEntity. Any other type throws
        // ClassCastException.
        String id = ((AlleDorEntity) obj).id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }
}
