/*
 * Looks up each widget of RegisterActivity by its id, assigns it to the matching field, and sets
 * every field back to null on unbind. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType needs each view to exist with the expected type and puts the
 * field's name in its error message. setListener in RegisterActivity dereferences these fields, so
 * they must be bound before it runs.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_sms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edt_sms'", EditText.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.edt_pay_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pay_pwd, "field 'edt_pay_pwd'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.check_xy = Utils.findRequiredViewAsType(source, R.id.check_xy, "field 'check_xy'", CheckBox.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
    target.iv_mark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'iv_mark'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference means the activity object no longer keeps its views reachable
    // once unbound.
    target.toolbar = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.edt_sms = null;
    target.edt_pwd = null;
    target.edt_pay_pwd = null;
    target.btn_code = null;
    target.btn_submit = null;
    target.check_xy = null;
    target.tv_xy = null;
    target.tv_yd = null;
    target.iv_mark = null;
  }
}
