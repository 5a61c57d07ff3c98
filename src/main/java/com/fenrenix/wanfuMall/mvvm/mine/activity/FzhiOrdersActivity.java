/*
 * Lets the parent's initData run first, then walks the pager's adapter and sets each tab's
 * fragment to OrdersApi.TypeFzhi before selecting the requested tab.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import com.fenrenix.wanfuMall.mvvm.mine.fragment.ClothOrdersItemFragment;
import com.fenrenix.wanfuMall.mvvm.mine.service.OrdersApi;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.adapter.TitlePagerAdapter;

/**
 * 面料订单：与布衣订单相同的四个标签页，查询面料订单，打开时停在 "row" 所指的标签页（默认全部）
 */
public class FzhiOrdersActivity extends ClothOrdersActivity {

    @Override
    public void initData() {
        super.initData();
        toolbar.setTitle("面料订单");
        TitlePagerAdapter titlePagerAdapter = (TitlePagerAdapter) viewPager.getAdapter();
        // The cast expects every tab in the adapter to be a ClothOrdersItemFragment.
        for (int i = 0; i < titlePagerAdapter.getCount(); i++) {
            ((ClothOrdersItemFragment) titlePagerAdapter.getItem(i)).setStype(OrdersApi.TypeFzhi);
        }
        viewPager.setCurrentItem(getIntent().getIntExtra("row", 0));
    }
}
