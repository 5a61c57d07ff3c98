/*
 * Builds a product-detail request: the caller sets pro_id and stype, then start posts the map that
 * getFieldValueMap builds from this object under "pro", and stop hands the same "pro" key to the
 * shared OkHttpHelper instance.
 */
package com.fenrenix.wanfuMall.mvvm.goods.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class GoodDetailApi extends BaseApi {
    private String pro_id, stype;


    public GoodDetailApi() {
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }


    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getStype() {
        return stype;
    }

    @Override
    public void start( ResultCallback callback) {
        // The map is built when start runs, so the setters must be called before start for their
        // values to be included.
        OkHttpHelper.postDataAsync("pro",callback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("pro");
    }
}
