/*
 * Click handler for the start button. It swaps in the pressed image, then hands off to
 * StartRunnable after 100 ms so the pressed state is visible first.
 */
package renravex.activities;

import android.os.Handler;
import android.view.View;

class StartClick implements View.OnClickListener
{
    final LoveMain_Activity activity;

    StartClick(LoveMain_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.startImage.setImageResource(R.drawable.startlove_presed);
        new Handler().postDelayed(new StartRunnable(this), 100);
    }
}
