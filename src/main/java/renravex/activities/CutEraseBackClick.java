/*
 * Sends the erase screen's back button through onBackPressed, which reopens the cut screen and
 * finishes the erase screen.
 */
package renravex.activities;

import android.view.View;

/**
 * Back button of the erase screen.
 */
class CutEraseBackClick implements View.OnClickListener
{
    final LoveCutErase_Activity activity;

    CutEraseBackClick(LoveCutErase_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
