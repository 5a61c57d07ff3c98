/*
 * Butter Knife binding for AccountSafeActivity: the constructor assigns its thirteen view fields
 * by id from the decor view or from a given view, and unbind sets them all back to null, once. The
 * fields are assigned directly, so they must stay non-private in the activity, which shares this
 * package.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as root, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, so a
    // layout edit that drops one of these ids fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.edt_old_pwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edt_old_pwd'", EditText.class);
    target.edt_new_pwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edt_new_pwd'", EditText.class);
    target.edt_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edt_confirm_pwd'", EditText.class);
    target.btn_pwd = Utils.findRequiredViewAsType(source, R.id.btn_pwd, "field 'btn_pwd'", Button.class);
    target.edt_new_phone = Utils.findRequiredViewAsType(source, R.id.edt_new_phone, "field 'edt_new_phone'", EditText.class);
    target.edt_sms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edt_sms'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", Button.class);
    target.btn_phone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btn_phone'", Button.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.btn_email = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btn_email'", Button.class);
    target.btn_pay_pwd = Utils.findRequiredViewAsType(source, R.id.btn_pay_pwd, "field 'btn_pay_pwd'", Button.class);
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    // Every field bound in the constructor is reset here; a view added there needs a matching line
    // here.
    target.toolbar = null;
    target.tv_info = null;
    target.edt_old_pwd = null;
    target.edt_new_pwd = null;
    target.edt_confirm_pwd = null;
    target.btn_pwd = null;
    target.edt_new_phone = null;
    target.edt_sms = null;
    target.btn_code = null;
    target.btn_phone = null;
    target.edt_email = null;
    target.btn_email = null;
    target.btn_pay_pwd = null;
  }
}
