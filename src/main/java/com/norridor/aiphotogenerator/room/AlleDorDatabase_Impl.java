/*
 * Implements the abstract database for the single AlleDorEntity table on top of Room's open-helper
 * machinery. createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper, so
 * create, open, migrate and validate events reach this class. The delegate creates the table and
 * identity row, checks the schema on disk against the expected column set, and forwards lifecycle
 * events to the registered callbacks. The DAO is created lazily and shared, and clearAllTables
 * empties the table and then compacts the file.
 */
package com.norridor.aiphotogenerator.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.alledor.AlleDorDao;
import app.alledor.AlleDorDaoImpl;

public final class AlleDorDatabase_Impl extends AlleDorDatabase {
    public static final int MARKER = 0;
    /**
     * Volatile so that the unlocked first check in alleDorDao sees a fully constructed DAO once
     * another thread has published it.
     */
    public volatile AlleDorDaoImpl alleDorDaoImpl;

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters, so it maps to an empty list.
        HashMap map = new HashMap();
        map.put(AlleDorDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.norridor.aiphotogenerator.room.AlleDorDatabase
    public final AlleDorDao alleDorDao() {
        AlleDorDaoImpl dao;
        if (this.alleDorDaoImpl != null) {
            return this.alleDorDaoImpl;
        }
        // If two threads pass the null check together, the second check under the lock makes both
        // get the same DAO instance.
        synchronized (this) {
            if (this.alleDorDaoImpl == null) {
                this.alleDorDaoImpl = new AlleDorDaoImpl(this);
            }
            dao = this.alleDorDaoImpl;
        }
        return dao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete only commits if setTransactionSuccessful runs before endTransaction; if
            // it throws, the delete is rolled back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `AlleDorEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves the logged changes into the main file, and VACUUM then
            // runs only when no outer transaction is still open, because SQLite rejects VACUUM
            // inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The tracker watches only the one table; the two empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AlleDorEntity");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version 1 must match the version in the @Database annotation.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The column names, types and NOT NULL flags here must agree exactly with the
                // expected columns in onValidateSchema, or validation fails on open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AlleDorEntity` (`id` TEXT NOT NULL, `prompt` TEXT NOT NULL, `style` TEXT NOT NULL, `styleId` TEXT NOT NULL, `step` INTEGER NOT NULL, `guidance` REAL NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sampler` TEXT NOT NULL, `seed` INTEGER NOT NULL, `seedRandom` INTEGER NOT NULL, `inputImage` TEXT NOT NULL, `strength` REAL NOT NULL, `model` TEXT NOT NULL, `negativePrompt` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in Room's master table; it must equal the hash
                // passed to RoomOpenHelper below for the open to be accepted.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '421c0d371498e555c514a94d021539c2')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs when Room drops the schema in a destructive migration, and each callback is
                // then told via onDestructiveMigration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AlleDorEntity`");
                AlleDorDatabase_Impl roomDatabase = AlleDorDatabase_Impl.this;
                int marker = AlleDorDatabase_Impl.MARKER;
                List callbacks = roomDatabase.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AlleDorDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                AlleDorDatabase_Impl roomDatabase = AlleDorDatabase_Impl.this;
                int marker = AlleDorDatabase_Impl.MARKER;
                List callbacks = roomDatabase.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AlleDorDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                AlleDorDatabase_Impl roomDatabase = AlleDorDatabase_Impl.this;
                int marker = AlleDorDatabase_Impl.MARKER;
                // The open database is stored before the invalidation tracker is initialised,
                // because the tracker runs its setup on this database.
                roomDatabase.mDatabase = supportSQLiteDatabase;
                AlleDorDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List callbacks = AlleDorDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        AlleDorDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room removes any FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The fourth argument of each column is its primary-key position: 1 for id, 0 for
                // every other column.
                HashMap hashMap = new HashMap(17);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, 1));
                hashMap.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
                hashMap.put("styleId", new TableInfo.Column("styleId", "TEXT", true, 0, null, 1));
                hashMap.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, 1));
                hashMap.put("guidance", new TableInfo.Column("guidance", "REAL", true, 0, null, 1));
                hashMap.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                hashMap.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                hashMap.put("sampler", new TableInfo.Column("sampler", "TEXT", true, 0, null, 1));
                hashMap.put("seed", new TableInfo.Column("seed", "INTEGER", true, 0, null, 1));
                hashMap.put("seedRandom", new TableInfo.Column("seedRandom", "INTEGER", true, 0, null, 1));
                hashMap.put("inputImage", new TableInfo.Column("inputImage", "TEXT", true, 0, null, 1));
                hashMap.put("strength", new TableInfo.Column("strength", "REAL", true, 0, null, 1));
                hashMap.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
                hashMap.put("negativePrompt", new TableInfo.Column("negativePrompt", "TEXT", true, 0, null, 1));
                hashMap.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
                hashMap.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
                // The table has no foreign keys (first set) and no indices (second set).
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("AlleDorEntity", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "AlleDorEntity");
                // Compares the expected table with the one read from disk; a false result carries
                // both descriptions and makes Room refuse the open.
                return !tableInfo.equals(tableInfoRead) ? new RoomOpenHelper.ValidationResult(false, "AlleDorEntity(app.alledor.AlleDorEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "421c0d371498e555c514a94d021539c2", "a87e4da31ffacad582e319c3203c8ba1");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // The RoomOpenHelper becomes the open helper's callback, so SQLite create, upgrade and
        // open events are routed to the delegate above.
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The database has no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
