/*
 * Points GoodsListActivity's toolbar, list, refresh layout and load-state layout fields at the
 * views with matching ids, and nulls them again on unbind. Each lookup is a required one, so a
 * layout lacking any of these ids fails here instead of leaving a null field.
 */
package com.fenrenix.wanfuMall.mvvm.category.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
	private GoodsListActivity target;

	public GoodsListActivity_ViewBinding(GoodsListActivity target) {
		// Searches the whole window, so the activity's content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
		target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
	}

	@Override
	public void unbind() {
		GoodsListActivity target = this.target;
		// A second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.listView = null;
		target.refreshLayout = null;
		target.ldl = null;
	}
}
