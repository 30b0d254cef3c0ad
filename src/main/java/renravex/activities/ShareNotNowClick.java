package renravex.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

/**
 * Not now in the rate dialog: counts the refusal and goes on to the saved photos.
 */
class ShareNotNowClick implements View.OnClickListener
{
    final LoveShare_Activity activity;
    final ImageView image;
    final Dialog dialog;

    ShareNotNowClick(LoveShare_Activity activity, ImageView image, Dialog dialog)
    {
        this.activity = activity;
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Adds one to the stored count, which starts at 0 if it was never set.
        activity.prefsEditor.putInt("not_nowloveintval", activity.prefs.getInt("not_nowloveintval", 0) + 1);
        // commit writes synchronously before the dialog closes.
        activity.prefsEditor.commit();
        dialog.dismiss();
        // Moves on to the saved photos whatever the count is now.
        activity.openMyRomantics();
    }
}
