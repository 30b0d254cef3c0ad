// Adapter over universal-image-loader: loader configuration (ImageLoaderConfiguration) and its builder.
package b.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class g_2 {
    final ImageLoaderConfiguration config;

    g_2(ImageLoaderConfiguration config) {
        this.config = config;
    }

    public static class a_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        // defaultDisplayImageOptions
        public a_2 a(d_2 options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        // memoryCache
        public a_2 a(b.b.a.a.b.a.c_2 cache) {
            builder.memoryCache(cache);
            return this;
        }

        // build
        public g_2 a() {
            return new g_2(builder.build());
        }
    }
}
