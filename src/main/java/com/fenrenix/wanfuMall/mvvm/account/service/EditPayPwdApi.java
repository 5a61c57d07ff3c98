/*
 * Holds the new payment password together with the phone number and SMS code, and posts them to
 * "editpaypwd" through OkHttpHelper.postDataAsync.
 */
package com.fenrenix.wanfuMall.mvvm.account.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

/**
 *  Describe: 修改支付密码
 */
public class EditPayPwdApi extends BaseApi {

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    private String pay_pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getPhone() {
        return phone;
    }

    public String getScode() {
        return scode;
    }

    public String getPay_pwd() {
        return pay_pwd;
    }

    private String phone;
    private String scode;


    @Override
    public void start(ResultCallback callback) {
        // The request parameters are whatever the inherited getFieldValueMap derives from this
        // instance, so the three fields set here are the only data this class supplies.
        OkHttpHelper.postDataAsync("editpaypwd",callback,this.getFieldValueMap(this));
    }
}
