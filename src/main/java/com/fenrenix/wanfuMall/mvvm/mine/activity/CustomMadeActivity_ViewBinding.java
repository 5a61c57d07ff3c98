/*
 * Connects CustomMadeActivity's annotated fields to the views of its layout and routes clicks on
 * tv_store, tv_pic and btn_submit to onViewClicked. The constructor looks up each id under a root
 * view and fails if a view is missing or has the wrong type. unbind reverses all of this, and it
 * can run only once.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class CustomMadeActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
	 */
	private CustomMadeActivity target;

	/**
	 * The three clickable views are kept so that unbind can remove their listeners.
	 */
	private View view7f0801b8;
	private View view7f0801ad;
	private View view7f080061;

	public CustomMadeActivity_ViewBinding(CustomMadeActivity target) {
		// When no root is given, the activity's window decor view is searched, since it contains
		// the whole content layout.
		this(target, target.getWindow().getDecorView());
	}

	public CustomMadeActivity_ViewBinding(final CustomMadeActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		// tv_store is both a bound field and a click source, so it is looked up once and then cast
		// to its field type.
		view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onViewClicked'");
		target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
		view7f0801b8 = view;
		// The debouncing listener passes the click on to onViewClicked and drops taps that arrive
		// straight after one it has just handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edt_month = Utils.findRequiredViewAsType(source, R.id.edt_month, "field 'edt_month'", EditText.class);
		target.edt_length = Utils.findRequiredViewAsType(source, R.id.edt_length, "field 'edt_length'", EditText.class);
		target.edt_desc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edt_desc'", EditText.class);
		target.edt_color = Utils.findRequiredViewAsType(source, R.id.edt_color, "field 'edt_color'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tv_pic' and method 'onViewClicked'");
		target.tv_pic = Utils.castView(view, R.id.tv_pic, "field 'tv_pic'", TextView.class);
		view7f0801ad = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
		// btn_submit has no field, only a click binding, so it is looked up without a cast.
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
		view7f080061 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CustomMadeActivity target = this.target;
		// A second unbind throws, because the target reference was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.tv_store = null;
		target.edt_month = null;
		target.edt_length = null;
		target.edt_desc = null;
		target.edt_color = null;
		target.tv_pic = null;
		target.iv_pic = null;

		// Removing the listeners stops the views from calling back into the activity after
		// unbinding.
		view7f0801b8.setOnClickListener(null);
		view7f0801b8 = null;
		view7f0801ad.setOnClickListener(null);
		view7f0801ad = null;
		view7f080061.setOnClickListener(null);
		view7f080061 = null;
	}
}
