package renravex.activities;

import android.graphics.Bitmap;

/**
 * The cut-out photo, handed from the cut screen to the erase screen and on to the editor.
 */
class BitmapHolder {
    /**
     * Static, so it outlives each screen; the next screen reads it in onCreate.
     */
    static Bitmap bitmap;
}
