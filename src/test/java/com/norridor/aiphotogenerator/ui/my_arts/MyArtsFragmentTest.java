/*
 * A Robolectric test of the My Arts grid backed by the app database and the private "history"
 * directory. It writes three PNG files and three rows that point at them. It then opens the My Art
 * tab, waits for the list, and checks order, tap-to-detail and long-press delete through
 * ConfirmHistoryFragment. The list arrives from another thread, so waitForSize polls while idling
 * the main looper.
 */
package com.norridor.aiphotogenerator.ui.my_arts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.aiphotogenerator.AppRun;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.room.AlleDorDatabase;
import com.norridor.aiphotogenerator.ui.dialog.confirm_history.ConfirmHistoryFragment;
import com.norridor.aiphotogenerator.ui.main.MainActivity;
import com.norridor.aiphotogenerator.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.alledor.AlleDorDao;
import app.alledor.AlleDorEntity;
import app.ui.resultmain.ArtDetailDialog;

@RunWith(RobolectricTestRunner.class)
public class MyArtsFragmentTest {

    @Test
    public void gridListsNewestFirstTapOpensDetailLongPressDeletes() throws Exception {
        AlleDorDatabase.instance = null; // a database left by an earlier test's application
        MainActivity a = AppRun.start();
        // The dao comes from the same provider the app uses, so rows inserted here are the ones
        // the grid reads.
        AlleDorDao dao = AlleDorDatabase.provider.getDatabase(a).alleDorDao();
        // Each row's last field is a bare file name such as "art1.png", resolved inside this
        // directory.
        File dir = a.getDir("history", Context.MODE_PRIVATE);
        for (int i = 1; i <= 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "art" + i + ".png"))) {
                // An 8x8 PNG is enough for each grid cell to have a decodable file.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Rows go in as id1, id2, id3 with the long field 1000, 2000, 3000. The grid must list
            // id3 first and id1 last.
            dao.insert(new AlleDorEntity("id" + i, "prompt " + i, "", "", 20, 7.5f, 512, 512, "euler_a",
                    1L, 1, "", 0.5f, "model", "", 1000L * i, "art" + i + ".png"));
        }

        MainFragment main = (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.root_layout);
        main.getBinding().btnTabMyArt.performClick();
        AppRun.settle();
        // The "f1" page exists only after the tab click and settle above.
        MyArtsFragment arts = (MyArtsFragment) main.getChildFragmentManager().findFragmentByTag("f1");
        waitForSize(arts, 3);
        assertEquals("id3", arts.getArts().get(0).getId());
        assertEquals("id1", arts.getArts().get(2).getId());
        RecyclerView grid = arts.getBinding().rycMyArt;

        // findViewHolderForAdapterPosition returns null for a cell that is not laid out. Position
        // 0 is id3.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        // Tapping a cell puts ArtDetailDialog into the activity's root_layout, carrying the tapped
        // row as resultData.
        ArtDetailDialog detail = (ArtDetailDialog) a.getSupportFragmentManager().findFragmentById(R.id.root_layout);
        assertEquals("id3", detail.resultData.getId());
        // Popping brings MainFragment and the same grid back for the long-press step.
        a.getSupportFragmentManager().popBackStackImmediate();
        AppRun.settle();

        // Position 1 is id2. A long press opens the confirm sheet in MainFragment's child manager
        // under its class name.
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AppRun.settle();
        ConfirmHistoryFragment sheet = (ConfirmHistoryFragment) main.getChildFragmentManager()
                .findFragmentByTag("ConfirmHistoryFragment");
        sheet.requireView().findViewById(R.id.btn_delete).performClick();
        AppRun.settle();
        // Deleting id2 removes both its file and its row and leaves id3 and id1. id1 must end up
        // second in the dao, in the adapter and in the fragment's list.
        assertFalse(new File(dir, "art2.png").exists());
        List<AlleDorEntity> rows = dao.getAll();
        assertEquals(2, rows.size());
        assertEquals("id1", rows.get(1).id);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("id1", arts.getArts().get(1).getId());
        // art3.png survives, so the delete touches only the chosen row's file.
        assertTrue(new File(dir, "art3.png").exists());
    }

    /** The history loads on the IO dispatcher; let it finish and its posted value arrive. */
    private static void waitForSize(MyArtsFragment arts, int size) throws InterruptedException {
        // At most 200 rounds of 10 ms, about 2 s. Each round idles the main looper so the posted
        // list can land.
        for (int i = 0; i < 200 && arts.getArts().size() != size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final settle lets any view work that follows the new list run before the count is
        // asserted.
        AppRun.settle();
        assertEquals(size, arts.getArts().size());
    }
}
