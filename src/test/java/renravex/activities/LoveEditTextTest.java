/*
 * Checks that LoveEditText's onKeyPreIme passes each key code to the listener set with
 * setKeyImeChangeListener and then returns false, so the key still goes on to normal handling.
 * With no listener set, the call must also return false and not fail. The view needs only a
 * context, so an activity that was built but never started is enough.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * LoveEditText reports each key to its listener before the input method, and still leaves the key
 * to the normal handling.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveEditTextTest {

    @Test
    public void reportsKeysToListenerWithoutConsumingThem() {
        LoveEditText text = new LoveEditText(Robolectric.buildActivity(LoveLoading_Activity.class).get(), null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        assertFalse(text.onKeyPreIme(KeyEvent.KEYCODE_BACK, back));

        ArrayList<Integer> seen = new ArrayList<Integer>();
        text.setKeyImeChangeListener((keyCode, event) -> seen.add(keyCode));
        assertFalse(text.onKeyPreIme(KeyEvent.KEYCODE_BACK, back));
        assertFalse(text.onKeyPreIme(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // KEYCODE_BACK is 4 and KEYCODE_A is 29. The first back key, sent before the listener was
        // set, is not in the list.
        assertEquals("[4, 29]", seen.toString());
    }
}
