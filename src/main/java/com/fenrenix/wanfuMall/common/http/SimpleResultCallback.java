/*
 * Implements every ResultCallback method as a no-op, so a caller overrides only the outcomes it
 * needs.
 */
package com.fenrenix.wanfuMall.common.http;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 空实现的回调，按需重写
 */
public class SimpleResultCallback extends ResultCallback {

    public SimpleResultCallback() {
    }

    /**
     * The context is accepted and ignored; DialogProgressCallBack passes its own through
     * super(context).
     */
    public SimpleResultCallback(Context context) {
    }

    @Override
    public void onBeforeRequest(Request request) {
    }

    @Override
    public void onFailure(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onError(Response response, int code, Exception e) {
    }
}
