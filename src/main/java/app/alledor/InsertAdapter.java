/*
 * Writes a whole AlleDorEntity as one row with INSERT OR REPLACE, so any existing row with the
 * same id is replaced. createQuery lists 17 columns, and bind fills placeholders 1 to 17 from the
 * entity's fields in that same order. AlleDorDaoImpl.insert drives the adapter inside a
 * transaction.
 */
package app.alledor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // The column order here must match the bind positions below. Adding or reordering a field
        // means editing both places.
        return "INSERT OR REPLACE INTO `AlleDorEntity` (`id`,`prompt`,`style`,`styleId`,`step`,`guidance`,`width`,`height`,`sampler`,`seed`,`seedRandom`,`inputImage`,`strength`,`model`,`negativePrompt`,`createAt`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        AlleDorEntity value = (AlleDorEntity) obj;
        String id = value.id;
        // Null Strings bind SQL NULL instead of failing here. Entities built through the
        // constructor never carry null Strings, though.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String prompt = value.prompt;
        if (prompt == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, prompt);
        }
        String style = value.style;
        if (style == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, style);
        }
        String styleId = value.styleId;
        if (styleId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, styleId);
        }
        // Int fields are widened to long for bindLong and stored as INTEGER. getAll reads them
        // back with getInt.
        statement.bindLong(5, (long) value.step);
        // Floats are widened to double. For example, 0.1f is stored as 0.10000000149011612, and
        // getFloat narrows it back to exactly 0.1f.
        statement.bindDouble(6, (double) value.guidance);
        statement.bindLong(7, (long) value.width);
        statement.bindLong(8, (long) value.height);
        String sampler = value.sampler;
        if (sampler == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sampler);
        }
        // seed is already a long, so it is bound without a cast. The same holds for createAt at
        // position 16.
        statement.bindLong(10, value.seed);
        statement.bindLong(11, (long) value.seedRandom);
        String inputImage = value.inputImage;
        if (inputImage == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, inputImage);
        }
        statement.bindDouble(13, (double) value.strength);
        String model = value.model;
        if (model == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, model);
        }
        String negativePrompt = value.negativePrompt;
        if (negativePrompt == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, negativePrompt);
        }
        statement.bindLong(16, value.createAt);
        String imagePath = value.imagePath;
        if (imagePath == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, imagePath);
        }
    }
}
