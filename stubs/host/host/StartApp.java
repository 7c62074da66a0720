/* The start command (README): runs the app under Robolectric, its host here, and writes a screenshot. */
package host;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.imagegen.ImageApiServer;

import com.norridor.aiphotogenerator.AppRun;
import com.norridor.aiphotogenerator.R;
import com.norridor.aiphotogenerator.ui.generate.GenerateFragment;
import com.norridor.aiphotogenerator.ui.main.MainActivity;
import com.norridor.aiphotogenerator.ui.result.ResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ImageApiServer.start();
        MainActivity activity = AppRun.start();
        String prompt = System.getProperty("prompt", "");
        if (!prompt.isEmpty()) {
            activity.findViewById(R.id.btn_create).performClick();
            AppRun.settle();
            GenerateFragment generate = find(activity, GenerateFragment.class);
            generate.getBinding().edtGenerate.setText(prompt);
            generate.getBinding().btnGenerate.performClick();
            AppRun.settle();
            DialogFragment sheet = find(activity, DialogFragment.class);
            sheet.requireDialog().findViewById(R.id.btn_watch_ad).performClick();
            for (int i = 0; i < 60 && find(activity, ResultFragment.class) == null; i++) {
                Thread.sleep(250);
                AppRun.settle();
            }
            assertTrue("the result screen opened", find(activity, ResultFragment.class) != null);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The first fragment of that type, searched through every fragment manager of the activity. */
    private static <T> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }
}
