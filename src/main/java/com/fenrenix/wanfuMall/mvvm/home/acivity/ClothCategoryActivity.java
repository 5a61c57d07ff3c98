/*
 * Shows clothing categories in two linked panes: a list of second-level entries, and a grid of the
 * third-level entries of the selected one. loadData fetches the tree with the "clothes" type,
 * replaces twoList and selects the first entry. select marks one entry, copies its children into
 * threeList and refreshes both adapters. Meanwhile the LoadDataLayout shows loading, error, empty
 * or content. Both lists are owned here and changed in place, because the adapters were built on
 * these same instances.
 */
package com.fenrenix.wanfuMall.mvvm.home.acivity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.category.model.ThreeClothes;
import com.fenrenix.wanfuMall.mvvm.category.model.TwoClothes;
import com.fenrenix.wanfuMall.mvvm.category.service.CategoryApi;
import com.fenrenix.wanfuMall.mvvm.home.adapter.CategoryClothOneAdapter;
import com.fenrenix.wanfuMall.mvvm.home.adapter.CategoryClothTwoAdapter;
import com.fenrenix.wanfuMall.sys.AppManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 服装分类：左侧二级分类，右侧所选二级的三级分类
 */
public class ClothCategoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    private List<TwoClothes> twoList = new ArrayList<>();
    private List<ThreeClothes> threeList = new ArrayList<>();
    private CategoryClothOneAdapter categoryClothOneAdapter;
    private CategoryClothTwoAdapter categoryClothTwoAdapter;
    private CategoryApi categoryApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cloth_category;
    }

    @Override
    protected void initView() {
        ldl.setBindView(gridview);
        categoryClothOneAdapter = new CategoryClothOneAdapter(context, twoList, R.layout.item_category_one);
        listView.setAdapter(categoryClothOneAdapter);
        categoryClothTwoAdapter = new CategoryClothTwoAdapter(context, threeList, R.layout.item_category_two);
        gridview.setAdapter(categoryClothTwoAdapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(view -> AppManager.getAppManager().finishActivity(ClothCategoryActivity.class));
        listView.setOnItemClickListener((parent, view, position, id) -> select(position));
        // position indexes threeList, which is what the grid shows, so the two stay in step as
        // long as threeList changes only inside select.
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, GoodsSearchActivity.class);
            intent.putExtra("stype", 1);
            intent.putExtra("thirdId", threeList.get(position).getSeqid());
            startActivity(intent);
        });
        // Retry calls loadData again, which reuses the same CategoryApi instance.
        ldl.setRefreshListener(view -> loadData());
    }

    private void loadData() {
        // Created on first use and kept, so retries reuse one instance and onDestroy can stop the
        // same one.
        if (categoryApi == null) {
            categoryApi = new CategoryApi();
        }
        categoryApi.setStype("clothes");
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
                // Only recode "0000" counts as success. Any other code, a failure or an error ends
                // in the error state.
                if ("0000".equals(jsonObject.getString("recode"))) {
                    twoList.clear();
                    twoList.addAll(JSONObject.parseArray(jsonObject.getJSONObject("result").getString("twoClothesList"), TwoClothes.class));
                    // If twoList came back empty, select(0) still refreshes both adapters and
                    // shows the empty state, because 0 is not below a size of 0 and nothing is
                    // copied.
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
        // Cleared first, so a position out of range leaves the grid empty instead of showing the
        // old entries.
        threeList.clear();
        for (int i = 0; i < twoList.size(); i++) {
            // Every entry is rewritten, so exactly one is marked when position is in range and
            // none otherwise. For example, position 2 of 4 marks only index 2.
            twoList.get(i).setSelected(i == position);
        }
        if (position < twoList.size()) {
            threeList.addAll(twoList.get(position).getThreeList());
        }
        categoryClothOneAdapter.notifyDataSetChanged();
        categoryClothTwoAdapter.notifyDataSetChanged();
        // The empty state depends only on the third level: a selected entry with no children shows
        // empty even when the left list has items.
        if (threeList.isEmpty()) {
            ldl.showEmpty();
        } else {
            ldl.showSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // categoryApi is null if loadData never ran; otherwise stop is called on the same instance
        // that started the request.
        if (categoryApi != null) {
            categoryApi.stop();
        }
    }
}
