/*
 * Routes the share screen's back button through the activity's onBackPressed, so it acts like the
 * system back key.
 */
package renravex.activities;

import android.view.View;

/**
 * Back button of the share screen.
 */
class ShareBackClick implements View.OnClickListener
{
    final LoveShare_Activity activity;

    ShareBackClick(LoveShare_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
