/*
 * Collects the phone number, SMS code, and the new password with its confirmation for a password
 * reset, and posts them to "forget" through OkHttpHelper.postDataAsync.
 */
package com.fenrenix.wanfuMall.mvvm.account.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class ForgotPwdApi extends BaseApi {


    private String phone;

    private String new_pwd;

    private String scode;

    private String confirm_pwd;


    public void setConfirm_pwd(String confirm_pwd) {
        this.confirm_pwd = confirm_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getPhone() {
        return phone;
    }

    public String getNew_pwd() {
        return new_pwd;
    }

    public String getScode() {
        return scode;
    }

    public String getConfirm_pwd() {
        return confirm_pwd;
    }

    @Override
    public void start(ResultCallback callback) {
        // Nothing is read from the local account here, unlike EditAccountInfoApi. The request
        // carries only what the setters put in, as derived by the inherited getFieldValueMap.
        OkHttpHelper.postDataAsync("forget",callback,this.getFieldValueMap(this));
    }
}
