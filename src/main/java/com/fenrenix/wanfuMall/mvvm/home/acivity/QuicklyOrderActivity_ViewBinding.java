/*
 * Connects QuicklyOrderActivity's annotated fields to views under a root view and sends clicks on
 * the three buttons to onViewClicked. unbind() undoes all of this. Each lookup fails if the id is
 * missing or the view has a different type. The three view fields keep the clickable views so
 * unbind() can remove their listeners.
 */
package com.fenrenix.wanfuMall.mvvm.home.acivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.view.NoScrollListView;

public class QuicklyOrderActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind(), which lets a second unbind() call be detected.
	 */
	private QuicklyOrderActivity target;

	/**
	 * These three fields hold the submit, search and add buttons so their listeners can be removed
	 * later.
	 */
	private View view7f090088;
	private View view7f090087;
	private View view7f090076;

	public QuicklyOrderActivity_ViewBinding(QuicklyOrderActivity target) {
		// The window's decor view serves as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	public QuicklyOrderActivity_ViewBinding(final QuicklyOrderActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
		target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
		target.ll_m = Utils.findRequiredViewAsType(source, R.id.ll_m, "field 'll_m'", LinearLayout.class);
		target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
		target.edt_m = Utils.findRequiredViewAsType(source, R.id.edt_m, "field 'edt_m'", EditText.class);
		target.edt_color = Utils.findRequiredViewAsType(source, R.id.edt_color, "field 'edt_color'", EditText.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
		// btn_submit is both a field and a click target, so it is found once, cast to a Button,
		// and also given a listener.
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
		target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
		view7f090088 = view;
		// DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
		// btn_search and btn_add have no field of their own and are only wired to onViewClicked.
		view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
		view7f090087 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
		view7f090076 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		QuicklyOrderActivity target = this.target;
		// Calling unbind() a second time throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.iv_pic = null;
		target.tv_title = null;
		target.tv_content = null;
		target.tv_price = null;
		target.rl_search = null;
		target.ll_m = null;
		target.ll_list = null;
		target.edt_m = null;
		target.edt_color = null;
		target.listView = null;
		target.btn_submit = null;
		target.tv_prompt = null;


		// Removing the listeners stops the buttons from keeping a reference to the activity.
		view7f090088.setOnClickListener(null);
		view7f090088 = null;
		view7f090087.setOnClickListener(null);
		view7f090087 = null;
		view7f090076.setOnClickListener(null);
		view7f090076 = null;

	}
}
