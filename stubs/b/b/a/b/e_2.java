// Adapter over universal-image-loader: the shared image loader (ImageLoader).
package b.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }

    // Init; the library ignores a repeated init.
    public void a(g_2 config) {
        ImageLoader.getInstance().init(config.config);
    }

    // Display an image into a view.
    public void a(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(uri, view);
    }
}
