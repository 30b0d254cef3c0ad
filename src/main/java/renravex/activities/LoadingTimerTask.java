/*
 * TimerTask whose run is called on the Timer's background thread. It forwards each tick to the UI
 * thread, where views and activity starts must be handled.
 */
package renravex.activities;

import java.util.TimerTask;

class LoadingTimerTask extends TimerTask {
    final LoveLoading_Activity activity;

    LoadingTimerTask(LoveLoading_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new LoadingTickRunnable(this));
    }
}
