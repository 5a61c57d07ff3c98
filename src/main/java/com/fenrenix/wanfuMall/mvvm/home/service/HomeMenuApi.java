/*
 * Asks for "menu" data without parameters and hands the result to the caller's callback; stop is
 * given the same key.
 */
package com.fenrenix.wanfuMall.mvvm.home.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;

public class HomeMenuApi {

    public void start(ResultCallback callback) {
        // Keep this key and the one in stop identical.
        OkHttpHelper.postDataAsync("menu", callback);
    }

    public void stop() {
        OkHttpHelper.getInstance().stop("menu");
    }
}
