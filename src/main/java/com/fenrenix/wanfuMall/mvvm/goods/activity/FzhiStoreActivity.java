/*
 * Lists one store's fabric goods, using the store name from the intent as the title and the store
 * id for every page request.
 */
package com.fenrenix.wanfuMall.mvvm.goods.activity;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsListActivity;
import com.fenrenix.wanfuMall.mvvm.goods.service.StoreprosApi;

/**
 * 店铺的面料商品，标题为店铺名，每页 10 条
 */
public class FzhiStoreActivity extends GoodsListActivity {

    private StoreprosApi storeprosApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fzhi_store;
    }

    @Override
    protected void initData() {
        toolbar.setTitle(getIntent().getStringExtra("storeName"));
        storeprosApi = new StoreprosApi();
        // A missing storeId extra falls back to 0.
        storeprosApi.setStore_id(getIntent().getIntExtra("storeId", 0));
        refreshData();
    }

    @Override
    protected BaseApi getPageApi(int currpage) {
        // Same object each time; only the page number changes.
        storeprosApi.setCurrpage(currpage);
        return storeprosApi;
    }
}
