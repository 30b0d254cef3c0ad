// Support-library replacement: linear layout manager; a single column in RecyclerView.
// Orientation and reverse are accepted but not used (only vertical lists are needed).
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        super(1);
    }
}
