/*
 * Tests the cut screen, which takes its photo from the static CutData.sourceBitmap and keeps the
 * outline in CutData.points. Each test starts from a 200 by 200 red photo and idles the main
 * looper before touches are sent to cutView. While a finger is down the zoom view shows and the
 * clear button is disabled; lifting the finger hides the zoom and enables clear again. With an
 * outline, Done crops to the outline's bounds, stores the result in BitmapHolder.bitmap and starts
 * the erase screen; without one, it only shows a toast.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Cut screen: the finger draws an outline over the photo; Done keeps only what lies inside it and
 * hands that on to the erase screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoveDrawCut_ActivityTest {
    LoveDrawCut_Activity activity;

    /**
     * Builds one event with down time and event time both set to now and no meta state. It goes
     * through dispatchTouchEvent so the view's listeners run as they would on a device. The erase
     * test uses it as well.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Before
    public void openWithRedPhoto() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        CutData.sourceBitmap = photo;
        activity = Robolectric.buildActivity(LoveDrawCut_Activity.class).setup().get();
        // The cut layer is added once the layout has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void outlineThenDoneSendsCutOfOutlineSizeToEraseScreen() {
        View zoom = activity.findViewById(R.id.zoom_love);
        View clear = activity.findViewById(R.id.imageview2);
        // Touches are placed around the centre of eraserLayout so they land on the photo whatever
        // the display size.
        float cx = activity.eraserLayout.getWidth() / 2f;
        float cy = activity.eraserLayout.getHeight() / 2f;
        // The three points form a triangle (bottom left, bottom right, top centre) that spans 80
        // pixels each way.
        touch(activity.cutView, MotionEvent.ACTION_DOWN, cx - 40, cy + 40);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        assertFalse(clear.isEnabled());
        touch(activity.cutView, MotionEvent.ACTION_MOVE, cx + 40, cy + 40);
        touch(activity.cutView, MotionEvent.ACTION_MOVE, cx, cy - 40);
        touch(activity.cutView, MotionEvent.ACTION_UP, cx, cy - 40);
        assertEquals(View.GONE, zoom.getVisibility());
        assertTrue(clear.isEnabled());
        assertEquals(3, CutData.points.size());

        activity.findViewById(R.id.done_love).performClick();
        // Idling runs anything Done posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoveCutErase_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap cut = BitmapHolder.bitmap;
        // The 80 by 80 size matches the outline's 80-pixel span each way, so the crop is the
        // outline's bounding box.
        assertEquals(80, cut.getWidth());
        assertEquals(80, cut.getHeight());
        // In crop coordinates the triangle runs from (0,80) and (80,80) up to (40,0). So (40,60)
        // lies inside and keeps the red, while (2,2) and (77,2) lie outside and are transparent.
        assertEquals(Color.RED, cut.getPixel(40, 60));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(0, Color.alpha(cut.getPixel(77, 2)));
    }

    @Test
    public void doneWithoutOutlineOnlyAsksToDraw() {
        // A down and up at a single spot give no outline to cut.
        touch(activity.cutView, MotionEvent.ACTION_DOWN, 50, 50);
        touch(activity.cutView, MotionEvent.ACTION_UP, 50, 50);
        activity.findViewById(R.id.done_love).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please draw around the part to cut", ShadowToast.getTextOfLatestToast());
        // Nothing is started, so the user stays on the cut screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearDropsOutlineAndBackReturnsToBackgrounds() {
        touch(activity.cutView, MotionEvent.ACTION_DOWN, 50, 50);
        touch(activity.cutView, MotionEvent.ACTION_MOVE, 90, 50);
        // Any outline will do before clearing; the up point need not match the last move.
        touch(activity.cutView, MotionEvent.ACTION_UP, 90, 90);
        activity.findViewById(R.id.imageview2).performClick();

        // Clear empties the shared point list and disables itself again.
        assertTrue(CutData.points.isEmpty());
        assertFalse(activity.findViewById(R.id.imageview2).isEnabled());

        activity.findViewById(R.id.back_love).performClick();
        assertEquals(LoveBackgrounds_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
