/*
 * Loads the whole fabric category tree in one request, fills the left list with its second-level
 * entries and shows the first entry's third-level entries in the right grid. select keeps the two
 * panes in step: it moves the selected flag, refills the grid's list from the chosen entry and
 * switches the load-state layout between content and empty. Tapping a grid cell opens
 * GoodsSearchActivity for that third-level id.
 */
package com.fenrenix.wanfuMall.mvvm.category.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseFragment;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.category.adapter.CategoryOneAdapter;
import com.fenrenix.wanfuMall.mvvm.category.adapter.CategoryTwoAdapter;
import com.fenrenix.wanfuMall.mvvm.category.model.ThreeFzhi;
import com.fenrenix.wanfuMall.mvvm.category.model.TwoFzhi;
import com.fenrenix.wanfuMall.mvvm.category.service.CategoryApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 面料分类：左侧二级分类，右侧所选二级的三级分类
 */
public class CategoryFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    /**
     * Both lists are the adapters' own backing lists, so they are only cleared and refilled, never
     * reassigned.
     */
    private List<TwoFzhi> twoList = new ArrayList<>();
    private List<ThreeFzhi> threeList = new ArrayList<>();
    private CategoryOneAdapter categoryOneAdapter;
    private CategoryTwoAdapter categoryTwoAdapter;
    private CategoryApi categoryApi;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initView(View view) {
        ldl.setBindView(gridview);
        categoryOneAdapter = new CategoryOneAdapter(mActivity, twoList, R.layout.item_category_one);
        listView.setAdapter(categoryOneAdapter);
        categoryTwoAdapter = new CategoryTwoAdapter(mActivity, threeList, R.layout.item_category_two);
        gridview.setAdapter(categoryTwoAdapter);
    }

    @Override
    public void initData(View view) {
        loadData();
    }

    @Override
    public void setListener(View view) {
        listView.setOnItemClickListener((parent, view1, position, id) -> select(position));
        gridview.setOnItemClickListener((parent, view1, position, id) -> {
            Intent intent = new Intent(mActivity, GoodsSearchActivity.class);
            // Any stype but 2 makes GoodsSearchActivity hide its search box and list by thirdId.
            intent.putExtra("stype", 0);
            intent.putExtra("thirdId", threeList.get(position).getSeqid());
            startActivity(intent);
        });
        // The load-state layout's retry reruns the same request.
        ldl.setRefreshListener(v -> loadData());
    }

    private void loadData() {
        // One CategoryApi is kept across retries so onDestroy can stop the request in flight.
        if (categoryApi == null) {
            categoryApi = new CategoryApi();
        }
        categoryApi.setStype("fzhi");
        categoryApi.start(new SimpleResultCallback() {
            @Override
            public void onBeforeRequest(Request request) {
                ldl.showLoading();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ldl.showError();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ldl.showError();
            }

            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                // Only recode 0000 counts as success; any other code shows the error state and
                // leaves both lists as they were.
                if ("0000".equals(jsonObject.getString("recode"))) {
                    twoList.clear();
                    twoList.addAll(JSONObject.parseArray(jsonObject.getJSONObject("result").getString("twoFzList"), TwoFzhi.class));
                    categoryOneAdapter.notifyDataSetChanged();
                    // Selects the first entry; if twoFzList came back empty, select clears the
                    // grid and shows the empty state.
                    select(0);
                } else {
                    ldl.showError();
                }
            }
        });
    }

    /**
     * 选中第 position 个二级分类并显示其三级分类
     */
    private void select(int position) {
        threeList.clear();
        for (int i = 0; i < twoList.size(); i++) {
            // Exactly one entry ends up selected, or none when position is past the end.
            twoList.get(i).setSelected(i == position);
        }
        // The guard covers an empty tree, where select(0) has no entry to read.
        if (position < twoList.size()) {
            threeList.addAll(twoList.get(position).getThreeList());
        }
        categoryOneAdapter.notifyDataSetChanged();
        categoryTwoAdapter.notifyDataSetChanged();
        // A selected entry with no third-level entries shows the empty state.
        if (threeList.isEmpty()) {
            ldl.showEmpty();
        } else {
            ldl.showSuccess();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the last request, if one was ever started.
        if (categoryApi != null) {
            categoryApi.stop();
        }
    }
}
