/*
 * Wires the fragment's RefreshLayout and RecyclerView fields to views found by id under the given
 * root, failing if either view is missing or of the wrong type; unbind sets both fields back to
 * null.
 */
package com.fenrenix.wanfuMall.mvvm.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClothOrdersItemFragment_ViewBinding implements Unbinder {
  private ClothOrdersItemFragment target;

  public ClothOrdersItemFragment_ViewBinding(ClothOrdersItemFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClothOrdersItemFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
