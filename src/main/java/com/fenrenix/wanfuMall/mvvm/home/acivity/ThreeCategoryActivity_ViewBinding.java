/*
 * Finds the five views of ThreeCategoryActivity by id and stores them in its fields, then clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one searches whatever root view it is given. Each lookup fails if the id is
 * missing or the view has another type, and the message names the field. unbind works once,
 * because it nulls the target.
 */
package com.fenrenix.wanfuMall.mvvm.home.acivity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ThreeCategoryActivity_ViewBinding implements Unbinder {
  private ThreeCategoryActivity target;

  public ThreeCategoryActivity_ViewBinding(ThreeCategoryActivity target) {
    // The whole window is searched, so each id must be unique in it.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeCategoryActivity_ViewBinding(ThreeCategoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    ThreeCategoryActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so this binding no longer refers to the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.refreshLayout = null;
    target.gridview = null;
    target.ldl = null;
  }
}
