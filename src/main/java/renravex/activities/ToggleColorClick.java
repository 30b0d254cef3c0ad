/*
 * Click handler for the colour tab. It resets the other four tabs, hides the effect and frame
 * panels, and flips the colour panel between shown and hidden. The colour tab's pressed colour
 * follows the panel, so a second tap closes the panel and unpresses the tab.
 */
package renravex.activities;

import android.view.View;

class ToggleColorClick implements View.OnClickListener
{
    final LovePhotoEditor_Activity activity;

    ToggleColorClick(LovePhotoEditor_Activity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        activity.resetTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.effectTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.editTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.frameTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bkgunpressedcolor));
        this.activity.effectPanel.setVisibility(View.GONE);
        this.activity.framePanel.setVisibility(View.GONE);
        // Only GONE counts as closed. A panel that is INVISIBLE takes the else branch and is set
        // to GONE.
        if(this.activity.colorPanel.getVisibility() == View.GONE)
        {
            this.activity.colorPanel.setVisibility(View.VISIBLE);
            activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgpressedcolor));
        }
        else
        {
            this.activity.colorPanel.setVisibility(View.GONE);
            activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        }
    }
}
