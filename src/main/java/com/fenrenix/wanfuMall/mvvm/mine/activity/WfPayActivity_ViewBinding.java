/*
 * Looks up WfPayActivity's seven view fields in its layout by id, checking each against its
 * declared type, and sets them back to null in unbind. No listeners are attached here, so unbind
 * has nothing else to undo.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WfPayActivity_ViewBinding implements Unbinder {
	private WfPayActivity target;

	public WfPayActivity_ViewBinding(WfPayActivity target) {
		// When no root is given, the window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	public WfPayActivity_ViewBinding(WfPayActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
		target.edt_fee = Utils.findRequiredViewAsType(source, R.id.edt_fee, "field 'edt_fee'", EditText.class);
		target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		// refreshLayout is declared as the RefreshLayout interface, so the view under this id has
		// to implement it.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
		target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
	}

	@Override
	public void unbind() {
		WfPayActivity target = this.target;
		// Calling unbind twice throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.tv_fee = null;
		target.edt_fee = null;
		target.btn_recharge = null;
		target.listView = null;
		target.refreshLayout = null;
		target.ldl = null;
	}
}
