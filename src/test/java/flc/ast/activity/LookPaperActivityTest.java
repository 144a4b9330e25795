/*
 * Writes a small PNG to the temp directory, points LookPaperActivity at it through its static
 * imgPath, and checks that the image view ends up with a drawable and that the back button
 * finishes the screen.
 */
package flc.ast.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LookPaperActivityTest {

    @Test
    public void showsTheImageAtItsPathAndBackFinishes() throws Exception {
        File img = new File(System.getProperty("java.io.tmpdir"), "look_paper_test.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The static path is set before the activity is built, so it is already in place when the
        // activity starts.
        LookPaperActivity.imgPath = img.getAbsolutePath();
        LookPaperActivity activity = Robolectric.buildActivity(LookPaperActivity.class).setup().get();

        // The drawable may arrive later than setup, so the test polls up to 50 times at 50 ms
        // intervals, idling the main looper each time to deliver the load.
        for (int i = 0; i < 50 && activity.mDataBinding.paperImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.mDataBinding.paperImage.getDrawable());

        activity.mDataBinding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
