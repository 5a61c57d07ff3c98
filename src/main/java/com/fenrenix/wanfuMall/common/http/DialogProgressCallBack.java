/*
 * Shows a ProgressDialog when a request is about to be sent and dismisses it on each of the three
 * outcomes of ResultCallback. A subclass that overrides one of these methods must call super so
 * the dialog is still shown or closed.
 */
package com.fenrenix.wanfuMall.common.http;

import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求期间显示进度框的回调，子类重写时需调用 super
 */
public class DialogProgressCallBack extends SimpleResultCallback {

    private ProgressDialog dialog;

    public DialogProgressCallBack(Context context) {
        this(context, "加载中...");
    }

    public DialogProgressCallBack(Context context, String message) {
        super(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBeforeRequest(Request request) {
        dialog.show();
    }

    @Override
    public void onFailure(Request request, Exception e) {
        dismiss();
    }

    @Override
    public void onResponse(String response) {
        dismiss();
    }

    @Override
    public void onError(Response response, int code, Exception e) {
        dismiss();
    }

    /**
     * Checks isShowing first, so an outcome that arrives after the dialog has closed does nothing.
     */
    private void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
