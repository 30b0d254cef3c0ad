/*
 * Exercises the erase screen, which takes its input from the static BitmapHolder.bitmap and
 * exposes eraseView and the working erasedBitmap. A stroke is sent as down, move and up touch
 * events. Its points are first mapped from bitmap pixels to view coordinates through the view's
 * image matrix, so the checks do not depend on how the image is scaled on screen. Done must
 * publish the erased copy through BitmapHolder.bitmap and start the editor; back starts the cut
 * screen; both finish the activity.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Erase screen: a stroke clears the pixels under it on a copy of the cut photo; Done hands the
 * result to the editor, back returns to the cut screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoveCutErase_ActivityTest {

    @Test
    public void strokeClearsPixelsAndDoneOpensEditor() {
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.BLUE);
        BitmapHolder.bitmap = cut;
        LoveCutErase_Activity activity = Robolectric.buildActivity(LoveCutErase_Activity.class).setup().get();

        // From the bitmap's middle row into the view's coordinates.
        float[] stroke = {20, 50, 80, 50};
        // mapPoints transforms the array in place, turning (20,50) and (80,50) into view
        // coordinates for the touch helper shared with the cut test.
        activity.eraseView.getImageMatrix().mapPoints(stroke);
        LoveDrawCut_ActivityTest.touch(activity.eraseView, MotionEvent.ACTION_DOWN, stroke[0], stroke[1]);
        LoveDrawCut_ActivityTest.touch(activity.eraseView, MotionEvent.ACTION_MOVE, stroke[2], stroke[3]);
        LoveDrawCut_ActivityTest.touch(activity.eraseView, MotionEvent.ACTION_UP, stroke[2], stroke[3]);

        Bitmap erased = activity.erasedBitmap;
        // The stroke's start and its midpoint must be fully transparent, while a pixel 40 rows
        // above stays opaque blue, so only the band under the stroke is cleared.
        assertEquals(0, Color.alpha(erased.getPixel(20, 50)));
        assertEquals(0, Color.alpha(erased.getPixel(50, 50)));
        assertEquals(Color.BLUE, erased.getPixel(50, 10));
        // The bitmap passed in stays blue, which shows erasing works on a copy.
        assertEquals(Color.BLUE, cut.getPixel(50, 50));

        activity.findViewById(R.id.done_love).performClick();
        // The same instance must be handed on, not just an equal one.
        assertSame(erased, BitmapHolder.bitmap);
        assertEquals(LovePhotoEditor_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReopensCutScreen() {
        BitmapHolder.bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        LoveCutErase_Activity activity = Robolectric.buildActivity(LoveCutErase_Activity.class).setup().get();
        activity.findViewById(R.id.back_love).performClick();

        assertEquals(LoveDrawCut_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
