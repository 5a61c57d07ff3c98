/*
 * Gathers the sign-up data (nickname, phone number, login password, SMS code and payment password)
 * and posts it to "regist" through OkHttpHelper.postDataAsync with the caller's callback.
 */
package com.fenrenix.wanfuMall.mvvm.account.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class RegApi extends BaseApi {

    /*  昵称 */
    private String nickname;
    /*  手机号码 */
    private String phone;
    /*  登录密码 */
    private String pwd;
    /*  验证码 */
    private String scode;
    /*  支付密码 */
    private String paypwd;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getScode() {
        return scode;
    }

    public String getPaypwd() {
        return paypwd;
    }

    @Override
    public void start(ResultCallback callback) {
        // No checks are made here. Empty or unset fields go to getFieldValueMap as they are, so
        // any validation has to happen before start is called.
        OkHttpHelper.postDataAsync("regist",callback,this.getFieldValueMap(this));
    }
}
