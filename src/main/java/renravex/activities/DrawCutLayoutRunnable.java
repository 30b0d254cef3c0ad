/*
 * Runs once the eraser layout has been measured: it snapshots that layout into a drawable and
 * sizes the image to fit the layout. It then puts the view in matrix scale mode, creates a CutView
 * wired to the side and zoom buttons and the layout, and attaches it to that layout. The sizes are
 * written into the activity's shared fields, so later code must read them only after this has run.
 */
package renravex.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

class DrawCutLayoutRunnable implements Runnable {
    final LoveDrawCut_Activity activity;

    DrawCutLayoutRunnable(LoveDrawCut_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The layout reports 0 for its size until it has been laid out, so this needs to run after
        // layout, for example when posted to the view.
        this.activity.viewHeight = this.activity.eraserLayout.getHeight();
        this.activity.viewWidth = this.activity.eraserLayout.getWidth();
        Bitmap bitmap = LoveDrawCut_Activity.captureView(this.activity.eraserLayout);
        this.activity.drawable = new BitmapDrawable(bitmap);
        // Fit the image into the layout while keeping its aspect ratio
        if (this.activity.drawable.getIntrinsicHeight() > this.activity.drawable.getIntrinsicWidth()) {
            this.activity.viewWidth = this.activity.viewHeight * this.activity.drawable.getIntrinsicWidth() / this.activity.drawable.getIntrinsicHeight();
            this.activity.imageWidth = this.activity.viewHeight * this.activity.drawable.getIntrinsicWidth() / this.activity.drawable.getIntrinsicHeight();
            this.activity.imageHeight = this.activity.viewHeight;
        } else {
            this.activity.viewHeight = this.activity.viewWidth * this.activity.drawable.getIntrinsicHeight() / this.activity.drawable.getIntrinsicWidth();
            this.activity.imageWidth = this.activity.viewWidth;
            this.activity.imageHeight = this.activity.imageWidth * this.activity.drawable.getIntrinsicHeight() / this.activity.drawable.getIntrinsicWidth();
        }
        // With MATRIX, the view draws the image through its matrix instead of scaling it to fit
        // the bounds.
        this.activity.photoView.setScaleType(ImageView.ScaleType.MATRIX);
        this.activity.eraserLayout = this.activity.findViewById(R.id.eraserel);
        this.activity.sideButton = this.activity.findViewById(R.id.imageview2);
        // The cut view gets the buttons and the layout before it is added, so they are set when it
        // is first attached.
        this.activity.cutView = new CutView(this.activity.getApplicationContext(), -1, -1);
        this.activity.cutView.setClearButton(this.activity.sideButton);
        this.activity.cutView.setZoom(this.activity.zoomButton);
        this.activity.cutView.setMain(this.activity.eraserLayout);
        this.activity.eraserLayout.removeView(this.activity.cutView);
        this.activity.eraserLayout.addView(this.activity.cutView);
    }
}
