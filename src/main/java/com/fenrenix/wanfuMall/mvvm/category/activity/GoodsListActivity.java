/*
 * Shows a paged goods list held in goodsList and drawn by GoodsSearchAdapter, with LoadDataLayout
 * switching between loading, empty, error and content states. refreshData stops the running
 * request, resets currpage to 1 and calls loadData, which asks the subclass for the request of the
 * current page. A success replaces the list on page 1 or appends on later pages, then advances
 * currpage. A tap opens a fabric or clothing detail page chosen by stype, passing seqid. Nothing
 * here starts the first load, so a subclass has to call refreshData, for instance from initData.
 */
package com.fenrenix.wanfuMall.mvvm.category.activity;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.base.BaseApi;
import com.fenrenix.wanfuMall.mvvm.category.adapter.GoodsSearchAdapter;
import com.fenrenix.wanfuMall.mvvm.category.model.GoodSearch;
import com.fenrenix.wanfuMall.mvvm.goods.activity.ClothGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiGoodDetailActivity;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 分页的商品列表：下拉刷新、上拉加载，每页 10 条，点商品进面料或成衣详情；子类给出布局和分页的接口
 */
public abstract class GoodsListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    /**
     * Kept so refreshData and onDestroy can stop the latest request.
     */
    private BaseApi pageApi;
    private GoodsSearchAdapter goodsSearchAdapter;
    private List<GoodSearch> goodsList;
    /**
     * Next page to request. It stays 0 until refreshData sets it to 1, and each successful
     * response adds one.
     */
    private int currpage;

    /**
     * 设好页码，返回要请求的接口
     */
    protected abstract BaseApi getPageApi(int currpage);

    @Override
    protected void initView() {
        ldl.setBindView(listView);
        goodsList = new ArrayList<>();
        goodsSearchAdapter = new GoodsSearchAdapter(context, goodsList);
        listView.setAdapter(goodsSearchAdapter);
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(view -> AppManager.getAppManager().finishActivity(getClass()));
        // Pull-down and the LoadDataLayout retry both restart from page 1, while pull-up continues
        // from currpage.
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> loadData());
        ldl.setRefreshListener(view -> refreshData());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // stype 1 是面料（见 GoodSearch.getFee），其余是成衣
            Intent intent = new Intent(context, goodsList.get(position).getStype() == 1 ? FzhiGoodDetailActivity.class : ClothGoodDetailActivity.class);
            // position indexes goodsList directly because the adapter was built on this same list.
            intent.putExtra("seqid", goodsList.get(position).getSeqid());
            startActivity(intent);
        });
    }

    protected void refreshData() {
        if (pageApi != null) {
            // Asks the previous request to stop before the page number is reset.
            pageApi.stop();
        }
        currpage = 1;
        loadData();
    }

    private void loadData() {
        // A new request object is taken for every page, so pageApi always names the latest one.
        pageApi = getPageApi(currpage);
        pageApi.start(new SimpleResultCallback() {
            @Override
            public void onBeforeRequest(Request request) {
                // The full loading state shows only while nothing is listed yet.
                if (goodsList.isEmpty()) {
                    ldl.showLoading();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                showError();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                showError();
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                // A recode other than "0000" is handled like a network failure: refresh and
                // load-more both end as failed, and the error state shows.
                if (!"0000".equals(jsonObject.getString("recode"))) {
                    showError();
                    return;
                }
                refreshLayout.finishRefresh();
                List<GoodSearch> list = JSONArray.parseArray(jsonObject.getString("result"), GoodSearch.class);
                // Page 1 replaces the list; later pages append.
                if (currpage == 1) {
                    goodsList.clear();
                }
                goodsList.addAll(list);
                goodsSearchAdapter.notifyDataSetChanged();
                // A short page means the end. For example, 7 items on page 3 stops further
                // load-more, while exactly 10 keeps it on, so a final page of exactly 10 needs one
                // more request returning fewer than 10 to end.
                if (list.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Advanced only after a success, so a failed load asks for the same page again.
                currpage += 1;
                // This checks the whole list, not this page, so an empty page 3 keeps the earlier
                // items on screen.
                if (goodsList.isEmpty()) {
                    ldl.showEmpty();
                } else {
                    ldl.showSuccess();
                }
            }
        });
    }

    private void showError() {
        // Both are ended as failed because the shared callback does not know which gesture started
        // the request.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ldl.showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the current request to stop when the page closes.
        if (pageApi != null) {
            pageApi.stop();
        }
    }
}
