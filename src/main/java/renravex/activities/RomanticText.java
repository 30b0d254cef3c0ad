/*
 * TextView that sets its typeface from the "love_fontstyle.ttf" asset in every constructor,
 * whether created in code or from XML. Each instance loads the font again through createFromAsset.
 */
package renravex.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class RomanticText extends TextView
{
    public RomanticText(Context context)
    {
        super(context);
        applyFontStyle();
    }

    public RomanticText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyFontStyle();
    }

    public RomanticText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyFontStyle();
    }

    private void applyFontStyle()
    {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "love_fontstyle.ttf");
        setTypeface(typeface);
    }
}
