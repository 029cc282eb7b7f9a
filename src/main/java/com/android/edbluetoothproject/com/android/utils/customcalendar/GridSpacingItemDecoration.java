/*
 * Gives each grid cell a share of the spacing so all columns keep equal width. Without
 * includeEdge, as the calendar uses it, a cell's left inset is column*spacing/spanCount and its
 * right inset is spacing minus (column+1)*spacing/spanCount. With 7 columns and 10 px, column 0
 * gets 0/9, column 3 gets 4/5 and column 6 gets 8/0. Neighbours then add up to 10, for example 9 +
 * 1.
 */
package com.android.edbluetoothproject.com.android.utils.customcalendar;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 描述:gridLayout自定义间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // With edges, the outer sides also get spacing and the first row gets a top gap.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only rows after the first get a top gap, so the grid's top edge stays flush.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
