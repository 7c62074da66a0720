/*
 * Supplies one shared Room database over AlleDorEntity rows, stored in the file ai_database.db at
 * schema version 1, with the DAO accessor left abstract for AlleDorDatabase_Impl to implement. The
 * nested provider builds the database on the first getDatabase call and then hands the same
 * instance to every later caller.
 */
package com.norridor.aiphotogenerator.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.alledor.AlleDorDao;
import app.alledor.AlleDorEntity;

@Database(entities = {AlleDorEntity.class}, version = 1)
public abstract class AlleDorDatabase extends RoomDatabase {
    public static final DatabaseProvider provider = new DatabaseProvider();
    public static volatile AlleDorDatabase instance;

    public abstract AlleDorDao alleDorDao();

    public static final class DatabaseProvider {
        public final AlleDorDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AlleDorDatabase instance = AlleDorDatabase.instance;
            if (instance == null) {
                synchronized (this) {
                    // Reads the field again inside the lock, so a thread that waited here while
                    // another thread built the database does not build a second one.
                    instance = AlleDorDatabase.instance;
                    if (instance == null) {
                        // The application context is used so that the long-lived instance does not
                        // keep the caller's Activity alive, and allowMainThreadQueries lets the
                        // DAO run on the UI thread.
                        RoomDatabase roomDatabaseBuild = Room.databaseBuilder(context.getApplicationContext(), AlleDorDatabase.class, "ai_database.db").allowMainThreadQueries().build();
                        Intrinsics.checkNotNullExpressionValue(roomDatabaseBuild, "databaseBuilder(\n       …\n                .build()");
                        AlleDorDatabase instance2 = (AlleDorDatabase) roomDatabaseBuild;
                        AlleDorDatabase.instance = instance2;
                        instance = instance2;
                    }
                }
            }
            return instance;
        }
    }
}
