/*
 * Runnable that calls the activity's onLoadStart, so the call can be posted for later.
 */
package renravex.activities;

class DrawCutRunnable implements Runnable {
    final LoveDrawCut_Activity activity;

    DrawCutRunnable(LoveDrawCut_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.onLoadStart();
    }
}
