/*
 * Restores the start button's image, then either opens the backgrounds screen or runs the
 * activity's unlockTask. From Marshmallow on, it first needs the write-storage permission and only
 * requests it when missing. Below Marshmallow that permission is granted at install, so the check
 * is skipped.
 */
package renravex.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

class StartRunnable implements Runnable
{
    final StartClick holder;

    StartRunnable(StartClick holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        holder.activity.startImage.setImageResource(R.drawable.startlove_unpresed);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Without the permission the request is made and nothing else happens
            // until the user taps again.
            if (this.holder.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
            {
                // Request code 1 identifies this request in the activity's permission result
                // callback.
                this.holder.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }
            // The presence of the archive in the app's files directory decides the path. If it
            // exists the backgrounds screen opens, otherwise unlockTask runs.
            if (new File(this.holder.activity.getFilesDir() + "/love_romantic_photos.zip").exists())
            {
                this.holder.activity.startActivity(new Intent(this.holder.activity, LoveBackgrounds_Activity.class));
            }
            else
            {
                // unlockTask is an inner class, so it is created on the activity instance. Its
                // three string arguments pass through unchanged.
                this.holder.activity.new unlockTask("love_romantic_photos.zip", "rom#pholov", "love_romantic_photos.zip").execute();
            }
        }
        else if (new File(this.holder.activity.getFilesDir() + "/love_romantic_photos.zip").exists())
        {
            this.holder.activity.startActivity(new Intent(this.holder.activity, LoveBackgrounds_Activity.class));
        }
        else
        {
            this.holder.activity.new unlockTask("love_romantic_photos.zip", "rom#pholov", "love_romantic_photos.zip").execute();
        }
    }
}
