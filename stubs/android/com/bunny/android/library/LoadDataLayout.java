// Small stand-in for the load-state layout library's LoadDataLayout, written from its callers
// (HomeFragment, SeckillActivity, ThreeCategoryActivity). It shows either the bound content view
// (success) or one centred TextView of its own: "加载中...", "暂无数据" or "加载失败，点击重试";
// a click on the empty or error text calls the refresh listener.
package com.bunny.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadDataLayout extends FrameLayout {
    public static final int SUCCESS = 0, LOADING = 1, EMPTY = 2, ERROR = 3;
    private int status = SUCCESS;
    private View contentView;
    private TextView stateView;
    private OnClickListener refreshListener;

    public LoadDataLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setBindView(View contentView) { this.contentView = contentView; }
    public void setRefreshListener(OnClickListener refreshListener) { this.refreshListener = refreshListener; }
    public int getStatus() { return status; }
    public void showLoading() { show(LOADING, "加载中..."); }
    public void showEmpty() { show(EMPTY, "暂无数据"); }
    public void showError() { show(ERROR, "加载失败，点击重试"); }
    public void showSuccess() { show(SUCCESS, ""); }

    private void show(int status, String text) {
        this.status = status;
        if (contentView != null) contentView.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        if (stateView == null) {
            stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setOnClickListener(v -> {
                if ((this.status == ERROR || this.status == EMPTY) && refreshListener != null) refreshListener.onClick(v);
            });
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        stateView.setText(text);
        stateView.setVisibility(status == SUCCESS ? GONE : VISIBLE);
        stateView.bringToFront();
    }
}
