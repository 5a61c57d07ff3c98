/*
 * Manages the user's delivery addresses on one screen that switches between a list and an edit
 * form. Adding, editing, setting the default and deleting all go through opt, which fills an
 * OptAddressApi from the form fields and the picked region. Every request, including the first
 * load, ends in listCallBack, which replaces addressList, refreshes the adapter and returns to the
 * list. editAddress and province, city and area are state shared by the form, the region picker
 * and opt.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.common.model.RegionInfo;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.mine.adapter.AddressAdapter;
import com.fenrenix.wanfuMall.mvvm.mine.model.MyAddress;
import com.fenrenix.wanfuMall.mvvm.mine.service.MyAddressApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.OptAddressApi;
import com.fenrenix.wanfuMall.mvvm.mine.view.AddressPickerPopup;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 收货地址：列表、新增/编辑、设为默认、删除；带 "stye" 打开时点选地址作为 "address" 返回
 */
public class AddressActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.btn_add)
	Button btn_add;
	@BindView(R.id.ll_edit)
	LinearLayout ll_edit;
	@BindView(R.id.edt_name)
	EditText edt_name;
	@BindView(R.id.edt_phone)
	EditText edt_phone;
	@BindView(R.id.tv_region)
	TextView tv_region;
	@BindView(R.id.edt_address)
	EditText edt_address;

	private List<MyAddress> addressList;
	private AddressAdapter addressAdapter;
	//编辑中的地址，新增时为 null
	private MyAddress editAddress;
	/**
	 * The region chosen for the form, set only through setRegion so the label and the values sent
	 * always agree; any of the three may be null.
	 */
	private String province, city, area;

	@Override
	protected void initView() {
		addressList = new ArrayList<>();
		addressAdapter = new AddressAdapter(context, addressList);
		listView.setAdapter(addressAdapter);
	}

	@Override
	protected void initData() {
		new MyAddressApi().start(listCallBack());
	}

	@Override
	protected void setListener() {
		// Back from the form returns to the list without saving; back from the list closes the
		// screen.
		toolbar.setNavigationOnClickListener(view -> {
			if (ll_edit.getVisibility() == View.VISIBLE) {
				showEdit(false);
			} else {
				finish();
			}
		});
		listView.setOnItemClickListener((parent, view, position, id) -> {
			MyAddress myAddress = addressList.get(position);
			//选择地址
			if (getIntent().hasExtra("stye")) {
				setResult(RESULT_OK, new Intent().putExtra("address", myAddress));
				finish();
				return;
			}
			// Remembering the tapped address makes the next save an edit of its seqid.
			editAddress = myAddress;
			edt_name.setText(myAddress.getGet_name());
			edt_phone.setText(myAddress.getPhone());
			edt_address.setText(myAddress.getAddress());
			setRegion(myAddress.getProvince(), myAddress.getCity(), myAddress.getArea());
			showEdit(true);
		});
		addressAdapter.setOnAddressClickListener(new AddressAdapter.OnAddressClickListener() {
			@Override
			public void defaultClick(MyAddress myAddress) {
				// Setting the default and deleting also go through opt, so they send whatever the
				// form fields hold at that moment along with the address id.
				opt(OptAddressApi.TypeOptDefault, myAddress);
			}

			@Override
			public void deleteClick(MyAddress myAddress) {
				// Deletion runs only after the user confirms; cancel does nothing.
				new XPopup.Builder(context).asConfirm("提示", "确定删除该地址？", "取消", "确定",
						() -> opt(OptAddressApi.TypeOptDel, myAddress), null, false).show();
			}
		});
	}

	@OnClick({R.id.btn_add, R.id.tv_region, R.id.btn_save})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_add:
				// Clearing editAddress makes the next save add a new address instead of editing
				// the last one opened.
				editAddress = null;
				edt_name.setText("");
				edt_phone.setText("");
				edt_address.setText("");
				setRegion(null, null, null);
				showEdit(true);
				break;
			case R.id.tv_region:
				new XPopup.Builder(context).asCustom(new AddressPickerPopup(context)
						.setAddressPickerListener(new AddressPickerPopup.AddressPickerListener() {
							@Override
							public void onCityConfirm(RegionInfo province, RegionInfo city, RegionInfo area, View pickView) {
								// A null region from the picker passes through name as null and is
								// sent as null in opt.
								setRegion(name(province), name(city), name(area));
							}

							@Override
							public void onCityChange(String province, String city, String area) {
							}
						})).show();
				break;
			case R.id.btn_save:
				// Whether this is an add or an edit rests only on whether editAddress is null.
				opt(editAddress == null ? OptAddressApi.TypeOptAdd : OptAddressApi.TypeOptEdit, editAddress);
				break;
			default:
				break;
		}
	}

	private static String name(RegionInfo regionInfo) {
		return regionInfo == null ? null : regionInfo.getName();
	}

	private void setRegion(String province, String city, String area) {
		this.province = province;
		this.city = city;
		this.area = area;
		StringBuilder sb = new StringBuilder();
		for (String s : new String[]{province, city, area}) {
			// For names A, B and C the builder holds "A B C " and trim drops the last space.
			if (!isNull(s)) {
				sb.append(s).append(" ");
			}
		}
		tv_region.setText(sb.toString().trim());
	}

	private void showEdit(boolean edit) {
		ll_edit.setVisibility(edit ? View.VISIBLE : View.GONE);
		listView.setVisibility(edit ? View.GONE : View.VISIBLE);
		btn_add.setVisibility(edit ? View.GONE : View.VISIBLE);
	}

	private void opt(int stype, MyAddress myAddress) {
		OptAddressApi optAddressApi = new OptAddressApi();
		optAddressApi.setStype(stype);
		// An add passes null, so no id is set. The other operations send the address's seqid as a
		// string.
		if (null != myAddress) {
			optAddressApi.setAddId(myAddress.getSeqid() + "");
		}
		optAddressApi.setGetName(gtr(edt_name));
		optAddressApi.setPhone(gtr(edt_phone));
		optAddressApi.setProvince(province);
		optAddressApi.setCity(city);
		optAddressApi.setArea(area);
		optAddressApi.setAddress(gtr(edt_address));
		// A new OptAddressApi is made for each call, and nothing keeps it to stop later.
		optAddressApi.start(listCallBack());
	}

	/**
	 * myaddress 与 updateaddr 都返回用户的地址列表
	 */
	private ResultCallback listCallBack() {
		return new DialogProgressCallBack(context) {
			@Override
			public void onFailure(Request request, Exception exception) {
				super.onFailure(request, exception);
				showToast("网络错误");
			}

			@Override
			public void onResponse(String response) {
				// The base callback's own handling runs first, before the response is parsed.
				super.onResponse(response);
				JSONObject jsonObject = JSONObject.parseObject(response);
				if ("0000".equals(jsonObject.getString("recode"))) {
					addressList.clear();
					// result must be a JSON array of addresses. The list is replaced, not merged,
					// so a deleted address disappears.
					addressList.addAll(JSONObject.parseArray(jsonObject.getString("result"), MyAddress.class));
					addressAdapter.notifyDataSetChanged();
					// A successful add or edit closes the form. When recode is not "0000", the
					// form stays open with its input.
					showEdit(false);
				} else {
					showPopupView(jsonObject.getString("msg"));
				}
			}

			@Override
			public void onError(Response response, int code, Exception exception) {
				super.onError(response, code, exception);
				showToast("服务器繁忙");
			}
		};
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_address;
	}
}
