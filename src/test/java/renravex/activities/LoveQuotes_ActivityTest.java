/*
 * Each test builds a fresh picker with setup(), which takes the activity through create, start and
 * resume. The first test reads the quote array from the activity's own resources, so the expected
 * text always matches whatever the array holds. It then checks the grid's children one by one and
 * taps the third. The second test only presses back_love.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The quote picker: lists the love_quotes array, hands a tapped quote back to the caller, and
 * reports a cancel on back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveQuotes_ActivityTest {

    @Test
    public void listsQuotesAndTapReturnsQuote() {
        LoveQuotes_Activity activity = Robolectric.buildActivity(LoveQuotes_Activity.class).setup().get();
        String[] quotes = activity.getResources().getStringArray(R.array.love_quotes);
        // GridView adds its children during layout, which runs on the main looper; idling it first
        // lets the child count match the array length.
        shadowOf(Looper.getMainLooper()).idle();
        GridView list = activity.findViewById(R.id.love_quoteslist);
        assertEquals(quotes.length, list.getChildCount());
        for (int i = 0; i < quotes.length; i++) {
            RomanticText item = (RomanticText) list.getChildAt(i);
            assertEquals(R.id.singlequotes, item.getId());
            assertEquals(quotes[i], item.getText().toString());
        }

        // Index 2 assumes the array has at least three quotes. The result intent must carry that
        // same string and leave the activity finishing.
        list.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(quotes[2], shadowOf(activity).getResultIntent().getStringExtra("quote"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonCancels() {
        LoveQuotes_Activity activity = Robolectric.buildActivity(LoveQuotes_Activity.class).setup().get();
        activity.findViewById(R.id.back_love).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
