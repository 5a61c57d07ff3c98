/*
 * Writes info and debug messages under one fixed tag; String.valueOf turns a null message into the
 * text null.
 */
package com.fenrenix.wanfuMall.tools;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = "wanfuMall";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
