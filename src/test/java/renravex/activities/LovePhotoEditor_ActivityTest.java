/*
 * Tests the editor screen. Each test opens it with a 60 by 90 background path in
 * LoveBackgrounds_Activity.backgroundPath, a 30 by 30 cut in BitmapHolder.bitmap, and the save
 * folder name LoveSaved. Clicks go through a helper that then advances the main looper by a given
 * time so posted UI work can finish. The tests cover the colour panel toggle, the caption from
 * typed text or from the quotes screen, the photo picker that leads back to the cut screen, and
 * saving a PNG of the photo area before the share screen opens.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Editor: its tabs and panels, the caption from typing or from a quote, a new photo through the
 * picker, and Save into the save folder on to the share screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LovePhotoEditor_ActivityTest {
    LovePhotoEditor_Activity activity;

    @Before
    public void open() throws Exception {
        // Written under external storage; only its 60 by 90 size matters to the tests.
        File background = LoveBackgrounds_ActivityTest.writePng(new File(Environment.getExternalStorageDirectory(), "bg.png"), 60, 90);
        LoveBackgrounds_Activity.backgroundPath = background.getPath();
        BitmapHolder.bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        LoveMain_Activity.folderName = "LoveSaved";
        activity = Robolectric.buildActivity(LovePhotoEditor_Activity.class).setup().get();
    }

    /**
     * Works only while the view's background is a ColorDrawable, which is how the tab's pressed
     * state is read.
     */
    int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * A settle time of 0 still runs tasks due now; 100 ms is given where a click's effects need
     * longer to settle.
     */
    void click(int id, long settleMillis) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(settleMillis));
    }

    @Test
    public void colourTabTogglesItsPanelAndCloseHidesIt() {
        int pressed = activity.getResources().getColor(R.color.bkgpressedcolor);
        int unpressed = activity.getResources().getColor(R.color.bkgunpressedcolor);
        click(R.id.color_tab, 0);
        assertEquals(View.VISIBLE, activity.colorPanel.getVisibility());
        // The open panel and the pressed colour go together, and a second click reverses both.
        assertEquals(pressed, color(activity.colorTab));
        click(R.id.color_tab, 0);
        assertEquals(View.GONE, activity.colorPanel.getVisibility());
        assertEquals(unpressed, color(activity.colorTab));
        click(R.id.color_tab, 0);
        // Close hides the panel and resets the tab colour, just like a second tab click.
        click(R.id.close_color, 0);
        assertEquals(View.GONE, activity.colorPanel.getVisibility());
        assertEquals(unpressed, color(activity.colorTab));
    }

    @Test
    public void typedTextBecomesCaptionOnBackAndResetEmptiesIt() {
        click(R.id.text_tab, 100);
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
        // Opening the text panel gives the input focus.
        assertTrue(activity.textInput.hasFocus());
        activity.textInput.setText("Forever yours");
        // The back key goes through the pre-IME dispatch, as when the keyboard is dismissed. The
        // caption then takes the typed text and the panel closes.
        activity.textInput.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Forever yours", activity.caption.getText().toString());
        assertEquals(View.GONE, activity.textPanel.getVisibility());

        click(R.id.reset_tab, 100);
        // Reset empties both the caption and the input.
        assertEquals("", activity.caption.getText().toString());
        assertEquals("", activity.textInput.getText().toString());
    }

    @Test
    public void pickedQuoteFillsCaption() {
        click(R.id.quotes_love, 0);
        ShadowActivity.IntentForResult quotes = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoveQuotes_Activity.class.getName(), quotes.intent.getComponent().getClassName());
        // The quotes screen returns its text in the quote extra, and both the caption and the
        // input take it.
        shadowOf(activity).receiveResult(quotes.intent, Activity.RESULT_OK, new Intent().putExtra("quote", "You make my heart smile."));
        assertEquals("You make my heart smile.", activity.caption.getText().toString());
        assertEquals("You make my heart smile.", activity.textInput.getText().toString());
    }

    @Test
    public void editTabPicksNewPhotoForTheCutScreen() throws Exception {
        click(R.id.edit_tab, 100);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The edit tab starts a chooser for result with request code 222; the next line drains the
        // plain started copy.
        assertEquals(222, pick.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(activity).getNextStartedActivity();

        File photo = LoveBackgrounds_ActivityTest.writePng(new File(activity.getCacheDir(), "new.png"), 40, 20);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(LoveDrawCut_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The 40 by 20 photo is small enough to reach the cut screen unscaled, so its width stays
        // 40.
        assertEquals(40, CutData.sourceBitmap.getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesPngAndOpensShare() {
        click(R.id.save_love, 0);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoveShare_Activity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("imgPath"));
        // The file lands in the LoveSaved folder set in open, and its path is passed on as
        // imgPath.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "LoveSaved"), saved.getParentFile());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the header (type and size) without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals("image/png", size.outMimeType);
        // The saved width equals the photo area's laid-out width, so the save renders that view at
        // its on-screen size.
        assertEquals(activity.photoArea.getWidth(), size.outWidth);
        assertTrue(activity.isFinishing());
    }
}
