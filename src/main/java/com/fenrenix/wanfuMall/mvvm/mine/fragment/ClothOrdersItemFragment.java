package com.fenrenix.wanfuMall.mvvm.mine.fragment;

import android.view.View;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseFragment;

// TODO skeleton, replaced by the orders issue
public class ClothOrdersItemFragment extends BaseFragment {
    private int ordertype;

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_todo;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void setListener(View view) {
    }
}
