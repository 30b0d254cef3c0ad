/*
 * A FrameLayout that inflates a layout holding a star image and handles its own touches. Pressing
 * shrinks the star to 0.7 and releasing restores it. A release inside the bounds performs a click,
 * and each click flips isScaled. On every switch to the scaled state, the star pops from zero
 * through an overshooting scale-up animation. An AnimatorSet listener receives the view when that
 * animation is set up.
 */
package renravex.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LoveLoadingView extends FrameLayout implements View.OnClickListener {

    ImageView starView;
    private boolean isScaled;
    private AnimatorSet animatorSet;
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * These interpolators are static and shared by all instances. A tension of 4 makes the scale
     * pass beyond 1 before it settles.
     */
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);


    public LoveLoadingView(Context context) {
        super(context);
        initView(context);
    }


    public LoveLoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoveLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the layout is added under this view and contentView is this view
        // itself, so findViewById searches its new children.
        View contentView = inflater.inflate(R.layout.loadingloveview, this, true);
        starView = contentView.findViewById(R.id.ivStar);
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        isScaled = !isScaled;
        starView.setImageResource(isScaled ? R.drawable.loveloadingimage1 : R.drawable.loveloadingimage1);

        // The previous set is cancelled so that two animations never drive the star's scale at
        // once.
        if(animatorSet != null) {
            animatorSet.cancel();
        }

        if(isScaled){
            // Any touch animation is stopped so it cannot override the pop. Scale 0 keeps the star
            // hidden during the 250 ms delay, after which it jumps to 0.2 and grows to 1 over 350
            // ms.
            starView.animate().cancel();
            starView.setScaleX(0);
            starView.setScaleY(0);

            animatorSet = new AnimatorSet();

            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(starView, ImageView.SCALE_Y, 0.2f, 1f);
            scaleYAnim.setDuration(350);
            scaleYAnim.setStartDelay(250);
            scaleYAnim.setInterpolator(overshootInterpolator);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(starView, ImageView.SCALE_X, 0.2f, 1f);
            scaleXAnim.setDuration(350);
            scaleXAnim.setStartDelay(250);
            scaleXAnim.setInterpolator(overshootInterpolator);

            animatorSet.playTogether(
                    scaleYAnim,
                    scaleXAnim
            );
            animatorSet.addListener(new LoadingAnimListener(LoveLoadingView.this));

            animatorSet.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case (MotionEvent.ACTION_DOWN):
                starView.animate().scaleX(0.7f).scaleY(0.7f).setDuration(150).setInterpolator(decelerateInterpolator);
                setPressed(true);
                break;

            case (MotionEvent.ACTION_MOVE):
                float x = event.getX();
                float y = event.getY();
                // Edges count as outside: x equal to 0 or to the width is not inside.
                boolean isInside = (x > 0 && x < getWidth() && y > 0 && y < getHeight());
                if (isPressed() != isInside) {
                    setPressed(isInside);
                }
                break;

            case (MotionEvent.ACTION_UP):
                starView.animate().scaleX(1).scaleY(1).setInterpolator(decelerateInterpolator);
                // A click fires only when the finger lifts while the view is still pressed, which
                // means it is inside the bounds.
                if (isPressed()) {
                    performClick();
                    setPressed(false);
                }
                break;

            case (MotionEvent.ACTION_CANCEL):
                starView.animate().scaleX(1).scaleY(1).setInterpolator(decelerateInterpolator);
                setPressed(false);
                break;
        }
        return true;
    }


}
