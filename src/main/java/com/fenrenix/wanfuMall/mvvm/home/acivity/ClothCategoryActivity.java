package com.fenrenix.wanfuMall.mvvm.home.acivity;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;

// TODO skeleton, replaced by the screen's issue
public class ClothCategoryActivity extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_todo;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
