/*
 * Shows a mutable copy of the cut photo and erases it under the finger. Each touch event draws a
 * round 20-pixel CLEAR stroke from the previous point to the current one, in bitmap coordinates.
 * Done hands the copy to the editor; back returns to the cut screen.
 */
package renravex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Screen where the finger rubs out what should not stay of the cut photo, on a copy of
 * BitmapHolder.bitmap.
 */
public class LoveCutErase_Activity extends Activity implements View.OnTouchListener {
    ImageView eraseView, doneButton, backButton;
    Bitmap erasedBitmap;
    Canvas eraseCanvas;
    final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    float lastX, lastY;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(LoveCutErase_Activity.this, LoveDrawCut_Activity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_cuterase_activity);
        eraseView = findViewById(R.id.erase_love);
        doneButton = findViewById(R.id.done_love);
        backButton = findViewById(R.id.back_love);
        // Copying leaves BitmapHolder.bitmap untouched until Done replaces it, and yields a
        // mutable bitmap that a Canvas can draw into.
        erasedBitmap = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(erasedBitmap);
        // CLEAR makes the stroked pixels fully transparent instead of painting a colour over them.
        brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeWidth(20);
        eraseView.setImageBitmap(erasedBitmap);
        eraseView.setOnTouchListener(this);
        doneButton.setOnClickListener(new CutEraseDoneClick(this));
        backButton.setOnClickListener(new CutEraseBackClick(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // From the view's coordinates into the bitmap's, through the inverse of the fit matrix.
        Matrix inverse = new Matrix();
        eraseView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // On a new touch the line starts where it ends, so a tap erases one round dot rather than
        // joining the previous stroke.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        // Drawing a segment between consecutive events keeps fast strokes continuous instead of
        // dotted.
        eraseCanvas.drawLine(lastX, lastY, point[0], point[1], brush);
        lastX = point[0];
        lastY = point[1];
        eraseView.invalidate();
        return true;
    }
}
