// Support-library replacement: grid layout manager; only carries the column count to RecyclerView.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int columns) {
        super(columns);
    }
}
