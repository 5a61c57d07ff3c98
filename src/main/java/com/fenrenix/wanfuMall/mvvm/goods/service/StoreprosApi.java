/*
 * Builds a paged request for a store's products: the caller sets currpage, store_id and stype,
 * then start posts the map that getFieldValueMap builds from this object under "storepros", and
 * stop hands the same key to the shared OkHttpHelper instance.
 */
package com.fenrenix.wanfuMall.mvvm.goods.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class StoreprosApi extends BaseApi {
    /**
     * As primitives, these hold 0 until their setters run, so a request started without a setter
     * carries 0 rather than null.
     */
    private int currpage, store_id, stype;


    public StoreprosApi() {
    }

    public void setCurrpage(int currpage) {
        this.currpage = currpage;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getStype() {
        return stype;
    }

    public int getCurrpage() {
        return currpage;
    }

    @Override
    public void start(ResultCallback callback) {
        OkHttpHelper.postDataAsync("storepros",callback, getFieldValueMap(this));
    }

    @Override
    public void stop() {
        // Uses the same "storepros" key string that start posts under.
        OkHttpHelper.getInstance().stop("storepros");
    }
}
