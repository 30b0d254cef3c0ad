/*
 * Shares the share screen's current image by passing its stored path to the static shareImage
 * helper, which the saved-photos grid also uses.
 */
package renravex.activities;

import android.view.View;

/**
 * Shares the shown image.
 */
class ShareImageClick implements View.OnClickListener
{
    final LoveShare_Activity activity;

    ShareImageClick(LoveShare_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        LoveShare_Activity.shareImage(activity, activity.imagePath);
    }
}
