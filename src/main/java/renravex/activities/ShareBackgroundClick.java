/*
 * Decodes the share screen's saved image file and makes it the device wallpaper through
 * WallpaperManager, reporting the outcome in a toast.
 */
package renravex.activities;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

/**
 * Sets the shown image as the wallpaper.
 */
class ShareBackgroundClick implements View.OnClickListener
{
    final LoveShare_Activity activity;

    ShareBackgroundClick(LoveShare_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        try {
            // The file is decoded at full size; only an IOException from setBitmap reaches the
            // failure toast.
            WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(activity.imagePath));
            Toast.makeText(activity, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Wallpaper not set", Toast.LENGTH_SHORT).show();
        }
    }
}
