/*
 * Runs the same start-up order as BaseActivity without the intent extras or helper methods. It
 * registers the page with AppManager, sets the layout, binds ButterKnife, then calls initView,
 * initData and setListener. onDestroy unbinds and unregisters the page. Its hooks are public,
 * unlike BaseActivity's.
 */
package com.fenrenix.wanfuMall.mvvm.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrenix.wanfuMall.sys.AppManager;

/**
 * 带 Fragment 的 Activity 基类
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected AppCompatActivity context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(setLayoutId());
        // Binding after setContentView lets the hooks below use bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();
}
