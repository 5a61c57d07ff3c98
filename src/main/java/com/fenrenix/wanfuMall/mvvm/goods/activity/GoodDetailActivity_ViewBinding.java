/*
 * Binds the cart badge shared by the detail screens; subclass bindings call this first and its
 * unbind last.
 */
package com.fenrenix.wanfuMall.mvvm.goods.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    private GoodDetailActivity target;

    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        // Searches the activity's whole window for the badge.
        this(target, target.getWindow().getDecorView());
    }

    public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
        this.target = target;

        target.tv_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tv_shop_count'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of running twice.
        this.target = null;

        target.tv_shop_count = null;
    }
}
