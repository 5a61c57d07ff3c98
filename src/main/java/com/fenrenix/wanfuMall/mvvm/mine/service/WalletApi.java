/*
 * Requests one page of wallet data. setCurrpage picks the page, and start posts this object's
 * field map under the "wallet" key to the given ResultCallback. user_id starts as "-1", and the
 * constructor replaces it with the stored WFAccount's seqid when one exists. stop passes the same
 * "wallet" key.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class WalletApi extends BaseApi {
    //用户id
    private String user_id = "-1";
    //		当前页
    private int currpage;

    /**
     * currpage is 0 if this is never called.
     */
    public void setCurrpage(int currpage) {
        this.currpage = currpage;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getCurrpage() {
        return currpage;
    }

    public WalletApi(){
        WFAccount wfAccount = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (wfAccount!=null){
            user_id = wfAccount.getSeqid();
        }
    }

    public void start(ResultCallback responseHandler) {
        OkHttpHelper.postDataAsync("wallet", responseHandler,getFieldValueMap(this));
    }
    public void stop(){
        OkHttpHelper.getInstance().stop("wallet");
    }
}
