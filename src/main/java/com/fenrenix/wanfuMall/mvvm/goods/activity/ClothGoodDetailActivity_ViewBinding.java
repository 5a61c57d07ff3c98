/*
 * Binds ClothGoodDetailActivity's text views, size and color groups and count field, and routes
 * taps on the cart link and add button to onViewClicked. The two clicked views are kept in fields
 * only so unbind can detach their listeners; the inherited cart badge is bound by the parent
 * binding.
 */
package com.fenrenix.wanfuMall.mvvm.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class ClothGoodDetailActivity_ViewBinding extends GoodDetailActivity_ViewBinding {
    private ClothGoodDetailActivity target;

    private View view7f0800cb;
    private View view7f0800bc;

    public ClothGoodDetailActivity_ViewBinding(ClothGoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClothGoodDetailActivity_ViewBinding(final ClothGoodDetailActivity target, View source) {
        // The parent binds tv_shop_count first, so the cart badge is ready before this class's
        // fields.
        super(target, source);

        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
        target.rg_size = Utils.findRequiredViewAsType(source, R.id.rg_size, "field 'rg_size'", RadioGroup.class);
        target.rg_color = Utils.findRequiredViewAsType(source, R.id.rg_color, "field 'rg_color'", RadioGroup.class);
        target.edt_count = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edt_count'", EditText.class);
        // Bound only for its click, so the view is kept just to clear the listener later.
        view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
        view7f0800cb = view;
        // Debounced, so near-simultaneous taps fire onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views share onViewClicked, which tells them apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        view7f0800bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClothGoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_content = null;
        target.tv_price = null;
        target.tv_store = null;
        target.rg_size = null;
        target.rg_color = null;
        target.edt_count = null;

        // Listeners are removed so the views no longer refer back to the activity; the parent
        // unbind runs last.
        view7f0800cb.setOnClickListener(null);
        view7f0800cb = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;

        super.unbind();
    }
}
