/*
 * A SmartRefreshLayout footer made of one centred TextView, whose text switches between the
 * pull-to-load hint and the no-more-data notice.
 */
package com.fenrenix.wanfuMall.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 列表底部：上拉加载更多，没有更多时显示“没有更多数据了”
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    private final TextView textView;

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText("上拉加载更多");
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        textView.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        // Returning true reports that the footer handles the no-more-data state itself; the text
        // is set for both values, so the state can be switched back.
        return true;
    }
}
