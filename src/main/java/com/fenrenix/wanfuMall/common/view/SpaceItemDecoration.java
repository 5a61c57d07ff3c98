/*
 * Adds space below every grid item and to the left of each item outside the first column.
 */
package com.fenrenix.wanfuMall.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：space 为间距（px），spanCount 为列数
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        // The column is taken as position % spanCount, which assumes each item takes one span;
        // with spanCount 3, positions 0, 3 and 6 get no left space, while 1, 2, 4 and 5 do.
        if (position % spanCount != 0) {
            outRect.left = space;
        }
    }
}
