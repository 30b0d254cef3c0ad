/*
 * Focuses the activity's text input and asks the input method to show the soft keyboard for it. It
 * runs 50 ms after the text panel opens.
 */
package renravex.activities;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable
{
    final EditTextClick holder;
    final InputMethodManager inputManager;

    ShowKeyboardRunnable(EditTextClick holder, InputMethodManager manager)
    {
        this.holder = holder;
        inputManager = manager;
    }

    @Override
    public void run()
    {
        // showSoftInput works only for the view that has focus, so focus is requested first.
        holder.activity.textInput.requestFocus();
        // SHOW_IMPLICIT, so the keyboard may be dismissed without an explicit request.
        inputManager.showSoftInput(holder.activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
