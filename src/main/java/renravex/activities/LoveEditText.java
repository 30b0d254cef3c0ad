/*
 * An EditText that passes each key event to one optional listener before the input method handles
 * it, without consuming the event.
 */
package renravex.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class LoveEditText extends EditText {
	private OnKeyEventListener keyImeListener;

	public LoveEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyImeListener != null) keyImeListener.onKeyEvent(keyCode, event);
		// Returning false lets the IME and the view handle the key as usual, so the listener only
		// observes. With no listener set, nothing is reported.
		return false;
	}

	public void setKeyImeChangeListener(OnKeyEventListener listener)
	{
		keyImeListener = listener;
	}

	public interface OnKeyEventListener {
		void onKeyEvent(int keyCode, KeyEvent event);
	}
}
