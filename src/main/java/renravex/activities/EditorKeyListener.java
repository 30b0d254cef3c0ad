package renravex.activities;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back while typing: the caption takes the typed text and the text panel closes.
 */
class EditorKeyListener implements LoveEditText.OnKeyEventListener
{
    final LovePhotoEditor_Activity activity;

    EditorKeyListener(LovePhotoEditor_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onKeyEvent(int keyCode, KeyEvent event)
    {
        // Only the back key copies the text, so typed text reaches the caption only when typing is
        // left with back.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            activity.caption.setText(activity.textInput.getText());
            activity.textPanel.setVisibility(View.GONE);
        }
    }
}
