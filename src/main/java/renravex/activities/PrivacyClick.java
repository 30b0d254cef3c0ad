/*
 * Opens the privacy_policy_url string resource with an ACTION_VIEW intent and leaves the choice of
 * app to the system; the home screen stays open beneath it.
 */
package renravex.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy page in the browser.
 */
class PrivacyClick implements View.OnClickListener
{
    final LoveMain_Activity activity;

    PrivacyClick(LoveMain_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
