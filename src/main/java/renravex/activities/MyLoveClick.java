package renravex.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

/**
 * My love button: asks for storage permission (answered in onRequestPermissionsResult, case 2),
 * or opens the saved photos when it is already granted.
 */
class MyLoveClick implements View.OnClickListener
{
    final LoveMain_Activity activity;

    MyLoveClick(LoveMain_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Runtime permission exists only from Android 6 (M); older versions grant it at install
        // and go straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
        {
            // Request code 2 is how onRequestPermissionsResult tells this request apart.
            activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            return;
        }
        // Reached only when the permission is already granted or the version is below M.
        activity.startActivity(new Intent(activity, LoveMyRomantics_Activity.class));
    }
}
