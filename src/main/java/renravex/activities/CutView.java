package renravex.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Layer over the photo on which the finger draws the cut outline into CutData.points; the outline
 * is closed when the finger lifts.
 */
public class CutView extends View implements View.OnClickListener {
    ImageView clearButton, zoom;
    View main;
    Bitmap snapshot;
    /**
     * True once the finger lifts; only then does outline() join the last point back to the first.
     */
    boolean closed;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * -1 for either size is MATCH_PARENT.
     */
    public CutView(Context context, int width, int height) {
        super(context);
        // The sizes go straight into the layout params, so -1 keeps its MATCH_PARENT meaning and
        // -2 keeps its WRAP_CONTENT meaning.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.RED);
    }

    /**
     * The button that clears the outline; it is enabled once an outline is closed.
     */
    void setClearButton(ImageView clearButton) {
        this.clearButton = clearButton;
        clearButton.setOnClickListener(this);
    }

    /**
     * The view that shows the magnified patch under the finger.
     */
    void setZoom(ImageView zoom) {
        this.zoom = zoom;
    }

    /**
     * The layout the magnified patch is taken from.
     */
    void setMain(View main) {
        this.main = main;
    }

    /**
     * The outline through the drawn points, closed once the finger has lifted.
     */
    Path outline() {
        Path path = new Path();
        // With no points the path stays empty and draws nothing; with one point it holds only a
        // moveTo.
        for (int i = 0; i < CutData.points.size(); i++) {
            PointF point = CutData.points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        if (closed) {
            path.close();
        }
        return path;
    }

    @Override
    public void onClick(View view) {
        // Empties the shared list, so DrawCutDoneClick refuses to cut until a new outline of at
        // least 3 points is drawn.
        CutData.points.clear();
        closed = false;
        clearButton.setEnabled(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(outline(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke replaces the previous outline; only one outline exists at a time.
                CutData.points.clear();
                closed = false;
                // Taken once a stroke; the patch under the finger is cut from it while moving.
                snapshot = LoveDrawCut_Activity.captureView(main);
                // fall through: the down point starts the outline
            case MotionEvent.ACTION_MOVE:
                CutData.points.add(new PointF(x, y));
                CutData.lastX = x;
                CutData.lastY = y;
                // Magnifier: an 80 by 80 patch around the finger (x-40 to x+40) is stretched to
                // 160 by 160, which is twice the size.
                Bitmap patch = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
                new Canvas(patch).drawBitmap(snapshot, new Rect((int) x - 40, (int) y - 40, (int) x + 40, (int) y + 40), new Rect(0, 0, 160, 160), null);
                zoom.setImageBitmap(patch);
                zoom.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                // The points stay after lifting, so DrawCutDoneClick can cut along them.
                closed = true;
                zoom.setVisibility(View.GONE);
                clearButton.setEnabled(true);
                break;
        }
        invalidate();
        // Returning true on DOWN keeps the MOVE and UP events of the stroke coming to this view.
        return true;
    }
}
