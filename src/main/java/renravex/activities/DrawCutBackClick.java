/*
 * Routes the cut screen's back button through the activity's onBackPressed, so the button and the
 * system back key act alike.
 */
package renravex.activities;

import android.view.View;

/**
 * Back button of the cut screen.
 */
class DrawCutBackClick implements View.OnClickListener
{
    final LoveDrawCut_Activity activity;

    DrawCutBackClick(LoveDrawCut_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
