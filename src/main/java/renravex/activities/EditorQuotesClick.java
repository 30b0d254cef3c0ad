package renravex.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the quotes list; the picked quote comes back to onActivityResult as request 333.
 */
class EditorQuotesClick implements View.OnClickListener
{
    final LovePhotoEditor_Activity activity;

    EditorQuotesClick(LovePhotoEditor_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // 333 must match the request code that onActivityResult checks before reading the extra
        // "quote".
        activity.startActivityForResult(new Intent(activity, LoveQuotes_Activity.class), 333);
    }
}
