/*
 * Click handler that opens the text panel. It hides the effect and colour panels, resets all five
 * tabs to unpressed, shows the text panel and slides it in with a 500 ms animation. It then
 * schedules the soft keyboard for the text input and starts the activity's text animator.
 */
package renravex.activities;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

class EditTextClick implements View.OnClickListener
{
  final LovePhotoEditor_Activity activity;

  EditTextClick(LovePhotoEditor_Activity activity)
  {
    this.activity = activity;
  }
    @Override
    public void onClick(View view)
    {
        activity.effectPanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        activity.resetTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.effectTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.colorTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.editTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.frameTab.setBackgroundColor(activity.getResources().getColor(R.color.bkgunpressedcolor));
        activity.textPanel.setVisibility(View.VISIBLE);
        // A new animation is loaded on each click, and the activity keeps a reference to the
        // latest one.
        this.activity.textPanelAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.open_text_module);
        this.activity.textPanelAnimation.setDuration(500);
        this.activity.textPanel.startAnimation(this.activity.textPanelAnimation);

        // OPEN KEYBOARD
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The 50 ms delay lets the panel become visible before the keyboard is requested, since
        // focus and the keyboard need a shown view.
        new Handler().postDelayed(new ShowKeyboardRunnable(this,inputManager), 50);
        // Posting to the panel runs the animator after the panel's pending layout pass, once it is
        // visible.
        activity.textPanel.post(new EditorPanelRunnable(this));
    }
}
