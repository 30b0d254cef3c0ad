/*
 * Routes the quotes list's back button to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package renravex.activities;

import android.view.View;

/**
 * Back button of the quotes list.
 */
class QuotesBackClick implements View.OnClickListener
{
    final LoveQuotes_Activity activity;

    QuotesBackClick(LoveQuotes_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
