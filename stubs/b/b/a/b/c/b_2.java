// Adapter over universal-image-loader: fade-in displayer (FadeInBitmapDisplayer).
package b.b.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {
    public b_2(int millis) {
        super(millis);
    }
}
