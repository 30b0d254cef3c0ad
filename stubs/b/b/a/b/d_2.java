// Adapter over universal-image-loader: display options (DisplayImageOptions) and their builder.
package b.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public a_2() {
        }

        // cacheInMemory
        public a_2 a(boolean value) {
            builder.cacheInMemory(value);
            return this;
        }

        // cacheOnDisk
        public a_2 b(boolean value) {
            builder.cacheOnDisk(value);
            return this;
        }

        // considerExifParams
        public a_2 c(boolean value) {
            builder.considerExifParams(value);
            return this;
        }

        // resetViewBeforeLoading
        public a_2 d(boolean value) {
            builder.resetViewBeforeLoading(value);
            return this;
        }

        // bitmapConfig
        public a_2 a(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        // displayer
        public a_2 a(b.b.a.b.c.b_2 displayer) {
            builder.displayer(displayer);
            return this;
        }

        // build
        public d_2 a() {
            return new d_2(builder.build());
        }
    }
}
