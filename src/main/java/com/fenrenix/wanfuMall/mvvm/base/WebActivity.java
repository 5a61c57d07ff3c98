/*
 * Shows a web page in a WebView. initView enables JavaScript, initData sets the toolbar title from
 * the showTitle extra and loads the showUrl extra, and the toolbar's navigation button finishes
 * the page.
 */
package com.fenrenix.wanfuMall.mvvm.base;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fenrenix.wanfuMall.R;

/**
 * 网页：extra showTitle 为标题，showUrl 为地址
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // BaseActivity runs initView before initData, so JavaScript is enabled before the URL
        // loads.
        webview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initData() {
        toolbar_title.setText(getIntent().getStringExtra("showTitle"));
        webview.loadUrl(getIntent().getStringExtra("showUrl"));
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
