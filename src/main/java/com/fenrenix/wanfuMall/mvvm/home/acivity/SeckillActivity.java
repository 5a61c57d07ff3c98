/*
 * Shows a paged list of seckill goods with pull-to-refresh and load-more. refreshData() resets
 * currpage to 1 and empties skillGoodList, then loadData() asks SkillApi for that page. Each
 * successful page is appended to the same list, and currpage advances only when the list has
 * items. LoadDataLayout switches between loading, empty, error and content states, and a page with
 * fewer than 15 goods tells the refresh layout there is no more data.
 */
package com.fenrenix.wanfuMall.mvvm.home.acivity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.home.adapter.SeckillAdapter;
import com.fenrenix.wanfuMall.mvvm.home.model.SkillGood;
import com.fenrenix.wanfuMall.mvvm.home.service.SkillApi;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.fenrenix.wanfuMall.tools.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 限时秒杀
 */
public class SeckillActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.ldl)
	LoadDataLayout ldl;

	/**
	 * Created on the first load. Creating it is also the only time the full-screen loading state
	 * is shown.
	 */
	private SkillApi skillApi;
	private SeckillAdapter seckillAdapter;
	private List<SkillGood>skillGoodList;

	/**
	 * Page number sent with the next request. It starts at 1 on every refresh.
	 */
	private int currpage;

	@Override
	protected void initView() {
		ldl.setBindView(listView);
		skillGoodList = new ArrayList<>();
		seckillAdapter = new SeckillAdapter(context,skillGoodList);
		listView.setAdapter(seckillAdapter);
	}

	@Override
	protected void initData() {
		refreshData();
	}

	private void refreshData() {
		currpage = 1;
		// Removing the list from itself empties it, and the adapter sees the change before the new
		// page arrives.
		skillGoodList.removeAll(skillGoodList);
		seckillAdapter.notifyDataSetChanged();
		loadData();
	}

	@Override
	protected void setListener() {
		toolbar.setNavigationOnClickListener(view -> AppManager.getAppManager().finishActivity(SeckillActivity.class));
		refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
		refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());
		// The retry action in the error and empty views starts again from page 1.
		ldl.setRefreshListener(v -> refreshData());
	}

	private void loadData() {
		if (null == skillApi) {
			skillApi = new SkillApi();
			ldl.showLoading();
		}
		skillApi.setCurrpage(currpage);
		skillApi.start(new ResultCallback() {
			@Override
			public void onFailure(Request request, Exception exception) {
				// Both indicators are stopped because the callback cannot tell whether a refresh
				// or a load-more started the request.
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				ldl.showError();
			}

			@Override
			public void onResponse(String response) {
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				try {
					JSONObject jsonObject = JSONObject.parseObject(response);
					if ("0000".equals(jsonObject.getString("recode"))){
						List<SkillGood>pageGoods = JSONArray.parseArray(jsonObject.getString("result"),SkillGood.class);
						// A page of 15 keeps load-more enabled. A page of 7 marks the end of the
						// data.
						if (pageGoods.size()<15){
							refreshLayout.finishLoadMoreWithNoMoreData();
						}
						skillGoodList.addAll(pageGoods);
						seckillAdapter.notifyDataSetChanged();
						// An empty list after appending means page 1 returned nothing, so currpage
						// stays at 1. Otherwise it advances, for example from 1 to 2.
						if (skillGoodList.size()==0){
							ldl.showEmpty();
						}else {
							currpage += 1;
							ldl.showSuccess();
						}
					} else {
						// Any code other than "0000" shows the error view, even when earlier pages
						// are already listed.
						ldl.showError();
					}
				} catch (Exception e) {
					ldl.showError();
					LogUtil.i("09090909 "+e.getMessage());
				}
			}

			@Override
			public void onError(Response response, int code, Exception exception) {
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				ldl.showError();
			}

			@Override
			public void onBeforeRequest(Request request) {
			}
		});
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_seckill;
	}

	/**
	 * Stops any request still running so its callback does not update this finished screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != skillApi){
			skillApi.stop();
		}
	}
}
