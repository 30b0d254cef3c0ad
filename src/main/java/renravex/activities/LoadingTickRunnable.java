/*
 * One UI-thread tick of the loading screen. While loadingStep is below 10, it clicks the header
 * and counts up. Starting from 0, ten ticks click and the eleventh stops the timer, opens the main
 * screen and finishes.
 */
package renravex.activities;

import android.content.Intent;

class LoadingTickRunnable implements Runnable {
    final LoadingTimerTask task;

    LoadingTickRunnable(LoadingTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.activity.loadingStep < 10) {
            this.task.activity.headerView.performClick();
            this.task.activity.loadingStep++;
            return;
        }
        this.task.activity.timer.cancel();
        this.task.activity.startActivity(new Intent(this.task.activity, LoveMain_Activity.class));
        this.task.activity.finish();
        // The interstitial is shown only if it has already loaded, so a slow ad does not block
        // leaving the loading screen.
        if (this.task.activity.interstitialAd.isLoaded()) {
            this.task.activity.interstitialAd.show();
        }
    }
}
