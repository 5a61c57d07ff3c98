/*
 * Binds AddressActivity's eight view fields from source and sends taps on the add button, the
 * region label and the save button to its onViewClicked through debouncing listeners. unbind
 * clears the fields and listeners and may run once.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class AddressActivity_ViewBinding implements Unbinder {
	private AddressActivity target;

	private View view7f080057;
	private View view7f0801a3;
	private View view7f08005e;

	public AddressActivity_ViewBinding(AddressActivity target) {
		// The one-argument form searches the window's decor view, so it needs the layout to be set
		// already.
		this(target, target.getWindow().getDecorView());
	}

	public AddressActivity_ViewBinding(final AddressActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		// One lookup serves both the field and the click binding; castView then checks that the
		// view is a Button.
		view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
		target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
		view7f080057 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
		target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
		target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_region, "field 'tv_region' and method 'onViewClicked'");
		target.tv_region = Utils.castView(view, R.id.tv_region, "field 'tv_region'", TextView.class);
		view7f0801a3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
		// The activity has no field for the save button; the view is kept in view7f08005e only so
		// unbind can detach its listener.
		view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
		view7f08005e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AddressActivity target = this.target;
		// A second unbind throws, because target is set to null on the line after.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.listView = null;
		target.btn_add = null;
		target.ll_edit = null;
		target.edt_name = null;
		target.edt_phone = null;
		target.tv_region = null;
		target.edt_address = null;

		// Removing each listener drops the hold that its anonymous class has on the captured
		// activity.
		view7f080057.setOnClickListener(null);
		view7f080057 = null;
		view7f0801a3.setOnClickListener(null);
		view7f0801a3 = null;
		view7f08005e.setOnClickListener(null);
		view7f08005e = null;
	}
}
