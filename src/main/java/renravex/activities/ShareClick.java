/*
 * Shares the saved photo at this grid position by handing its path to
 * LoveShare_Activity.shareImage, the same helper the share screen uses.
 */
package renravex.activities;

import android.view.View;

/**
 * Shares one saved photo.
 */
class ShareClick implements View.OnClickListener
{
    final LoveMyRomantics_Activity.FolderAdapter adapter;
    final LoveMyRomantics_Activity.FolderAdapter.FolderHolder holder;
    final int position;

    ShareClick(LoveMyRomantics_Activity.FolderAdapter adapter, LoveMyRomantics_Activity.FolderAdapter.FolderHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The activity, and with it the current path list, is reached through the tapped view's
        // context.
        LoveMyRomantics_Activity activity = (LoveMyRomantics_Activity) view.getContext();
        LoveShare_Activity.shareImage(activity, activity.folderPaths.get(position));
    }
}
