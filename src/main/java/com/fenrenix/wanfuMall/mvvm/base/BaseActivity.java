/*
 * Sets up each page in a fixed order. It registers the page with AppManager, applies the showTitle
 * and showStatusBar intent extras, and sets the layout from setLayoutId. It then binds ButterKnife
 * and calls initView, initData and setListener. onDestroy unbinds and unregisters the page.
 * Subclasses also get toast, popup, empty-check and trimmed-text helpers that use context.
 */
package com.fenrenix.wanfuMall.mvvm.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrenix.wanfuMall.sys.AppManager;
import com.fenrenix.wanfuMall.tools.ToastUtil;
import com.lxj.xpopup.XPopup;

/**
 * Activity 基类：设置布局、绑定 ButterKnife，依次调用 initView、initData、setListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity context;
    private Unbinder unbinder;
    /* 是否显示标题栏（intent 的 showTitle） */
    private boolean showTitle = true;
    /* 是否显示状态栏（intent 的 showStatusBar） */
    private boolean showStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        // Both extras default to true, so a page only changes when the caller passes false.
        showTitle = getIntent().getBooleanExtra("showTitle", showTitle);
        showStatusBar = getIntent().getBooleanExtra("showStatusBar", showStatusBar);
        if (!showTitle && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (!showStatusBar) {
            // The full-screen flag hides the status bar. It is set before setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(setLayoutId());
        // Binding must follow setContentView, and the three hooks follow binding, so @BindView
        // fields are ready inside initView.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound view fields are null after this, so subclass code placed after super.onDestroy()
        // must not use them.
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }

    protected void showToast(String msg) {
        ToastUtil.show(context, msg);
    }

    protected void showPopupView(String msg) {
        showPopupView("提示", msg);
    }

    protected void showPopupView(String title, String msg) {
        // No listeners are passed, so the popup only informs and does nothing on confirm.
        new XPopup.Builder(context).asConfirm(title, msg, "", "确定", null, null, true).show();
    }

    protected boolean isNull(String str) {
        // Returns true for null as well as an empty string. Whitespace-only text is not empty
        // here, which is why inputs pass through gtr first.
        return TextUtils.isEmpty(str);
    }

    /**
     * 取输入框去空格后的文字
     */
    protected String gtr(TextView textView) {
        return textView.getText().toString().trim();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();
}
