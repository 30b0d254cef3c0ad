/*
 * Tests the saved-photos screen against a real folder, named after the app under external storage,
 * that is emptied before each test. The activity reads the folder into folderPaths, fills a
 * GridView, and shows either the grid or the empty text. Each grid item has a thumbnail that opens
 * the share screen with the photo's path, a share button that sends a chooser, and a delete
 * button. Delete removes the file, updates the list, and switches to the empty view when nothing
 * is left.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saved-photos screen: lists the app folder last entry first, and opens, shares or deletes
 * a photo from its grid item.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveMyRomantics_ActivityTest {

    private File folder;

    @Before
    public void makeFolder() {
        // Sets the shared static folder name to the app name, the same name the home test expects
        // for the save folder.
        LoveMain_Activity.folderName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        folder = new File(Environment.getExternalStorageDirectory(), LoveMain_Activity.folderName);
        folder.mkdirs();
        // Files left by an earlier test would change counts and order, so they are removed.
        // listFiles returns an array here because the folder now exists.
        for (File f : folder.listFiles()) f.delete();
    }

    private void addFiles(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each file gets one byte, i, so names and contents differ. They are not valid PNGs,
            // and the tests never decode them.
            try (FileOutputStream out = new FileOutputStream(new File(folder, "love" + i + ".png"))) {
                out.write(i);
            }
        }
    }

    private LoveMyRomantics_Activity open() {
        LoveMyRomantics_Activity activity = Robolectric.buildActivity(LoveMyRomantics_Activity.class).setup().get();
        // Runs the main looper once after setup so work posted while opening finishes before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View item(LoveMyRomantics_Activity activity, int i, int id) {
        // In the tests below, child i of the grid is paired with folderPaths.get(i).
        return list(activity).getChildAt(i).findViewById(id);
    }

    private GridView list(LoveMyRomantics_Activity activity) {
        return activity.findViewById(R.id.love_backgroundslist);
    }

    @Test
    public void listsFolderInReverseListingOrder() throws Exception {
        addFiles(3);
        File[] listed = folder.listFiles();
        List<String> expected = new ArrayList<>();
        // listFiles promises no order, so the expected list reverses that same listing rather than
        // sorting by name.
        for (int i = listed.length - 1; i >= 0; i--) expected.add(listed[i].getAbsolutePath());
        LoveMyRomantics_Activity activity = open();
        assertEquals(expected, activity.folderPaths);
        assertEquals(3, list(activity).getChildCount());
        // With files present, the empty text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_photolove).getVisibility());
    }

    @Test
    public void emptyFolderShowsEmptyText() {
        LoveMyRomantics_Activity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_photolove).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void thumbnailOpensShareScreen() throws Exception {
        addFiles(2);
        LoveMyRomantics_Activity activity = open();
        item(activity, 1, R.id.folderimageview).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoveShare_Activity.class.getName(), next.getComponent().getClassName());
        // The clicked item's path goes in the imgPath extra, and the list screen finishes.
        assertEquals(activity.folderPaths.get(1), next.getStringExtra("imgPath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonOffersImage() throws Exception {
        addFiles(1);
        LoveMyRomantics_Activity activity = open();
        item(activity, 0, R.id.sharemyloveImage).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and its stream must be the file URI
        // of the photo.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(new File(activity.folderPaths.get(0))), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void deletingLastPhotoShowsEmptyText() throws Exception {
        addFiles(1);
        LoveMyRomantics_Activity activity = open();
        File photo = new File(activity.folderPaths.get(0));
        item(activity, 0, R.id.deletemyloveImage).performClick();
        // Delete removes both the file on disk and its entry in folderPaths; removing the last one
        // switches to the empty view.
        assertFalse(photo.exists());
        assertTrue(activity.folderPaths.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_photolove).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
    }
}
