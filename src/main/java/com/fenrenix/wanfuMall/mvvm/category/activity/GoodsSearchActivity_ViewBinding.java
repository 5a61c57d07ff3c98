/*
 * Adds GoodsSearchActivity's search box, search button and two sort labels on top of the list
 * bindings that its parent binding sets up.
 */
package com.fenrenix.wanfuMall.mvvm.category.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class GoodsSearchActivity_ViewBinding extends GoodsListActivity_ViewBinding {
	private GoodsSearchActivity target;

	public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target, View source) {
		// The parent binding runs first and keeps its own target reference, so both halves are
		// bound from the same source view.
		super(target, source);

		this.target = target;

		target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
		target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
		target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
	}

	@Override
	public void unbind() {
		GoodsSearchActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.edt_search = null;
		target.btn_search = null;
		target.tv_sales = null;
		target.tv_price = null;

		// Clears this class's fields first, then lets the parent clear the inherited ones; each
		// level throws on its own second call.
		super.unbind();
	}
}
