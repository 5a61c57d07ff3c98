/*
 * When the process starts, sets up the database helper and then the HTTP helper with the
 * application context, before any activity is created.
 */
package com.fenrenix.wanfuMall.sys;

import android.app.Application;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;

/**
 * 应用入口：初始化数据库与网络
 */
public class WanfuApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DataBaseHelper.init(this);
        OkHttpHelper.init(this);
    }
}
