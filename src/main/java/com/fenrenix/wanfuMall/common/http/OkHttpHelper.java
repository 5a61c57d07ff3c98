/*
 * Sends form POSTs to baseUrl plus an interface name over one shared OkHttpClient and hands the
 * results to a ResultCallback on the main thread. postDataAsync and upLoadImg build the body and
 * call request(), which tags the call with the interface name, calls onBeforeRequest on the
 * calling thread and enqueues the call. OkHttp's background callbacks go through deliver(), which
 * posts to the main-looper Handler with the interned name as token. stop() uses the same name to
 * remove those posts and cancel queued or running calls. init must run before the first request,
 * because the URL is built from baseUrl.
 */
package com.fenrenix.wanfuMall.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.tools.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：以表单 POST 到 服务器地址 + 接口名，请求以接口名作 tag，stop(tag) 可取消
 */
public class OkHttpHelper {

    /**
     * Created on first use by getInstance; its client and handler are shared by every request.
     */
    private static OkHttpHelper instance;
    /**
     * 服务器地址，取资源 base_url，系统属性 wanfu.server 可覆盖
     */
    private static String baseUrl;

    private final OkHttpClient client;
    private final Handler handler;

    private OkHttpHelper() {
        // Connecting may take up to 10 seconds, and each read up to 20, before the call fails into
        // onFailure.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so every delivered callback runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    public static void init(Context context) {
        // The system property wanfu.server, when set, takes precedence over the base_url string
        // resource.
        baseUrl = System.getProperty("wanfu.server", context.getString(R.string.base_url));
    }

    public static void postDataAsync(String apiName, ResultCallback callback) {
        postDataAsync(apiName, callback, null);
    }

    public static void postDataAsync(String apiName, ResultCallback callback, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out of the form rather than sent as empty.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        getInstance().request(apiName, builder.build(), callback);
    }

    /**
     * 上传文件，文件放在表单字段 fileKey 下，params 一并提交
     */
    public static void upLoadImg(String apiName, ResultCallback callback, File file, String fileKey, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        // The file part is sent as application/octet-stream under fileKey with the file's own
        // name, after all text parts.
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        getInstance().request(apiName, builder.build(), callback);
    }

    /**
     * 取消 tag 为 apiName 的请求，已到而未回调的结果也不再回调
     */
    public void stop(String apiName) {
        // removeCallbacksAndMessages compares the token by identity, so both this call and deliver
        // pass the interned string; equal names then share one object.
        handler.removeCallbacksAndMessages(apiName.intern());
        for (Call call : client.dispatcher().queuedCalls()) {
            // Tags are compared with equals, so only calls to exactly this interface name are
            // cancelled.
            if (apiName.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (apiName.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private void request(String apiName, RequestBody body, final ResultCallback callback) {
        final Request request = new Request.Builder().url(baseUrl + apiName).tag(apiName).post(body).build();
        // Runs synchronously on the calling thread before the call is queued; this is where
        // DialogProgressCallBack shows its dialog.
        callback.onBeforeRequest(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i(apiName + " failure " + e.getMessage());
                deliver(call, () -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read once here, before the success check, so the log and both
                    // branches use the same text.
                    String body = response.body().string();
                    LogUtil.i(apiName + " <- " + body);
                    if (response.isSuccessful()) {
                        deliver(call, () -> callback.onResponse(body));
                    } else {
                        // A non-2xx reply passes a null exception; only a read failure below
                        // passes one.
                        deliver(call, () -> callback.onError(response, response.code(), null));
                    }
                } catch (IOException e) {
                    deliver(call, () -> callback.onError(response, response.code(), e));
                }
            }

            /**
             * 回到主线程回调，以 apiName 为 token 供 stop 移除；请求已取消则不回调
             */
            private void deliver(Call call, Runnable runnable) {
                // postAtTime at the current uptime runs the task as soon as possible while
                // attaching a token that stop() can remove; the isCanceled check drops results
                // whose call was cancelled after posting.
                handler.postAtTime(() -> {
                    if (!call.isCanceled()) {
                        runnable.run();
                    }
                }, apiName.intern(), SystemClock.uptimeMillis());
            }
        });
    }
}
