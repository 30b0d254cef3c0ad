package renravex.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Done on the cut screen: keeps only what lies inside the outline, cropped to it, and sends it to
 * the cut handler as message 3.
 */
class DrawCutDoneClick implements View.OnClickListener
{
    final LoveDrawCut_Activity activity;

    DrawCutDoneClick(LoveDrawCut_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Fewer than three points enclose no area, so nothing could be cut.
        if (CutData.points.size() < 3)
        {
            Toast.makeText(activity, "Please draw around the part to cut", Toast.LENGTH_SHORT).show();
            return;
        }
        // Captured without the outline, so its line does not end up in the cut.
        activity.cutView.setVisibility(View.INVISIBLE);
        Bitmap layout = LoveDrawCut_Activity.captureView(activity.eraserLayout);
        activity.cutView.setVisibility(View.VISIBLE);
        Path outline = activity.cutView.outline();
        RectF bounds = new RectF();
        outline.computeBounds(bounds, true);
        Rect crop = new Rect();
        // roundOut widens to whole pixels, so bounds of 10.4 to 200.6 give a crop from 10 to 201,
        // which is 191 pixels wide.
        bounds.roundOut(crop);
        // Keeps the crop inside the captured layout where the outline runs past its edges.
        crop.intersect(0, 0, layout.getWidth(), layout.getHeight());
        Bitmap cut = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        // Moves the crop's top-left corner to 0,0, while the path and the layout stay in layout
        // coordinates.
        canvas.translate(-crop.left, -crop.top);
        // Pixels outside the outline are never drawn and stay transparent in the ARGB bitmap.
        canvas.clipPath(outline);
        canvas.drawBitmap(layout, 0, 0, null);
        // The cut bitmap travels as the message's obj.
        Message.obtain(activity.cutHandler, 3, cut).sendToTarget();
    }
}
