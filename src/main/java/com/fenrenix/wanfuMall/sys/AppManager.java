/*
 * Keeps a process-wide stack of live activities so that every open screen of one class can be
 * closed together. Callers push and drop entries with add and remove, and getAppManager hands out
 * one lazily created instance.
 */
package com.fenrenix.wanfuMall.sys;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束栈中该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy because entries are removed inside it. Only exact class
        // matches are finished, not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
