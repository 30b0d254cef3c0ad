package renravex.activities;

import android.content.DialogInterface;

/**
 * The exit dialog's Yes: closes the home screen.
 */
class ExitClick implements DialogInterface.OnClickListener
{
    final LoveMain_Activity activity;

    ExitClick(LoveMain_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Closes only the home screen; which dialog button index was pressed is ignored.
        activity.finish();
    }
}
