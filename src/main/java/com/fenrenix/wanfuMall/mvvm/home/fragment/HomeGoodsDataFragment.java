/*
 * Loads one page of goods for a category id and level, then shows them in a two-column grid whose
 * cells open a detail screen. Callers must call setCurrentClazzId and setCurrentLv before initData
 * runs, because initData copies both into the request when it starts; a value never set is sent as
 * "0". The request object is created once and kept in a field so that onDestroy can stop it. The
 * adapter and grid are built only when the response's recode is "0000"; any other code, or an
 * exception while parsing, leaves the grid as it was.
 */
package com.fenrenix.wanfuMall.mvvm.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.common.view.SpaceItemDecoration;
import com.fenrenix.wanfuMall.mvvm.base.BaseFragment;
import com.fenrenix.wanfuMall.mvvm.goods.activity.FzhiGoodDetailActivity;
import com.fenrenix.wanfuMall.mvvm.home.adapter.HomeGoodsDataAdapter;
import com.fenrenix.wanfuMall.mvvm.home.model.HomeGoods;
import com.fenrenix.wanfuMall.mvvm.home.service.HomeGoodsApi;

import java.util.List;

public class HomeGoodsDataFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private int currentLv;
    private int currentClazzId;
    private List<HomeGoods> homeGoodsList;
    private HomeGoodsDataAdapter homeGoodsDataAdapter;
    /**
     * Kept across initData calls so that the same request is reused and onDestroy can reach it.
     */
    private HomeGoodsApi homeGoodsApi;
    @Override
    public void initView(View view) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_goods_data;
    }

    @Override
    public void setListener(View view) {

    }

    @Override
    public void initData(View view) {
        if (homeGoodsApi == null) {
            homeGoodsApi = new HomeGoodsApi();
        }
        // String concatenation turns the int into text, so for example an id of 12 is sent as
        // "12".
        homeGoodsApi.setClazz_id(""+currentClazzId);
        homeGoodsApi.setLv(""+currentLv);
        homeGoodsApi.start(new SimpleResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))) {
                        // Each element of the "result" array is bound to a HomeGoods through its
                        // snake_case setters, so the JSON keys must match those setter names.
                        homeGoodsList = JSONArray.parseArray(jsonObject.getString("result"),HomeGoods.class);
                        homeGoodsDataAdapter = new HomeGoodsDataAdapter(mActivity,homeGoodsList);
                        // The listener receives the clicked HomeGoods, and its seqid goes into the
                        // "seqid" extra that the detail screen reads.
                        homeGoodsDataAdapter.setOnItemClickListener((pos, goods) -> {
                            Intent intent = new Intent(mActivity, FzhiGoodDetailActivity.class);
                            intent.putExtra("seqid", goods.getSeqid());
                            startActivity(intent);
                        });
                        recyclerView.setAdapter(homeGoodsDataAdapter );
                        // A span count of 2 must match the column count passed to
                        // SpaceItemDecoration below, or the spacing will not line up with the
                        // columns.
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
                        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.addItemDecoration(new SpaceItemDecoration(10, 2));
                        recyclerView.setNestedScrollingEnabled(true);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    public void setCurrentLv(int currentLv) {
        this.currentLv = currentLv;
    }

    public void setCurrentClazzId(int clazz_id) {
        this.currentClazzId = clazz_id;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before initData has ever run.
        if (homeGoodsApi != null) {
            homeGoodsApi.stop();
        }
    }
}
