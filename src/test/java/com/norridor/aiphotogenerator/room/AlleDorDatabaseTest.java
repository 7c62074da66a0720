/*
 * Tests the history store. AlleDorDatabase.provider hands out one Room database, and its DAO
 * inserts, lists, updates and deletes AlleDorEntity rows. The static instance field is shared
 * across tests, so closeDatabase closes and clears it after each one. The same step lets a test
 * reopen the database file and check that saved rows survive.
 */
package com.norridor.aiphotogenerator.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import app.alledor.AlleDorDao;
import app.alledor.AlleDorEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** History store (job B1): the provider's Room database and its DAO. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlleDorDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // The reopen test relies on instance being cleared as well as closed, so the next
        // getDatabase builds a new object.
        if (AlleDorDatabase.instance != null) {
            AlleDorDatabase.instance.close();
            AlleDorDatabase.instance = null;
        }
    }

    /**
     * Only id, prompt and createAt vary between rows. The image path comes from the id, so id b
     * gives history/b.png, which is checked after the update.
     */
    private static AlleDorEntity entity(String id, String prompt, long createAt) {
        return new AlleDorEntity(id, prompt, "style", "s1", 20, 7.5f, 512, 768, "euler_a", 42L, 1, "",
                0.5f, "model", "neg", createAt, "history/" + id + ".png");
    }

    /**
     * Ids are kept in list order, so the assertions check ordering as well as membership.
     */
    private static List<String> ids(List<AlleDorEntity> rows) {
        List<String> ids = new ArrayList<>();
        for (AlleDorEntity row : rows) {
            ids.add(row.id);
        }
        return ids;
    }

    @Test
    public void insertListUpdateAndDeleteHistory() {
        AlleDorDao dao = AlleDorDatabase.provider.getDatabase(context).alleDorDao();
        dao.insert(entity("a", "old", 100L));
        dao.insert(entity("b", "second", 300L));
        dao.insert(entity("c", "third", 200L));
        // Same id replaces the row (prompt and time) instead of failing or adding one.
        dao.insert(entity("a", "new", 400L));

        List<AlleDorEntity> all = dao.getAll();
        // The expected order a, b, c matches createAt 400, 300, 200, newest first. Replacing a
        // moved it from 100 to the top.
        assertEquals(List.of("a", "b", "c"), ids(all));
        assertEquals(entity("a", "new", 400L), all.get(0));

        dao.updateImagePath("history/upscaled.png", "c");
        // Updating an id that has no row changes nothing and does not throw.
        dao.updateImagePath("history/none.png", "missing");
        all = dao.getAll();
        // c sits at index 2 and gets the new path, while b keeps its derived path.
        assertEquals("history/upscaled.png", all.get(2).imagePath);
        assertEquals("history/b.png", all.get(1).imagePath);

        dao.deleteById("b");
        // Deleting a missing id is likewise a no-op.
        dao.deleteById("missing");
        assertEquals(List.of("a", "c"), ids(dao.getAll()));
    }

    @Test
    public void providerKeepsOneDatabaseAndRowsSurviveReopen() {
        AlleDorDatabase db = AlleDorDatabase.provider.getDatabase(context);
        // A call with the application context returns the very same database object.
        assertSame(db, AlleDorDatabase.provider.getDatabase(context.getApplicationContext()));
        db.alleDorDao().insert(entity("kept", "p", 1L));
        // This closes and clears the instance, so the next getDatabase has to open the file again.
        closeDatabase();

        // A fresh instance opens the existing file: the schema and identity hash must validate.
        AlleDorDatabase reopened = AlleDorDatabase.provider.getDatabase(context);
        // The row written before the close is read back through the new instance.
        assertEquals(List.of("kept"), ids(reopened.alleDorDao().getAll()));
    }
}
