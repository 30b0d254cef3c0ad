/*
 * Renders the editor's photo area to a bitmap and stores it as a PNG in the external save folder.
 * The editor is then replaced by the share screen showing that file.
 */
package renravex.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Save: writes the photo area as a PNG into the external save folder and opens it on the share
 * screen.
 */
class EditorSaveClick implements View.OnClickListener
{
    final LovePhotoEditor_Activity activity;

    EditorSaveClick(LovePhotoEditor_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Bitmap bitmap = LoveDrawCut_Activity.captureView(activity.photoArea);
        // Created on the first save, together with any missing parent folders.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + LoveMain_Activity.folderName);
        if (!folder.exists())
            folder.mkdirs();
        // The millisecond timestamp gives each save its own name, so earlier saves are not
        // overwritten.
        File file = new File(folder, "love_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            // After a failed write the editor stays open and the share screen is not started.
            Toast.makeText(activity, "Save failed", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, LoveShare_Activity.class).putExtra("imgPath", file.getAbsolutePath()));
        activity.finish();
    }
}
