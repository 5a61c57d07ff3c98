/*
 * Asks for "adv" data without parameters and passes the result to the caller's callback; stop uses
 * the same key.
 */
package com.fenrenix.wanfuMall.mvvm.home.service;

import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;

public class AdvApi {

    public void start(ResultCallback callback) {
        // The key here must match the one in stop.
        OkHttpHelper.postDataAsync("adv", callback);

    }

    public void stop() {
        OkHttpHelper.getInstance().stop("adv");
    }
}
