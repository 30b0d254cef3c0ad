/*
 * Removes one saved photo from disk and from the activity's path list, then refreshes the grid.
 * When the list becomes empty, the grid is hidden and the empty text is shown instead.
 */
package renravex.activities;

import android.view.View;

import java.io.File;

/**
 * Deletes one saved photo and drops it from the grid; with none left the empty text shows.
 */
class DeleteClick implements View.OnClickListener
{
    final LoveMyRomantics_Activity.FolderAdapter adapter;
    final LoveMyRomantics_Activity.FolderAdapter.FolderHolder holder;
    final int position;

    DeleteClick(LoveMyRomantics_Activity.FolderAdapter adapter, LoveMyRomantics_Activity.FolderAdapter.FolderHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The activity is reached through the tapped view's context, which must be the
        // saved-photos activity or the cast fails.
        LoveMyRomantics_Activity activity = (LoveMyRomantics_Activity) view.getContext();
        new File(activity.folderPaths.get(position)).delete();
        activity.folderPaths.remove(position);
        adapter.notifyDataSetChanged();
        if (activity.folderPaths.isEmpty())
        {
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.folderList.setVisibility(View.GONE);
        }
    }
}
