/*
 * Finds the ListView with id lv_mine in a given view and stores it in the fragment's lv_mine
 * field, and unbind later clears it again.
 */
package com.fenrenix.wanfuMall.mvvm.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType locates the view by id and casts it to ListView.
        target.lv_mine = Utils.findRequiredViewAsType(source, R.id.lv_mine, "field 'lv_mine'", ListView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field so the binding keeps no reference to the fragment.
        this.target = null;

        target.lv_mine = null;
    }
}
