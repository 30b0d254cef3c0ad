/*
 * Routes the saved-photos back button through the activity's onBackPressed, so it acts exactly
 * like the system back key.
 */
package renravex.activities;

import android.view.View;

/**
 * Back button of the saved photos.
 */
class MyRomanticsBackClick implements View.OnClickListener
{
    final LoveMyRomantics_Activity activity;

    MyRomanticsBackClick(LoveMyRomantics_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
