/*
 * Holds the phone and password for a login request and posts them asynchronously to "login"
 * through OkHttpHelper. The form is built by BaseApi.getFieldValueMap from these two fields.
 */
package com.fenrenix.wanfuMall.mvvm.account.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class LoginApi extends BaseApi {

    /*  手机号码 */
    private String phone;
    /*  登录密码 */
    private String pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public void start(ResultCallback callback) {
        // The field names phone and pwd become the parameter names, so renaming either field
        // changes what is sent. A null field is left out.
        OkHttpHelper.postDataAsync("login",callback,this.getFieldValueMap(this));
    }
}
