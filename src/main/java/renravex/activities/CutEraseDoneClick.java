package renravex.activities;

import android.content.Intent;
import android.view.View;

/**
 * Done on the erase screen: hands the erased photo to the editor.
 */
class CutEraseDoneClick implements View.OnClickListener
{
    final LoveCutErase_Activity activity;

    CutEraseDoneClick(LoveCutErase_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Must be set before the editor starts, because the editor's onCreate reads
        // BitmapHolder.bitmap.
        BitmapHolder.bitmap = activity.erasedBitmap;
        activity.startActivity(new Intent(activity, LovePhotoEditor_Activity.class));
        // Finished, so back from the editor does not return here.
        activity.finish();
    }
}
