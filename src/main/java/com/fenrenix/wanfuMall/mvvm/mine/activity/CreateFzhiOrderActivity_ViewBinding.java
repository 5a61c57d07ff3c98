/*
 * Connects the activity's annotated view fields to the views in a layout. The constructor looks up
 * each id in a source view and stores the view, cast to its expected type, in the matching field.
 * unbind later sets every one of those fields back to null.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class CreateFzhiOrderActivity_ViewBinding implements Unbinder {
  private CreateFzhiOrderActivity target;

  /**
   * Passes the window's decor view as the source, so lookups search the whole window.
   */
  public CreateFzhiOrderActivity_ViewBinding(CreateFzhiOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateFzhiOrderActivity_ViewBinding(CreateFzhiOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.sw_sf = Utils.findRequiredViewAsType(source, R.id.sw_sf, "field 'sw_sf'", Switch.class);
    target.tv_expree = Utils.findRequiredViewAsType(source, R.id.tv_expree, "field 'tv_expree'", TextView.class);
    target.sw_fp = Utils.findRequiredViewAsType(source, R.id.sw_fp, "field 'sw_fp'", Switch.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    CreateFzhiOrderActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tv_name = null;
    target.tv_address = null;
    target.btn_update = null;
    target.sw_sf = null;
    target.tv_expree = null;
    target.sw_fp = null;
    target.edt_content = null;
    target.tv_price = null;
    target.btn_ok = null;
  }
}
