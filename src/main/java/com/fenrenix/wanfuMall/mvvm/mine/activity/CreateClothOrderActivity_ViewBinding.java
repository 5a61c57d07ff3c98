/*
 * Implements Butter Knife's Unbinder for CreateClothOrderActivity. The constructors look up eleven
 * ids in a view tree and assign each typed view to the activity field of the same name. unbind
 * clears the target and then nulls the same eleven fields.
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

public class CreateClothOrderActivity_ViewBinding implements Unbinder {
  private CreateClothOrderActivity target;

  public CreateClothOrderActivity_ViewBinding(CreateClothOrderActivity target) {
    // Searching the window's decor view covers the whole activity content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CreateClothOrderActivity_ViewBinding(CreateClothOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong
    // widget type. So activity_create_cloth_order must contain all eleven ids with these types:
    // Toolbar, RecyclerView, TextView, Button, Switch and EditText.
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
    CreateClothOrderActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, any later use of these fields in the activity, such as in a request callback,
    // meets null views.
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
