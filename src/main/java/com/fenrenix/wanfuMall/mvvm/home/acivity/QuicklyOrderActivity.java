/*
 * Lets the user look up one product by color code, build a list of lengths of that color to order,
 * and send the list to the quick-cart service. search() stores the result in searchColor and shows
 * the product panel. add() copies searchColor into a new SearchColor with the entered length and
 * the unit fee for its length band, then appends it to searchColorList, which the adapter
 * displays. submit() turns that list into four parallel JSON arrays and, on a success code, opens
 * CreateFzhiOrderActivity with the returned quick order number. Both request objects are created
 * on first use and stopped in onDestroy.
 */
package com.fenrenix.wanfuMall.mvvm.home.acivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.common.view.NoScrollListView;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.home.adapter.QuicklyOrderAdapter;
import com.fenrenix.wanfuMall.mvvm.home.model.SearchColor;
import com.fenrenix.wanfuMall.mvvm.home.service.SearchByColorApi;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateFzhiOrderActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.service.AddquickcartApi;
import com.fenrenix.wanfuMall.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 快速下单方式，一键下单
 */
public class QuicklyOrderActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.iv_pic)
	ImageView iv_pic;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_content)
	TextView tv_content;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.rl_search)
	RelativeLayout rl_search;
	@BindView(R.id.ll_m)
	LinearLayout ll_m;
	@BindView(R.id.ll_list)
	LinearLayout ll_list;
	@BindView(R.id.edt_m)
	EditText edt_m;
	@BindView(R.id.edt_color)
	EditText edt_color;
	@BindView(R.id.listView)
	NoScrollListView listView;
	@BindView(R.id.btn_submit)
	Button btn_submit;
	@BindView(R.id.tv_prompt)
	TextView tv_prompt;

	/**
	 * Created on the first search and reused for later ones.
	 */
	private SearchByColorApi searchByColorApi;
	/**
	 * Created on the first submit and reused for later ones.
	 */
	private AddquickcartApi addquickcartApi;

	/**
	 * Last successful search result. It is null until a search succeeds, and add() refuses to run
	 * while it is null.
	 */
	private SearchColor searchColor;
	/**
	 * Items waiting to be submitted. The adapter was built with this list, so the code changes it
	 * in place and calls notifyDataSetChanged after each change.
	 */
	private List<SearchColor> searchColorList;
	private QuicklyOrderAdapter quicklyOrderAdapter;

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		// setListener dereferences quicklyOrderAdapter, so it depends on this method having run
		// first.
		searchColorList = new ArrayList<>();
		quicklyOrderAdapter = new QuicklyOrderAdapter(context,searchColorList);
		listView.setAdapter(quicklyOrderAdapter);
	}

	@Override
	protected void setListener() {
		toolbar.setNavigationOnClickListener(view -> finish());
		// Row callback from the adapter. List.remove(Object) drops the first element equal to the
		// tapped item, and the submit button is hidden once nothing is left.
		quicklyOrderAdapter.setOnQuicklyOrderClickListener(color -> {
			searchColorList.remove(color);
			quicklyOrderAdapter.notifyDataSetChanged();
			if (searchColorList.size()==0){
				btn_submit.setVisibility(View.GONE);
			}
		});
	}

	@OnClick({R.id.btn_search, R.id.btn_add,R.id.btn_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_add:
				add();
				break;
			case R.id.btn_search:
				search();
				break;
			case R.id.btn_submit:
				submit();
				break;
			default:
				break;
		}
	}

	/**
	 * The entry is a copy of searchColor, so a later search does not change items already in the
	 * list.
	 */
	private void add() {
		if (null == searchColor) {
			showPopupView("请根据色号搜索商铺");
			return;
		}
		String v_m = edt_m.getText().toString();
		// The text must pass the integer check before it is parsed as a float, so fractional
		// lengths never reach the band checks.
		if (!StringUtil.isInteger(v_m)) {
			showPopupView("请输入整数类型!");
			return;
		}
		float roll_length = Float.valueOf(v_m);
		if (roll_length < 1) {
			showPopupView("下单米数至少1米");
			return;
		}
		//加入一键下单list
		SearchColor searchColor1 = new SearchColor();
		searchColor1.setSeqid(searchColor.getSeqid());
		searchColor1.setColor_v(searchColor.getColor_v());
		searchColor1.setPro_name(searchColor.getPro_name());
		// The length picks the fee band: 5 m uses custom_fee, 50 m uses all_fee and 150 m uses
		// single_fee. If the chosen fee is zero or less, a message is shown and nothing is added.
		if (roll_length >=1 && roll_length <=9){
			if (searchColor.getCustom_fee()>0){
				searchColor1.setNormalFee(searchColor.getCustom_fee());
			}else {
				showPopupView("1-9米区间价格为0无法下单");
				return;
			}
		}
		if (roll_length >=10 && roll_length <=99){
			if (searchColor.getAll_fee()>0){
				searchColor1.setNormalFee(searchColor.getAll_fee());
			}else {
				showPopupView("10-99米区间价格为0无法下单");
				return;
			}
		}
		if (roll_length >=100){
			if (searchColor.getSingle_fee()>0){
				searchColor1.setNormalFee(searchColor.getSingle_fee());
			}else {
				showPopupView("100米以上区间价格为0无法下单");
				return;
			}
		}

		// The submit button is shown as soon as the list has at least one item.
		btn_submit.setVisibility(View.VISIBLE);
		searchColor1.setVRollLength(roll_length);
		searchColorList.add(searchColor1);
		quicklyOrderAdapter.notifyDataSetChanged();
	}

	private void submit() {
		if (searchColorList.size()==0){
			showPopupView("没有清单可以提交");
			return;
		}
		if (null == addquickcartApi) {
			addquickcartApi = new AddquickcartApi();
		}
		List<Integer> proIds = new ArrayList<>();
		List<String> color_vs = new ArrayList<>();
		List<Float> roll_lengths = new ArrayList<>();
		List<Float> unit_fees = new ArrayList<>();
		// All four lists are filled in the same order, so index i in each array describes the same
		// order line.
		for (SearchColor s : searchColorList) {
			proIds.add(s.getSeqid());
			color_vs.add(s.getColor_v());
			roll_lengths.add(s.getVRollLength());
			unit_fees.add(s.getNormalFee());
		}
		addquickcartApi.setProids(JSONArray.toJSONString(proIds));
		addquickcartApi.setColor_vs(JSONArray.toJSONString(color_vs));
		addquickcartApi.setRoll_lengths(JSONArray.toJSONString(roll_lengths));
		addquickcartApi.setUnit_fees(JSONArray.toJSONString(unit_fees));
		addquickcartApi.start(new DialogProgressCallBack(context) {
			@Override
			public void onFailure(Request request, Exception exception) {
				super.onFailure(request, exception);
				showToast("网络错误");
			}

			@Override
			public void onResponse(String response) {
				super.onResponse(response);
				try {
					JSONObject jsonObject = JSONObject.parseObject(response);
					// "0000" is the success code. Its result field holds the quick order number,
					// which is passed on with an empty card_ids value and order_type "1".
					if ("0000".equals(jsonObject.getString("recode"))) {
						String quickOrderNo = jsonObject.getString("result");
						Intent intent = new Intent(context, CreateFzhiOrderActivity.class);
						intent.putExtra("card_ids", "");
						intent.putExtra("order_type", "1");
						intent.putExtra("quick_order_no", quickOrderNo);
						startActivity(intent);

					} else {
						showPopupView(jsonObject.getString("msg"));
					}
				} catch (Exception e) {
					showToast("error:" + e.getMessage());
				}
			}

			@Override
			public void onError(Response response, int code, Exception exception) {
				super.onError(response, code, exception);
				showToast("服务器繁忙");
			}
		});

	}


	private void search() {
		String s = edt_color.getText().toString();
		// Input must be non-empty and at least two characters long before any request is sent.
		if (isNull(s)) {
			showPopupView("请输入色号");
			return;
		}
		if (s.length() < 2) {
			showPopupView("色号太短，重新输入!(至少2个字)");
			return;
		}
		if (null == searchByColorApi) {
			searchByColorApi = new SearchByColorApi();
		}
		searchByColorApi.setScolor_v(s);
		searchByColorApi.start(new DialogProgressCallBack(context,"正在搜索...") {
			@Override
			public void onFailure(Request request, Exception exception) {
				super.onFailure(request, exception);
				showToast("网络错误");
			}

			@Override
			public void onResponse(String response) {
				super.onResponse(response);
				try {
					JSONObject jsonObject = JSONObject.parseObject(response);
					if ("0000".equals(jsonObject.getString("recode"))) {
						// A successful search replaces searchColor and makes the product, prompt
						// and length-input panels visible.
						searchColor = JSONObject.parseObject(jsonObject.getString("result"),SearchColor.class);
						ll_list.setVisibility(View.VISIBLE);
						rl_search.setVisibility(View.VISIBLE);
						tv_prompt.setVisibility(View.VISIBLE);
						ll_m.setVisibility(View.VISIBLE);

						tv_title.setText(searchColor.getPro_name());
						// Prices are formatted to two decimals, so a roll_fee of 12.5 shows as
						// "12.50".
						tv_content.setText(String.format("色号:%s, 单价:¥%.2f元/米", searchColor.getColor_v(), searchColor.getRoll_fee()));
						tv_price.setText(String.format("开剪价：%.2f元/米起", searchColor.getCustom_fee()));
						// Shows the same three fee bands that add() uses to choose an item's unit
						// fee.
						tv_prompt.setText(String.format("1-9米:¥%.1f   10-99米:¥%.1f   100米以上:¥%.1f", searchColor.getCustom_fee(), searchColor.getAll_fee(), searchColor.getSingle_fee()));

						// Only the first image is loaded. If the list is empty, iv_pic keeps its
						// current content.
						if (searchColor.getProImgsList().size() > 0) {
							Glide.with(context).load(searchColor.getProImgsList().get(0)).into(iv_pic);
						}
					} else {
						showPopupView(jsonObject.getString("msg"));
					}
				} catch (Exception e) {
					showToast("error:" + e.getMessage());
				}
			}

			@Override
			public void onError(Response response, int code, Exception exception) {
				super.onError(response, code, exception);
				showToast("服务器繁忙");
			}
		});

	}


	@Override
	protected int setLayoutId() {
		return R.layout.activity_quickly_order;
	}

	/**
	 * Stops any request still running so its callback does not touch this finished screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != addquickcartApi) {
			addquickcartApi.stop();
		}
		if (null != searchByColorApi) {
			searchByColorApi.stop();
		}
	}
}
