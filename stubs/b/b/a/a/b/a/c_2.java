// Adapter over universal-image-loader: weak-reference memory cache (WeakMemoryCache).
package b.b.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class c_2 extends WeakMemoryCache {
    public c_2() {
    }
}
