package com.fenrenix.wanfuMall.mvvm.category.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import com.fenrenix.wanfuMall.mvvm.category.service.SearchApi;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiGoodDetailActivity;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品列表：stype 2 按关键字搜索，其他按三级分类 thirdId；可按销量、价格排序，每页 10 条
 */
public class GoodsSearchActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    private SearchApi searchApi;
    private GoodsSearchAdapter goodsSearchAdapter;
    private List<GoodSearch> goodsList;
    private int currpage;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_search;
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
        toolbar.setNavigationOnClickListener(view -> AppManager.getAppManager().finishActivity(GoodsSearchActivity.class));
        btn_search.setOnClickListener(view -> {
            searchApi.setSkey(gtr(edt_search));
            refreshData();
        });
        // 销量从高到低；价格第一次从低到高，再点一次反过来
        tv_sales.setOnClickListener(view -> sort("desc", null));
        tv_price.setOnClickListener(view -> sort(null, "asc".equals(searchApi.getSfee()) ? "desc" : "asc"));
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> loadData());
        ldl.setRefreshListener(view -> refreshData());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, FzhiGoodDetailActivity.class);
            intent.putExtra("seqid", goodsList.get(position).getSeqid());
            startActivity(intent);
        });
    }

    private void sort(String sales, String sfee) {
        searchApi.setSales(sales);
        searchApi.setSfee(sfee);
        tv_sales.setText(sales == null ? "销量" : "销量↓");
        tv_price.setText(sfee == null ? "价格" : "asc".equals(sfee) ? "价格↑" : "价格↓");
        refreshData();
    }

    private void refreshData() {
        currpage = 1;
        loadData();
    }

    private void loadData() {
        searchApi.setCurrpage(currpage);
        searchApi.start(new SimpleResultCallback() {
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
        if (searchApi != null) {
            searchApi.stop();
        }
    }
}
