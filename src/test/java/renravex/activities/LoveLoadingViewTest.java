/*
 * Tests LoveLoadingView on its own, laid out at 100 by 100 pixels so touch coordinates have a
 * fixed inside and outside. The click state is read through starView's scale: after an odd number
 * of clicks it reads 0, and after an even number it is back at 1. The touch test follows the
 * pressed state through a press that slides outside, a cancel, and a press released inside.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash star: every second click cancels the pop-in and restores the star; a press that
 * slides off the view is no click.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveLoadingViewTest {

    static LoveLoadingView laidOutView() {
        LoveLoadingView view = new LoveLoadingView(Robolectric.buildActivity(LoveLoading_Activity.class).get());
        // Exact 100 by 100 specs plus a layout call give the view real bounds; without them every
        // touch would land outside it.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        return view;
    }

    @Test
    public void secondClickCancelsPopInAndRestoresStar() {
        LoveLoadingView view = laidOutView();
        view.performClick();
        // The scale is read without running the looper, so it shows the state the first click set.
        assertEquals(0f, view.starView.getScaleX(), 0f);
        view.performClick();
        assertEquals(1f, view.starView.getScaleX(), 0f);
        assertEquals(1f, view.starView.getScaleY(), 0f);
    }

    @Test
    public void pressFollowsFingerAndOnlyReleaseInsideClicks() {
        LoveLoadingView view = laidOutView();
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertTrue(view.isPressed());
        // x = 150 lies beyond the 100-pixel width, so moving there clears the pressed state.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 50, 0));
        assertFalse(view.isPressed());
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 50, 0));
        // Releasing outside was no click, so the scale is still 1.
        assertEquals(1f, view.starView.getScaleX(), 0f);

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Cancel clears the pressed state without counting as a click.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 50, 50, 0));
        assertFalse(view.isPressed());

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
        assertFalse(view.isPressed());
        // A down and up inside is the first click on this view, so the scale drops to 0 just as in
        // the click test.
        assertEquals(0f, view.starView.getScaleX(), 0f);
    }
}
