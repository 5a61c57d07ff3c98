/*
 * Requests an SMS verification code for a phone number by posting to "getcode" through
 * OkHttpHelper.postDataAsync, with stype held as a string that tells the kind of code.
 */
package com.fenrenix.wanfuMall.mvvm.account.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class VerificationCodeApi extends BaseApi {

    /* 电话号码 */
    private String  phone;
    /* 验证码类型 */
    private String stype;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getPhone() {
        return phone;
    }

    public String getStype() {
        return stype;
    }

    @Override
    public void start(ResultCallback callback) {
        // Set phone and stype first, because they are read only at this call.
        OkHttpHelper.postDataAsync("getcode",callback,getFieldValueMap(this));
    }
}
