/*
 * Carries the search filters, page number and category id, and posts them as the "search" request
 * using the map built by getFieldValueMap. stop uses the same name to end that request.
 */
package com.fenrenix.wanfuMall.mvvm.category.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

public class SearchApi extends BaseApi {
    private String skey;// 关键字
    private String sfee;// 价格筛选
    private String sales;// 销量筛选
    /**
     * currpage, third_id and stype are ints and start at 0 unless they are set.
     */
    private int currpage;// 页码
    private int third_id;// 查询分类
    private int  stype;

    public void setCurrpage(int currpage) {
        this.currpage = currpage;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSfee(String sfee) {
        this.sfee = sfee;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public void setThird_id(int third_id) {
        this.third_id = third_id;
    }

    public String getSkey() {
        return skey;
    }

    public String getSfee() {
        return sfee;
    }

    public String getSales() {
        return sales;
    }

    public int getCurrpage() {
        return currpage;
    }

    public int getThird_id() {
        return third_id;
    }

    public int getStype() {
        return stype;
    }

    public void start(ResultCallback callback) {
        // Only stype 2 turns a null skey into an empty string, and that change is kept in the
        // field. For any other stype, a null skey stays null when the field map is built.
        if(stype==2){
            if(skey==null){
                skey="";
            }
        }
        OkHttpHelper.postDataAsync("search", callback, getFieldValueMap(this));
    }

    public void stop() {
        OkHttpHelper.getInstance().stop("search");

    }
}
