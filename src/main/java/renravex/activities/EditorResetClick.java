/*
 * Click handler for the reset tab. It marks the reset tab pressed, resets the other four tabs, and
 * hides all four panels. It then passes control to EditorResetRunnable after 100 ms.
 */
package renravex.activities;

import android.os.Handler;
import android.view.View;

class EditorResetClick implements View.OnClickListener
{
    final LovePhotoEditor_Activity activity;

    EditorResetClick(LovePhotoEditor_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.resetTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgpressedcolor));
        activity.effectPanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        activity.textPanel.setVisibility(View.GONE);
        activity.framePanel.setVisibility(View.GONE);
        activity.effectTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.editTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.frameTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        // The delay leaves the pressed colour on screen briefly before the reset step runs on this
        // thread's looper.
        new Handler().postDelayed(new EditorResetRunnable(this), 100);
    }
}
