/*
 * Binds FzhiGoodDetailActivity's banner, price check box, description, web view, price and meter
 * fields, crock and order lists and related labels, and routes taps on four views to
 * onViewClicked. Each field lookup is required and typed, so a layout missing one of the ids, or
 * holding a different view type there, fails during construction. unbind nulls every field,
 * detaches the four click listeners and then lets the parent binding clear the cart badge.
 */
package com.fenrenix.wanfuMall.mvvm.goods.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.view.NoScrollWebView;
import com.youth.banner.Banner;

public class FzhiGoodDetailActivity_ViewBinding extends GoodDetailActivity_ViewBinding {
    /**
     * Kept apart from the parent's target so this level can detect its own second unbind.
     */
    private FzhiGoodDetailActivity target;

    /**
     * These four fields hold the clicked views only so unbind can remove their listeners.
     */
    private View view7f0800c7;
    private View view7f0800c3;
    private View view7f0800c8;
    private View view7f0800ca;

    public FzhiGoodDetailActivity_ViewBinding(FzhiGoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FzhiGoodDetailActivity_ViewBinding(final FzhiGoodDetailActivity target, View source) {
        // Binds the parent's tv_shop_count before this class's own fields.
        super(target, source);

        this.target = target;

        View view;
        // toolbar is a field of this activity, separate from anything the parent binds.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", Banner.class);
        target.check_price = Utils.findRequiredViewAsType(source, R.id.check_price, "field 'check_price'", CheckBox.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // Typed lookup: the view at this id must be a NoScrollWebView, not a plain WebView.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
        target.tv_count_price = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tv_count_price'", TextView.class);
        target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
        target.edt_m = Utils.findRequiredViewAsType(source, R.id.edt_m, "field 'edt_m'", EditText.class);
        target.ll_auto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'll_auto'", LinearLayout.class);
        target.tv_auto_price = Utils.findRequiredViewAsType(source, R.id.tv_auto_price, "field 'tv_auto_price'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.lv_crock = Utils.findRequiredViewAsType(source, R.id.lv_crock, "field 'lv_crock'", ListView.class);
        target.lv_order = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", ListView.class);
        // tv_store is bound only for its click, not as a field.
        view = Utils.findRequiredView(source, R.id.tv_store, "method 'onViewClicked'");
        view7f0800c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the four views gets its own debounced listener, yet all of them land in the same
        // onViewClicked, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_add_order, "method 'onViewClicked'");
        view7f0800c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
        view7f0800c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        view7f0800ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FzhiGoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the null check above.
        this.target = null;

        target.toolbar = null;
        target.top_banner = null;
        target.check_price = null;
        target.tv_content = null;
        target.webview = null;
        target.tv_count_price = null;
        target.tv_m = null;
        target.edt_m = null;
        target.ll_auto = null;
        target.tv_auto_price = null;
        target.tv_num = null;
        target.lv_crock = null;
        target.lv_order = null;

        // Listeners are detached so the views stop referring back to the activity.
        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
        view7f0800c3.setOnClickListener(null);
        view7f0800c3 = null;
        view7f0800c8.setOnClickListener(null);
        view7f0800c8 = null;
        view7f0800ca.setOnClickListener(null);
        view7f0800ca = null;

        // The parent runs last and clears tv_shop_count along with its own target.
        super.unbind();
    }
}
