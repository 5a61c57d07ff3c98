/*
 * Binds CategoryFragment's category list, grid and load-state layout from the root view the
 * fragment passes in, and nulls them on unbind.
 */
package com.fenrenix.wanfuMall.mvvm.category.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * There is no window-based constructor here: the fragment must hand over its own inflated view
     * as source.
     */
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.gridview = null;
        target.ldl = null;
    }
}
