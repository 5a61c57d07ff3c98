/*
 * Builds and sends the account-edit request that changes a user's login password, phone number or
 * email. The constructor seeds userId from the locally stored WFAccount. Callers then set stype
 * and only the fields that type uses before calling start. start puts user_id and stype into a
 * string map, adds the fields chosen by stype, and hands the map to OkHttpHelper.postDataAsync
 * under the "editinfo" key, with the result going to the caller's callback.
 */
package com.fenrenix.wanfuMall.mvvm.account.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;

import java.util.HashMap;
import java.util.Map;

public class EditAccountInfoApi {

    /*注意: 使用 OkHttpHelper.postDataAsync方式*/

    public static final  int TypeEditPWd = 0;//修改密码
    public static final  int TypeEditPhone = 1;//修改手机号码
    public static final  int TypeEditEmail = 2;//修改邮箱
    /**
     * Stays "-1" when the constructor finds no local account and setUserId is not called, and is
     * sent as is.
     */
    private String userId = "-1";


    /* 修改类型 */
    private int stype;

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNewphone(String newphone) {
        this.newphone = newphone;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setRenewPwd(String renewPwd) {
        this.renewPwd = renewPwd;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public int getStype() {
        return stype;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getRenewPwd() {
        return renewPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public String getEmail() {
        return email;
    }

    public String getNewphone() {
        return newphone;
    }

    public String getScode() {
        return scode;
    }

    /* 使用编辑类型0 旧密码 */
    private String oldPwd;

    /* 使用编辑类型0 新密码 */
    private String renewPwd;

    /* 使用编辑类型0 确认密码 */
    private String confirmPwd;

    /* 使用修改类型2 邮箱地址 */
    private String email;

    /* 使用修改类型1 手机号码*/
    private String newphone;

    /* 短信验证码 */
    private String scode;




    /**
     * 从本地账户读取用户id
     */
    public EditAccountInfoApi() {
        // The account is read once, at construction, so an account saved later is not seen by this
        // instance.
        WFAccount account =  DataBaseHelper.getInstance().fecth(WFAccount.class);
        if(account != null) {
            userId = account.getSeqid();
        }
    }


    /**
     * 启动服务
     * @param callback
     */
    public void start(ResultCallback callback){
        Map<String,String> map = new HashMap<>();
        map.put("user_id", userId);
        // Sent as its decimal text, so TypeEditPhone goes out as "1".
        map.put("stype",""+stype);
        // Each case adds only its own fields, so values set for another type are not posted. A
        // stype outside 0 to 2 matches no case, and only user_id and stype are sent.
        switch (stype){
            case TypeEditPWd:

                map.put("old_pwd",oldPwd);
                map.put("new_pwd",renewPwd);
                map.put("confirm_pwd",confirmPwd);
                break;
            case TypeEditPhone:
                map.put("newphone",newphone);
                map.put("scode",scode);
                break;
            case TypeEditEmail:
                map.put("email",email);
                break;
        }
        OkHttpHelper.postDataAsync("editinfo",callback,map);
    }



}
