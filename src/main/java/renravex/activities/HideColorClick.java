/*
 * Closes the colour panel and returns the colour tab to its unpressed colour, whatever state the
 * panel was in.
 */
package renravex.activities;

import android.view.View;

class HideColorClick implements View.OnClickListener
{
    final LovePhotoEditor_Activity activity;

    HideColorClick(LovePhotoEditor_Activity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        activity.colorPanel.setVisibility(View.GONE);
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
    }
}
