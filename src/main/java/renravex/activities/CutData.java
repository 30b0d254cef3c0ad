package renravex.activities;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * State the cut screens share: the outline drawn by the finger, its last point, the photo to cut
 * and the bitmap being cut.
 */
class CutData {
    /**
     * Cleared at each new stroke and by the clear button; the outline is built from it.
     */
    static ArrayList<PointF> points = new ArrayList<PointF>();
    static float lastX, lastY;
    static Bitmap sourceBitmap, cutBitmap;
}
