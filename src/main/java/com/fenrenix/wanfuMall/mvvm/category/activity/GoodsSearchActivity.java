/*
 * Holds one SearchApi for the life of the screen, filled from the launching intent. Every user
 * action edits that request and calls refreshData, and the parent list reads it back through
 * getPageApi with the page number stamped in. Because the object is reused, the keyword and the
 * chosen sort survive paging and later refreshes.
 */
package com.fenrenix.wanfuMall.mvvm.category.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;
import com.fenrenix.wanfuMall.mvvm.category.service.SearchApi;

/**
 * 商品列表：stype 2 按关键字搜索，其他按三级分类 thirdId；可按销量、价格排序，每页 10 条
 */
public class GoodsSearchActivity extends GoodsListActivity {

    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_price)
    TextView tv_price;

    private SearchApi searchApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initData() {
        searchApi = new SearchApi();
        searchApi.setStype(getIntent().getIntExtra("stype", 0));
        searchApi.setThird_id(getIntent().getIntExtra("thirdId", 0));
        // 只有关键字搜索显示搜索框
        if (searchApi.getStype() != 2) {
            edt_search.setVisibility(View.GONE);
            btn_search.setVisibility(View.GONE);
            toolbar.setTitle("商品列表");
        }
        refreshData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        btn_search.setOnClickListener(view -> {
            searchApi.setSkey(gtr(edt_search));
            refreshData();
        });
        // 销量从高到低；价格第一次从低到高，再点一次反过来
        tv_sales.setOnClickListener(view -> sort("desc", null));
        // After a sales tap sfee is null, so the next price tap starts again at asc.
        tv_price.setOnClickListener(view -> sort(null, "asc".equals(searchApi.getSfee()) ? "desc" : "asc"));
    }

    @Override
    protected BaseApi getPageApi(int currpage) {
        searchApi.setCurrpage(currpage);
        return searchApi;
    }

    /**
     * Sales and price sorts exclude each other: each caller passes one value and null for the
     * other, and the labels mark only the one still set.
     */
    private void sort(String sales, String sfee) {
        searchApi.setSales(sales);
        searchApi.setSfee(sfee);
        tv_sales.setText(sales == null ? "销量" : "销量↓");
        tv_price.setText(sfee == null ? "价格" : "asc".equals(sfee) ? "价格↑" : "价格↓");
        refreshData();
    }
}
