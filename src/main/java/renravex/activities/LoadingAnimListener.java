/*
 * On cancel, puts the loading view's star back to scale 1, so a cancelled scale animation does not
 * leave it resized.
 */
package renravex.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LoadingAnimListener extends AnimatorListenerAdapter {
    final LoveLoadingView loadingView;

    LoadingAnimListener(LoveLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.loadingView.starView.setScaleX(1.0f);
        this.loadingView.starView.setScaleY(1.0f);
    }
}
