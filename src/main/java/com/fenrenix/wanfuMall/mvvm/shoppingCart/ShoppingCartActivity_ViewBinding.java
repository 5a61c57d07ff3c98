/*
 * Assigns the activity's toolbar, indicator and pager fields from views found by id, failing if
 * any view is missing or of the wrong type; unbind clears the fields once.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    private ShoppingCartActivity target;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // The one-argument form searches the window's decor view, so it must run after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Also works with any root view that contains all three ids.
     */
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.magic_indicator = null;
        target.viewPager = null;
    }
}
