/*
 * Covers the home screen's buttons and its permission callbacks. Start unpacks the bundled archive
 * into the files folder, makes a folder named after the app under external storage, and opens the
 * backgrounds screen. My love requests storage with code 2 and opens the saved photos once storage
 * is allowed. Privacy sends a view intent for the policy URL, and back shows an exit dialog.
 * Background work is awaited by polling the main looper until a toast or a started screen shows
 * up.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home screen: Start unpacks the bundled archive and opens the backgrounds, My love asks for
 * storage or opens the saved photos, Privacy opens the policy, back asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveMain_ActivityTest {
    /**
     * The one permission these tests grant, deny or request.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Polls up to 100 times with 50 ms real sleeps (about five seconds), stopping once a toast
     * exists or a start is queued. peek leaves the intent in place for the test to read.
     */
    static void waitForToastOrScreen(LoveMain_Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startUnpacksArchiveMakesSaveFolderAndOpensBackgrounds() throws Exception {
        // Granted before the click so Start goes straight to unpacking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LoveMain_Activity activity = Robolectric.buildActivity(LoveMain_Activity.class).setup().get();
        activity.findViewById(R.id.startloveImage).performClick();
        // The 100 ms idle lets posted work run, and the poll then waits for the background unpack
        // to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitForToastOrScreen(activity);

        assertEquals(LoveBackgrounds_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        for (int i = 1; i <= 3; i++) {
            // The three backgrounds are written directly into the files folder as
            // love_background1.png to love_background3.png.
            assertTrue(new File(activity.getFilesDir(), "love_background" + i + ".png").isFile());
        }
        assertTrue(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).isDirectory());

        // The copied archive marks a finished unpack: the next Start goes straight on.
        activity.findViewById(R.id.startloveImage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoveBackgrounds_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void archiveThatFailsToOpenShowsFileNotFound() throws Exception {
        LoveMain_Activity activity = Robolectric.buildActivity(LoveMain_Activity.class).setup().get();
        // Runs the unpack task directly, without the Start button, on an asset name that does not
        // exist.
        activity.new unlockTask("missing.zip", "rom#pholov", "missing.zip").execute();
        waitForToastOrScreen(activity);

        // A failure to open the archive is reported with this toast, and no screen is started.
        assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unpackFailedWithWrongPasswordIsTriedAgainOnNextGrant() throws Exception {
        LoveMain_Activity activity = Robolectric.buildActivity(LoveMain_Activity.class).setup().get();

        // A wrong second argument makes the unpack return false and extract nothing.
        assertFalse(activity.unzipAsset("love_romantic_photos.zip", "wrong", "love_romantic_photos.zip"));
        assertFalse(new File(activity.getFilesDir(), "love_background1.png").exists());
        // A grant for request code 1 runs the unpack again, this time with success, so the failed
        // attempt left nothing that counts as a finished unpack.
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForToastOrScreen(activity);
        assertTrue(new File(activity.getFilesDir(), "love_background1.png").isFile());
    }

    @Test
    public void myLoveAsksForStorageThenOpensSavedPhotos() {
        LoveMain_Activity activity = Robolectric.buildActivity(LoveMain_Activity.class).setup().get();
        activity.findViewById(R.id.myloveImage).performClick();
        // Without storage permission the click only requests it, under code 2.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Clears anything queued so far, so the null check after the denial reflects only what the
        // denial did.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows this toast and starts nothing.
        assertEquals("Please allow permission for gallery", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // With the permission already held, the click opens the saved photos with no request.
        activity.findViewById(R.id.myloveImage).performClick();
        assertEquals(LoveMyRomantics_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyOpensPolicyAndBackAsksBeforeExit() {
        LoveMain_Activity activity = Robolectric.buildActivity(LoveMain_Activity.class).setup().get();
        activity.findViewById(R.id.PrivacyPolicyMoreImage).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data string must equal the policy URL resource exactly.
        assertEquals(activity.getString(R.string.privacy_policy_url), view.getDataString());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back only shows the dialog; the activity finishes after the positive button is clicked
        // and the looper runs.
        assertEquals("Are you sure to exit ?", shadowOf(dialog).getMessage());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
