/*
 * Implements AlleDorDao directly against one RoomDatabase. The constructor builds the insertion
 * adapter and the two shared statements once, and every call reuses them. Each write method binds
 * its arguments, runs inside its own transaction and then hands its shared statement back. getAll
 * maps a cursor over the newest-first query into entities. Every method first asserts that it is
 * not being called from inside a suspending transaction.
 */
package app.alledor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AlleDorDaoImpl implements AlleDorDao {

    /**
     * Used by every method for transactions and queries, and passed to each adapter and statement
     * so that all of them act on the same database.
     */
    public final RoomDatabase database;

    public final InsertAdapter insertAdapter;

    public final UpdateImagePathStatement updateImagePathStatement;

    public final DeleteByIdStatement deleteByIdStatement;

    /**
     * Compiled statements are set up here once per DAO, so that later calls only bind values and
     * execute.
     */
    public AlleDorDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        new DeleteAdapter(database);
        this.updateImagePathStatement = new UpdateImagePathStatement(database);
        this.deleteByIdStatement = new DeleteByIdStatement(database);
    }

    @Override
    public final void deleteById(String id) {
        // This Room check runs before any statement is acquired, so a call that is rejected here
        // leaves nothing checked out.
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It must go back through release in the
        // finally below so that the next call can reuse it.
        SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        // Position 1 is the single placeholder in "DELETE ... WHERE id = ?". A null id binds SQL
        // NULL, and because "id = NULL" never matches, no row is deleted.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        // Binding happens before the transaction opens, so the transaction covers only the
        // execution.
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the work back. An exception from
            // executeUpdateDelete therefore leaves the table unchanged.
            this.database.setTransactionSuccessful();
        } finally {
            // These run on both success and failure, so a failed delete neither leaves the
            // transaction open nor keeps the shared statement checked out.
            this.database.endTransaction();
            this.deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public final void insert(AlleDorEntity alleDorEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds all 17 columns and runs INSERT OR REPLACE. A row with an existing
            // id is therefore overwritten in full rather than rejected.
            this.insertAdapter.insert(alleDorEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateImagePath(String newImagePath, String id) {
        this.database.assertNotSuspendingTransaction();
        // Binding follows the placeholder order of the UPDATE text. Position 1 is the new
        // imagePath and position 2 is the id in the WHERE clause.
        SupportSQLiteStatement stmt = this.updateImagePathStatement.acquire();
        if (newImagePath == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, newImagePath);
        }
        // As in deleteById, a null id matches no row, so nothing is updated.
        if (id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            // The count of changed rows is not used, so an id that matches nothing still returns
            // normally.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateImagePathStatement.release(stmt);
        }
    }

    @Override
    public final List<AlleDorEntity> getAll() {
        // The query has no placeholders, hence the argument count of 0. The pooled query object is
        // released in the finally block together with the cursor.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlleDorEntity ORDER BY createAt DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order of SELECT *. A missing column throws at this point.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
            int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "styleId");
            int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            int _cursorIndexOfGuidance = CursorUtil.getColumnIndexOrThrow(_cursor, "guidance");
            int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            int _cursorIndexOfSampler = CursorUtil.getColumnIndexOrThrow(_cursor, "sampler");
            int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
            int _cursorIndexOfSeedRandom = CursorUtil.getColumnIndexOrThrow(_cursor, "seedRandom");
            int _cursorIndexOfInputImage = CursorUtil.getColumnIndexOrThrow(_cursor, "inputImage");
            int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
            int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            int _cursorIndexOfNegativePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "negativePrompt");
            int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            // The list is presized to the row count. An empty table yields an empty list.
            ArrayList<AlleDorEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A text column holding SQL NULL is read as null. The constructor rejects null for
                // every String field, so a NULL in any text column makes getAll throw.
                String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpPrompt = _cursor.isNull(_cursorIndexOfPrompt) ? null : _cursor.getString(_cursorIndexOfPrompt);
                String _tmpStyle = _cursor.isNull(_cursorIndexOfStyle) ? null : _cursor.getString(_cursorIndexOfStyle);
                String _tmpStyleId = _cursor.isNull(_cursorIndexOfStyleId) ? null : _cursor.getString(_cursorIndexOfStyleId);
                int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
                float _tmpGuidance = _cursor.getFloat(_cursorIndexOfGuidance);
                int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                String _tmpSampler = _cursor.isNull(_cursorIndexOfSampler) ? null : _cursor.getString(_cursorIndexOfSampler);
                long _tmpSeed = _cursor.getLong(_cursorIndexOfSeed);
                int _tmpSeedRandom = _cursor.getInt(_cursorIndexOfSeedRandom);
                String _tmpInputImage = _cursor.isNull(_cursorIndexOfInputImage) ? null : _cursor.getString(_cursorIndexOfInputImage);
                float _tmpStrength = _cursor.getFloat(_cursorIndexOfStrength);
                String _tmpModel = _cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel);
                String _tmpNegativePrompt = _cursor.isNull(_cursorIndexOfNegativePrompt) ? null : _cursor.getString(_cursorIndexOfNegativePrompt);
                long _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
                String _tmpImagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
                // Arguments must follow the constructor's parameter order exactly. The ints,
                // floats and longs would still compile if they were swapped among their own type.
                AlleDorEntity _item = new AlleDorEntity(_tmpId, _tmpPrompt, _tmpStyle, _tmpStyleId, _tmpStep, _tmpGuidance,
                        _tmpWidth, _tmpHeight, _tmpSampler, _tmpSeed, _tmpSeedRandom, _tmpInputImage, _tmpStrength,
                        _tmpModel, _tmpNegativePrompt, _tmpCreateAt, _tmpImagePath);
                // Rows arrive with the newest createAt first, and the list keeps that order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on both a normal return and an
            // exception.
            _cursor.close();
            _statement.release();
        }
    }
}
