/* Stand-in for Boxing's HackyGridLayoutManager (com.bilibili:boxing-impl, not served by any registry):
 * a GridLayoutManager that survives the inconsistency crash RecyclerView throws when the data set
 * changes under a running layout. */
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.util.Log;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HackyGridLayoutManager extends GridLayoutManager {

    public HackyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("HackyGridLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
