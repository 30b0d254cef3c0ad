/*
 * Click handler for the edit tab. It marks the edit tab pressed, resets the other four tabs to the
 * unpressed colour, and hides the effect, colour and frame panels. It then hands off to
 * EditImageRunnable after a short delay.
 */
package renravex.activities;

import android.os.Handler;
import android.view.View;

class EditClick implements View.OnClickListener
{
    final LovePhotoEditor_Activity activity;

    EditClick(LovePhotoEditor_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.resetTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.effectTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.colorTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.frameTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.editTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgpressedcolor));
        this.activity.effectPanel.setVisibility(View.GONE);
        this.activity.colorPanel.setVisibility(View.GONE);
        this.activity.framePanel.setVisibility(View.GONE);
        // The 100 ms delay lets the pressed colour draw before the image picker opens. The Handler
        // uses the calling thread's looper, here the UI thread.
        new Handler().postDelayed(new EditImageRunnable(this), 100);
    }
}
