/*
 * Checks two custom views inside the running app: a DoubleArcProgress from the main screen's
 * layout and a CustomEditText built in code. The arc test sets both start angles, idles the main
 * looper about 30 ms, then reads back how far each arc turned and how the angles wrap at the ends
 * of their range. The edit-text test counts how often the cancel callback fires for keys seen
 * before the IME.
 */
package com.norridor.aiphotogenerator.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.norridor.aiphotogenerator.AppRun;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @Test
    public void doubleArcProgressReadsItsAttributesAndTurnsBothArcs() {
        MainActivity activity = AppRun.start();
        DoubleArcProgress progress = activity.findViewById(R.id.loading_progress);
        // Colors and radii come from the layout's attributes. The radii are in dp, so 22 and 34
        // are scaled by the density; at density 2 they would be 44 and 68 px.
        assertEquals(ContextCompat.getColor(activity, R.color.primary_light), progress.innerColor);
        assertEquals(ContextCompat.getColor(activity, R.color.primary), progress.outerColor);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics());
        assertEquals(22 * dp, progress.innerRadius, 0.01f);
        assertEquals(34 * dp, progress.outerRadius, 0.01f);

        progress.setStartAngle1(200);
        progress.setStartAngle2(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        // From 200, the first arc has moved to 210 and the second to 190, so the two turn in
        // opposite directions.
        assertEquals(210, progress.getStartAngle1());
        assertEquals(190, progress.getStartAngle2());

        progress.setStartAngle1(361);
        progress.setStartAngle2(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        // At the range ends the expected values are 1 from 361 and 360 from 0, not a further
        // ten-degree turn, so that step wraps the angle back into range.
        assertEquals(1, progress.getStartAngle1());
        assertEquals(360, progress.getStartAngle2());
    }

    @Test
    public void customEditTextReportsTheBackKeyBeforeTheImeOnly() {
        MainActivity activity = AppRun.start();
        // The view is built with a null attribute set, so no layout attributes apply.
        CustomEditText edit = new CustomEditText(activity, null);
        List<Unit> cancels = new ArrayList<>();
        // Kotlin function types seen from Java must return Unit.INSTANCE.
        edit.setOnCancelTextInput(unit -> { cancels.add(unit); return Unit.INSTANCE; });
        edit.onKeyPreIme(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Enter before the IME does not fire the cancel callback; only Back does, once.
        assertEquals(0, cancels.size());
        edit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, cancels.size());
    }
}
