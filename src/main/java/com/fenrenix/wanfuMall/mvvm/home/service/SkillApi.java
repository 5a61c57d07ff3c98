package com.fenrenix.wanfuMall.mvvm.home.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;

/**
 * 限时秒杀商品，每页 15 条。
 */
public class SkillApi extends BaseApi {
    private int currpage;// 页码

    public void setCurrpage(int currpage) {
        this.currpage = currpage;
    }

    /**
     * currpage is sent through getFieldValueMap; set it before start.
     */
    @Override
    public void start(ResultCallback callback) {
        OkHttpHelper.postDataAsync("seckill", callback, getFieldValueMap(this));
    }

    /**
     * Same "seckill" name as start.
     */
    @Override
    public void stop() {
        OkHttpHelper.getInstance().stop("seckill");
    }
}
