/*
 * Fills and clears the seven @BindView fields of ForgotPwdActivity for ButterKnife. The
 * two-argument constructor looks up each id under the given root view with findRequiredViewAsType,
 * which fails instead of leaving a field null when an id is missing or has another view type. The
 * one-argument form uses the activity's decor view as root. unbind sets every field back to null
 * and can succeed only once.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes this field the already-unbound flag.
   */
  private ForgotPwdActivity target;

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Searching the whole window needs the content view set first, as BaseActivity does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_sms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edt_sms'", EditText.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.edt_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edt_confirm_pwd'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.edt_phone = null;
    target.edt_sms = null;
    target.edt_pwd = null;
    target.edt_confirm_pwd = null;
    target.btn_code = null;
    target.btn_submit = null;
  }
}
