/*
 * Shows a source bitmap taken from the shared static CutData so the user can cut a region out of
 * it. onCreate clears CutData's recorded points and last coordinates, binds the views, loads the
 * image through initImage, wires the back and done buttons, and posts a short-delayed runnable.
 * Each touch rebuilds the image matrix from the stored scale, rotation and translation fields. A
 * handler message with what 3 carries the result bitmap on to LoveCutErase_Activity. Back and
 * result navigation depend on whether a "fromwhere" extra was supplied.
 */
package renravex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class LoveDrawCut_Activity extends Activity implements View.OnTouchListener {
    ImageView photoView,doneButton,backButton,sideButton,zoomButton;
    int bitmapHeight,screenHeight,bitmapWidth,screenWidth,pendingCount,pendingIndex;
    int viewHeight,viewWidth,imageWidth,imageHeight;
    RelativeLayout eraserLayout;
    CutView cutView;
    int mode=0;
    int lastAction=0;
    Drawable drawable;
    float translateX = 0f;
    float translateY = 0f;
    float rotation=0.0f;
    float scale=0.8f;
    Matrix matrix = new Matrix();
    CutHandler cutHandler;
    String fromWhere=null;

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so the view must already be
     * laid out: a width or height of zero makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
    public void loadBitmapDelayed(){
        try {
            Handler handler = new Handler();
            // The Handler binds to the calling thread's looper, so this must run on a thread with
            // a Looper; the layout runnable then fires about 100 ms later on that thread.
            handler.postDelayed(new DrawCutLayoutRunnable(LoveDrawCut_Activity.this), 100);
        }catch (Exception e){
            Log.e("error", e.getMessage() + "-");
            Toast.makeText(LoveDrawCut_Activity.this, "Image loading failed", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the done button and disables imageview2 before scheduling the delayed load.
     */
    public void onLoadStart() {
        doneButton.setVisibility(View.VISIBLE);
        findViewById(R.id.imageview2).setEnabled(false);
        loadBitmapDelayed();
    }
    /**
     * Resets the shared cut state, points the cut bitmap at the source, shows it, scales the
     * matrix, reads the screen size and creates the message handler.
     */
    void  initImage()
    {
        try {
            // Any exception while clearing the shared state is ignored so that loading still goes
            // on.
            if (CutData.points.size() > 0) {
                CutData.points.clear();
            }
            CutData.lastX = 0;
            CutData.lastY = 0;
        } catch (Exception ex) {

        }
        // This is a reference assignment, so cutBitmap and sourceBitmap name the same Bitmap
        // object.
        CutData.cutBitmap = CutData.sourceBitmap;
        Bitmap Bmp=CutData.cutBitmap;
        if (Bmp != null) {
            bitmapHeight = Bmp.getHeight();
            bitmapWidth=Bmp.getWidth();
            photoView.setImageBitmap(Bmp);
            // postScale multiplies into the existing matrix, so a second call without a reset
            // would compound the scale, for example 0.8 then 0.64.
            matrix.postScale(scale, scale);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight =metrics.heightPixels;
        screenWidth=metrics.widthPixels;
        cutHandler=new CutHandler(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 335 with RESULT_OK is acted on. Without "fromwhere" the flow moves on to
        // LovePhotoEditor_Activity; otherwise the caller gets RESULT_OK. Both paths finish this
        // screen.
        if(resultCode== RESULT_OK) {
            if(requestCode==335)
            {
                Log.e("RESULT_OK","335");
                if(fromWhere==null) {
                    startActivity(new Intent(LoveDrawCut_Activity.this, LovePhotoEditor_Activity.class));
                    finish();
                }
                else
                {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The cut view is detached before leaving. A launch without "fromwhere" goes back to
        // LoveBackgrounds_Activity, otherwise the caller receives RESULT_CANCELED.
        eraserLayout.removeView(cutView);
        if(fromWhere==null) {
            startActivity(new Intent(LoveDrawCut_Activity.this, LoveBackgrounds_Activity.class));
        }
        else
        {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
    private class CutHandler extends Handler {
        WeakReference<LoveDrawCut_Activity> weakReference;

        CutHandler(LoveDrawCut_Activity activity) {
            weakReference = new WeakReference<LoveDrawCut_Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
                // Only what 3 is handled, and msg.obj must be a Bitmap; it is stored in
                // BitmapHolder.bitmap for the next screen before LoveCutErase_Activity starts and
                // this one finishes.
                if (msg.what == 3) {
                    BitmapHolder.bitmap = (Bitmap) msg.obj;
                    startActivity(new Intent(LoveDrawCut_Activity.this, LoveCutErase_Activity.class));
                    finish();

                }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_drawcut_activity);
        zoomButton=findViewById(R.id.zoom_love);
        photoView=findViewById(R.id.imageview_love);
        eraserLayout=findViewById(R.id.eraserel);
        backButton=findViewById(R.id.back_love);
        doneButton=findViewById(R.id.done_love);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                // fromWhere stays null when there are no extras, and getStringExtra also returns
                // null when the key is absent.
                fromWhere = intent.getStringExtra("fromwhere");
            }
        }
        // initImage repeats this same reset straight afterwards.
        try {
            if (CutData.points.size() > 0) {
                CutData.points.clear();
            }
            CutData.lastX = 0;
            CutData.lastY = 0;
        } catch (Exception ex) {

        }
        initImage();
        backButton.setOnClickListener(new DrawCutBackClick(LoveDrawCut_Activity.this));
        doneButton.setOnClickListener(new DrawCutDoneClick(LoveDrawCut_Activity.this));
        Handler finishHandler = new Handler();
        // DrawCutRunnable runs about 20 ms after onCreate on the main looper.
        finishHandler.postDelayed(new DrawCutRunnable(LoveDrawCut_Activity.this), 20);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;

        // rebuild the matrix: scale, rotate around the scaled centre, then move to the stored position
        float cx = bitmapWidth * scale / 2;
        float cy = bitmapHeight * scale / 2;

        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation, cx, cy);
        // Subtracting the centre places the image centre at (translateX, translateY). For a
        // 1000x800 bitmap at scale 0.8, cx is 400 and cy is 320, so with both translations at 0
        // the centre sits at the view origin.
        matrix.postTranslate(translateX - cx, translateY - cy);

        view.setImageMatrix(matrix);

        // Returning true consumes the event, so this view keeps getting the rest of the gesture.
        return true;
    }
}
