/*
 * Prepares the "fee" request from the locally stored account and posts it asynchronously. stop
 * asks OkHttpHelper to stop work under that same key.
 */
package com.fenrenix.wanfuMall.mvvm.account.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;

import java.util.HashMap;
import java.util.Map;

public class FeeApi {

    /* 用户id*/
    private String userId = "-1";

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPwd() {
        return pwd;
    }

    /* 密码 MD5（本地只存摘要）*/
    private String pwd;


    /**
     * When no WFAccount is stored, userId keeps "-1" and pwd stays null until the setters are
     * used.
     */
    public FeeApi() {
        WFAccount account =  DataBaseHelper.getInstance().fecth(WFAccount.class);
        if(account != null) {
            userId = account.getSeqid();
            pwd = account.getPassword();
        }
    }


    public void start(ResultCallback callback) {
        Map<String,String> map = new HashMap<>();
        map.put("user_id",userId);
        map.put("pwd", pwd);
        OkHttpHelper.postDataAsync("fee",callback,map);
    }

    public void stop() {
        // Uses the same literal key that start passes, so the two must change together.
        OkHttpHelper.getInstance().stop("fee");
    }

}
