package renravex.activities;

import android.content.Intent;
import android.view.View;

/**
 * Keeps the tapped background and opens the system image picker for the photo to cut.
 */
class BackgroundClick implements View.OnClickListener
{
    final LoveBackgrounds_Activity activity;
    final int position;

    BackgroundClick(LoveBackgrounds_Activity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Kept in a static field so the editor can read it later; this screen is finished before
        // the editor opens.
        LoveBackgrounds_Activity.backgroundPath = activity.backgroundPaths.get(position);
        // Request code 1 is the one onActivityResult checks before handing the picked photo to
        // openCut.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }
}
