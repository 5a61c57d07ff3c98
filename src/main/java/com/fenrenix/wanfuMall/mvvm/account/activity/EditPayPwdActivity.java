/*
 * Reuses ForgotPwdActivity's screen to set a 6-digit payment password: it renames the toolbar,
 * pre-fills the phone number of the stored account, asks for SMS codes of type "3", and submits an
 * EditPayPwdApi after checking the password locally.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.account.service.EditPayPwdApi;

/**
 * 修改支付密码：手机号 + 短信验证码 + 6位数字，与忘记密码同一布局
 */
public class EditPayPwdActivity extends ForgotPwdActivity {

    @Override
    protected void initData() {
        toolbar.setTitle("修改支付密码");
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        // With no stored account, the phone field is left for the user to fill.
        if(account != null)
            edt_phone.setText(account.getPhone());
    }

    /**
     * 验证码类型 3 修改支付密码
     */
    @Override
    protected String getSmsType() {
        return "3";
    }

    @Override
    protected void submit() {
        String payPwd = gtr(edt_pwd);
        // The whole text must be exactly six digits: "123456" passes, while "12345" and "12345a"
        // are rejected.
        if(!payPwd.matches("\\d{6}")) {
            showToast("支付密码为6位数字");
            return;
        }
        if(!payPwd.equals(gtr(edt_confirm_pwd))) {
            showToast("两次输入的密码不一致");
            return;
        }
        EditPayPwdApi api = new EditPayPwdApi();
        api.setPhone(gtr(edt_phone));
        api.setScode(gtr(edt_sms));
        api.setPay_pwd(payPwd);
        // Hands the request and its success message to the inherited submit(api, message).
        submit(api, "支付密码修改成功");
    }
}
