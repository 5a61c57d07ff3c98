/*
 * Binds the fragment's single RecyclerView field from source. On unbind it clears that field and
 * its own target reference, and unbind may run only once.
 */
package com.fenrenix.wanfuMall.mvvm.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class HomeGoodsDataFragment_ViewBinding implements Unbinder {
    private HomeGoodsDataFragment target;

    /**
     * There is only a (target, source) form, so the caller has to pass the fragment's root view.
     */
    public HomeGoodsDataFragment_ViewBinding(HomeGoodsDataFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeGoodsDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
