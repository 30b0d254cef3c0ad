/*
 * Records the tap as a stored count, closes the dialog, then opens the store page for this app's
 * package through a market URI.
 */
package renravex.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Rate us in the rate dialog: counts it and opens the app's store page.
 */
class ShareRateUsClick implements View.OnClickListener
{
    final LoveShare_Activity activity;
    final ImageView image;
    final Dialog dialog;

    ShareRateUsClick(LoveShare_Activity activity, ImageView image, Dialog dialog)
    {
        this.activity = activity;
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // A missing key counts as 0, so the first tap stores 1; commit writes synchronously before
        // the store page opens.
        activity.prefsEditor.putInt("loverateusintval", activity.prefs.getInt("loverateusintval", 0) + 1);
        activity.prefsEditor.commit();
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
