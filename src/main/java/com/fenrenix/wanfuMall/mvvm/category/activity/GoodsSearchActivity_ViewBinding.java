package com.fenrenix.wanfuMall.mvvm.category.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
	private GoodsSearchActivity target;

	public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
		target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
		target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
		target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
	}

	@Override
	public void unbind() {
		GoodsSearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.edt_search = null;
		target.btn_search = null;
		target.tv_sales = null;
		target.tv_price = null;
		target.listView = null;
		target.refreshLayout = null;
		target.ldl = null;
	}
}
