/*
 * Forwards a tap on the backgrounds screen's back button to the activity's onBackPressed, so it
 * acts like the system back key.
 */
package renravex.activities;

import android.view.View;

/**
 * Back button of the backgrounds screen.
 */
class BackgroundsBackClick implements View.OnClickListener
{
    final LoveBackgrounds_Activity activity;

    BackgroundsBackClick(LoveBackgrounds_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
