/*
 * Finds the activity's four views, stores them in its fields and clears them on unbind. No
 * listeners are bound here.
 */
package com.fenrenix.wanfuMall.mvvm.home.acivity;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;

public class ClothCategoryActivity_ViewBinding implements Unbinder {
	private ClothCategoryActivity target;

	public ClothCategoryActivity_ViewBinding(ClothCategoryActivity target) {
		// This form searches the whole window's decor view, so the layout must already be set when
		// it runs.
		this(target, target.getWindow().getDecorView());
	}

	public ClothCategoryActivity_ViewBinding(ClothCategoryActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
		target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
	}

	@Override
	public void unbind() {
		ClothCategoryActivity target = this.target;
		// Only one unbind is allowed; target is set to null next, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.listView = null;
		target.gridview = null;
		target.ldl = null;
	}
}
