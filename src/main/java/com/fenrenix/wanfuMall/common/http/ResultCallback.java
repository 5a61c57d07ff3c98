package com.fenrenix.wanfuMall.common.http;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求回调，所有方法都在主线程回调
 */
public abstract class ResultCallback {

    /**
     * 请求发出之前
     */
    public abstract void onBeforeRequest(Request request);

    /**
     * 网络不通等请求失败
     */
    public abstract void onFailure(Request request, Exception e);

    /**
     * 服务器返回 2xx，body 为返回内容
     */
    public abstract void onResponse(String response);

    /**
     * 服务器返回非 2xx 或读取失败
     */
    public abstract void onError(Response response, int code, Exception e);
}
