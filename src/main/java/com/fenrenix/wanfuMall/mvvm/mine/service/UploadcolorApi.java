/*
 * Uploads one image file under the "uploadcolor" key. start hands the file to
 * OkHttpHelper.upLoadImg as the part named "file", along with this object's field map, which
 * carries user_id. user_id starts as "-1" and takes the stored WFAccount's seqid when one exists.
 * stop passes the same key.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

import java.io.File;

public class UploadcolorApi extends BaseApi {
    //用户 id
    private String user_id = "-1";

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public String getUser_id() {
        return user_id;
    }
    public UploadcolorApi(){
        WFAccount wfAccount = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (wfAccount!=null){
            user_id = wfAccount.getSeqid();
        }
    }

    public void start(ResultCallback responseHandler, File file) {
        OkHttpHelper.upLoadImg("uploadcolor", responseHandler,file,"file",getFieldValueMap(this));
    }
    public void stop(){
        OkHttpHelper.getInstance().stop("uploadcolor");
    }
}
