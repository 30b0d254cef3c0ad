/*
 * Each test writes an 8x8 PNG into the app cache directory and starts the share activity with that
 * file's absolute path as "imgPath". It then clicks a view and checks the started intent, toast or
 * dialog. Back goes through the rate prompt, whose buttons raise counters in the "love_rateus"
 * preferences. Once those counters are high enough, back skips the prompt and opens
 * LoveMyRomantics_Activity directly.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The share screen for a saved photo: share, set as wallpaper, and the rate prompt on back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveShare_ActivityTest {

    /**
     * The image written in open(). The shared stream URI is compared against it, and the wallpaper
     * width is checked against its size.
     */
    private File png;
    private LoveShare_Activity activity;

    /** Records the wallpaper: Robolectric's own shadow needs a class SDK 35 lacks. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * It is static so the test can read what the shadow received, and it outlives a single
         * test, which is why the wallpaper test nulls it first.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            wallpaper = bitmap;
            // A fixed wallpaper id of 1 is returned in place of one assigned by the system.
            return 1;
        }
    }

    @Before
    public void open() throws Exception {
        png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "love.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The 8-pixel width is what setAsBackgroundSetsWallpaper expects on the wallpaper
            // bitmap. The quality of 100 has no effect, since PNG is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Starting is kept in start() so pastEitherLimitBackSkipsDialog can build a second
        // activity after changing the counters.
        activity = start();
    }

    private LoveShare_Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoveShare_Activity.class).putExtra("imgPath", png.getAbsolutePath());
        return Robolectric.buildActivity(LoveShare_Activity.class, intent).setup().get();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("love_rateus", Context.MODE_PRIVATE);
    }

    private Dialog back() {
        activity.findViewById(R.id.back_love).performClick();
        // This gives the newest dialog Robolectric recorded in this test, or null if none was
        // created. Callers use null to mean back skipped the prompt.
        return ShadowDialog.getLatestDialog();
    }

    private void assertOpenedMyRomantics() {
        // This consumes the next started intent, so a second check in the same test sees the next
        // start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoveMyRomantics_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersImage() {
        activity.findViewById(R.id.shareloveImage).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed getParcelableExtra overload exists only from API 33, so this test needs
        // Robolectric to run on SDK 33 or later.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setAsBackgroundSetsWallpaper() {
        // The static field is cleared first, so a bitmap left from another run cannot satisfy the
        // width check.
        WallpaperShadow.wallpaper = null;
        activity.findViewById(R.id.setasbackgroundImage).performClick();
        assertEquals(8, WallpaperShadow.wallpaper.getWidth());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backNotNowCountsAndOpensMyRomantics() {
        Dialog dialog = back();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.not_nowlove).performClick();
        // The counter starts at its default of 0 and must be exactly 1 after a single "not now".
        assertEquals(1, prefs().getInt("not_nowloveintval", 0));
        assertFalse(dialog.isShowing());
        assertOpenedMyRomantics();
    }

    @Test
    public void backRateUsCountsAndOpensStore() {
        Dialog dialog = back();
        dialog.findViewById(R.id.loverateus).performClick();
        assertEquals(1, prefs().getInt("loverateusintval", 0));
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package name renravex.activities.
        assertEquals(Uri.parse("market://details?id=renravex.activities"), store.getData());
    }

    @Test
    public void pastEitherLimitBackSkipsDialog() {
        // With 2 rate-us clicks already stored, back must create no dialog.
        prefs().edit().putInt("loverateusintval", 2).commit();
        assertNull(back());
        assertOpenedMyRomantics();
        // This checks the other limit on its own: rate-us is reset to 0 and "not now" is set to 4.
        prefs().edit().putInt("loverateusintval", 0).putInt("not_nowloveintval", 4).commit();
        // A new activity is needed because the first is already finishing. prefs() then reads the
        // same "love_rateus" file through it, so the edited counts carry over.
        activity = start();
        assertNull(back());
        assertOpenedMyRomantics();
    }
}
