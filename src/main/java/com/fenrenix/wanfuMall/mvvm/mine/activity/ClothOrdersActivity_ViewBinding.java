/*
 * Implements Butter Knife's Unbinder for ClothOrdersActivity. The constructors look up the
 * viewPager, toolbar and magic_indicator ids in a view tree and assign the typed views to the
 * activity's fields. unbind nulls those same fields.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClothOrdersActivity_ViewBinding implements Unbinder {
  private ClothOrdersActivity target;

  public ClothOrdersActivity_ViewBinding(ClothOrdersActivity target) {
    // Searching the window's decor view covers the whole activity content, so any id set by
    // setContentView is found.
    this(target, target.getWindow().getDecorView());
  }

  public ClothOrdersActivity_ViewBinding(ClothOrdersActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ClothOrdersActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.magic_indicator = null;
  }
}
