/*
 * Drives the backgrounds screen from start to finish under Robolectric with native graphics, so
 * bitmaps really encode and decode. The home activity is set up first and unpacks the bundled
 * archive; the backgrounds activity then fills backgroundPaths from the result. Clicking a row
 * stores its path in the static LoveBackgrounds_Activity.backgroundPath and starts a content
 * picker for result. The test sends back a cancel and then a PNG file URI, and checks the scaled
 * bitmap left in the static CutData.sourceBitmap.
 */
package renravex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Backgrounds screen: lists the unpacked backgrounds; a tap keeps one and asks for a photo, which
 * becomes the cut screen's source, scaled down to fit the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoveBackgrounds_ActivityTest {

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG, so its pixels are all zero and
     * only the size matters to callers. The editor test also uses it for its background and picked
     * photo.
     */
    static File writePng(File file, int width, int height) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void listsUnpackedImagesAndPickedPhotoOpensCut() throws Exception {
        // The home screen unpacks the archive and sets up the shared image loader, as in the app.
        LoveMain_Activity home = Robolectric.buildActivity(LoveMain_Activity.class).setup().get();
        // Must succeed here. The home test shows the same call failing with a different second
        // argument, so that argument acts as the archive password.
        assertTrue(home.unzipAsset("love_romantic_photos.zip", "rom#pholov", "love_romantic_photos.zip"));
        LoveBackgrounds_Activity activity = Robolectric.buildActivity(LoveBackgrounds_Activity.class).setup().get();

        ArrayList<String> names = new ArrayList<String>();
        // Only file names are compared, since full paths depend on the Robolectric files folder,
        // and sorting removes any dependence on listing order.
        for (String path : activity.backgroundPaths) {
            names.add(new File(path).getName());
        }
        Collections.sort(names);
        assertEquals("[love_background1.png, love_background2.png, love_background3.png]", names.toString());
        RecyclerView list = activity.findViewById(R.id.love_backgroundslist);
        // Three children means setup() laid out the RecyclerView and bound every path.
        assertEquals(3, list.getChildCount());

        // Row 1 is bound to index 1 of backgroundPaths, so the stored static path must match that
        // entry.
        list.getChildAt(1).performClick();
        assertEquals(activity.backgroundPaths.get(1), LoveBackgrounds_Activity.backgroundPath);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Drains the picker intent from the plain started list too, so the check after the OK
        // result sees only the cut screen's intent.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A cancelled pick with null data must leave the screen open and start nothing.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        // A 2000 by 1000 photo (aspect 2:1), larger than the emulated display, so the scale-down
        // path runs.
        File photo = writePng(new File(activity.getCacheDir(), "photo.png"), 2000, 1000);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(LoveDrawCut_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The expected width is the largest that fits: at most the screen width, and at most twice
        // the screen height so the half-as-tall result also fits. For example, a 480 by 800
        // display gives min(480, 1600) = 480 wide and 240 tall.
        assertEquals(Math.min(metrics.widthPixels, metrics.heightPixels * 2), CutData.sourceBitmap.getWidth());
        // The aspect ratio is kept: the height is half the width, using integer division like the
        // 2:1 source.
        assertEquals(CutData.sourceBitmap.getWidth() / 2, CutData.sourceBitmap.getHeight());
    }
}
