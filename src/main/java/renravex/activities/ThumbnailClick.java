/*
 * Opens the tapped grid item on the share screen by passing its saved path as the imgPath extra,
 * the same extra the editor's save uses.
 */
package renravex.activities;

import android.content.Intent;
import android.view.View;

/**
 * A tapped saved photo opens on the share screen.
 */
class ThumbnailClick implements View.OnClickListener
{
    final LoveMyRomantics_Activity.FolderAdapter adapter;
    final int position;

    ThumbnailClick(LoveMyRomantics_Activity.FolderAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        LoveMyRomantics_Activity activity = (LoveMyRomantics_Activity) view.getContext();
        activity.startActivity(new Intent(activity, LoveShare_Activity.class).putExtra("imgPath", activity.folderPaths.get(position)));
        // The saved-photos screen finishes, so it is not left under the share screen.
        activity.finish();
    }
}
