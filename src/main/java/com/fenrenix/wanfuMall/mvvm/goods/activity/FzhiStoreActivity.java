package com.fenrenix.wanfuMall.mvvm.goods.activity;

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
import com.fenrenix.wanfuMall.mvvm.category.adapter.GoodsSearchAdapter;
import com.fenrenix.wanfuMall.mvvm.category.model.GoodSearch;
import com.fenrenix.wanfuMall.mvvm.goods.service.StoreprosApi;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 店铺的面料商品，标题为店铺名，每页 10 条
 */
public class FzhiStoreActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    private StoreprosApi storeprosApi;
    private GoodsSearchAdapter goodsSearchAdapter;
    private List<GoodSearch> goodsList;
    private int currpage;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fzhi_store;
    }

    @Override
    protected void initView() {
        ldl.setBindView(listView);
        goodsList = new ArrayList<>();
        goodsSearchAdapter = new GoodsSearchAdapter(context, goodsList);
        listView.setAdapter(goodsSearchAdapter);
    }

    @Override
    protected void initData() {
        toolbar.setTitle(getIntent().getStringExtra("storeName"));
        storeprosApi = new StoreprosApi();
        storeprosApi.setStore_id(getIntent().getIntExtra("storeId", 0));
        refreshData();
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(view -> AppManager.getAppManager().finishActivity(FzhiStoreActivity.class));
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> loadData());
        ldl.setRefreshListener(view -> refreshData());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, FzhiGoodDetailActivity.class);
            intent.putExtra("seqid", goodsList.get(position).getSeqid());
            startActivity(intent);
        });
    }

    private void refreshData() {
        currpage = 1;
        loadData();
    }

    private void loadData() {
        storeprosApi.setCurrpage(currpage);
        storeprosApi.start(new SimpleResultCallback() {
            @Override
            public void onBeforeRequest(Request request) {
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
                if (!"0000".equals(jsonObject.getString("recode"))) {
                    showError();
                    return;
                }
                refreshLayout.finishRefresh();
                List<GoodSearch> list = JSONArray.parseArray(jsonObject.getString("result"), GoodSearch.class);
                if (currpage == 1) {
                    goodsList.clear();
                }
                goodsList.addAll(list);
                goodsSearchAdapter.notifyDataSetChanged();
                if (list.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                currpage += 1;
                if (goodsList.isEmpty()) {
                    ldl.showEmpty();
                } else {
                    ldl.showSuccess();
                }
            }
        });
    }

    private void showError() {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ldl.showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (storeprosApi != null) {
            storeprosApi.stop();
        }
    }
}
