/*
 * Collects a custom-made order request and posts it as a task book. Tapping tv_store fetches the
 * stores and opens a picker, tapping tv_pic picks an image that is copied to the cache and
 * uploaded, and btn_submit checks the form and sends it. The picker and the upload write the
 * shared fields storeId and colorUrl, which submit later reads. A store must therefore be picked
 * before submitting, while the image stays optional. Each request reports a network failure, a
 * server error and a non-"0000" recode to the user separately.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.mine.service.CreateaskbookApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.InitaskbookApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.UploadcolorApi;
import com.fenrenix.wanfuMall.mvvm.mine.view.TaskbookPickerPopup;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 客服定制：选择店铺，填写交货期、卷长、定制说明、颜色，可上传色样图片，提交任务书
 */
public class CustomMadeActivity extends BaseActivity {

	/**
	 * Request code checked in onActivityResult to pick out the image-picker result from any other
	 * result.
	 */
	private static final int REQUEST_PIC = 101;

	/**
	 * These fields are filled from the layout by CustomMadeActivity_ViewBinding; tv_store, tv_pic
	 * and the submit button also send their clicks to onViewClicked.
	 */
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_store)
	TextView tv_store;
	@BindView(R.id.edt_month)
	EditText edt_month;
	@BindView(R.id.edt_length)
	EditText edt_length;
	@BindView(R.id.edt_desc)
	EditText edt_desc;
	@BindView(R.id.edt_color)
	EditText edt_color;
	@BindView(R.id.tv_pic)
	TextView tv_pic;
	@BindView(R.id.iv_pic)
	ImageView iv_pic;

	//选中的店铺
	private String storeId;
	//上传后的色样图片地址
	private String colorUrl;

	/**
	 * No setup is needed here: the form starts empty, and the store list is fetched only when
	 * tv_store is tapped.
	 */
	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListener() {
		// The back arrow closes the form and discards anything typed.
		toolbar.setNavigationOnClickListener(view -> finish());
	}

	@OnClick({R.id.tv_store, R.id.tv_pic, R.id.btn_submit})
	public void onViewClicked(View view) {
		// One handler serves all three bound views and dispatches on the clicked view's id.
		switch (view.getId()) {
			case R.id.tv_store:
				loadTaskbook();
				break;
			case R.id.tv_pic:
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, REQUEST_PIC);
				break;
			case R.id.btn_submit:
				submit();
				break;
			default:
				break;
		}
	}

	/**
	 * The store list is fetched afresh on every tap, so the picker shows the server's current
	 * stores.
	 */
	private void loadTaskbook() {
		new InitaskbookApi().start(new DialogProgressCallBack(context) {
			@Override
			public void onFailure(Request request, Exception exception) {
				super.onFailure(request, exception);
				showToast("网络错误");
			}

			@Override
			public void onResponse(String response) {
				super.onResponse(response);
				JSONObject jsonObject = JSONObject.parseObject(response);
				// Any recode other than "0000" is a refusal from the server: its msg is shown and
				// no picker opens.
				if (!"0000".equals(jsonObject.getString("recode"))) {
					showPopupView(jsonObject.getString("msg"));
					return;
				}
				JSONArray stores = jsonObject.getJSONArray("result");
				if (stores.isEmpty()) {
					showPopupView("暂无可定制的店铺");
					return;
				}
				// Names are added in the same order as stores, so the picker's row index points
				// back to the same JSON entry.
				List<String> names = new ArrayList<>();
				for (int i = 0; i < stores.size(); i++) {
					names.add(stores.getJSONObject(i).getString("store_name"));
				}
				TaskbookPickerPopup taskbookPickerPopup = new TaskbookPickerPopup(context);
				taskbookPickerPopup.setTaskBookList(names);
				taskbookPickerPopup.setTaskbookPickerListener((book, filessort) -> {
					// filessort is the picked row's index in names. For example, with stores [A,
					// B], picking row 1 stores B's seqid and shows B's name.
					storeId = stores.getJSONObject(filessort).getString("seqid");
					tv_store.setText(book);
				});
				new XPopup.Builder(context).asCustom(taskbookPickerPopup).show();
			}

			@Override
			public void onError(Response response, int code, Exception exception) {
				super.onError(response, code, exception);
				showToast("服务器繁忙");
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick for REQUEST_PIC is handled; a cancelled pick keeps any earlier
		// upload and its colorUrl.
		if (REQUEST_PIC == requestCode && RESULT_OK == resultCode) {
			//复制到缓存文件再上传，文件名须为英文
			File file = new File(getCacheDir(), "color.jpg");
			// The picked URI is copied into a real cache File for upload, and every pick
			// overwrites the same color.jpg.
			try (InputStream in = getContentResolver().openInputStream(data.getData());
				 OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[4096];
				// Copies in chunks of 4096 bytes until read stops returning bytes.
				for (int n; (n = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				// After a read error nothing is uploaded, and colorUrl keeps its previous value.
				showToast("图片读取失败");
				return;
			}
			upload(file);
		}
	}

	/**
	 * On success colorUrl holds the server's URL for the file. That URL drives the preview, and
	 * submit later appends it to the color field.
	 */
	private void upload(File file) {
		new UploadcolorApi().start(new DialogProgressCallBack(context, "正在上传...") {
			@Override
			public void onFailure(Request request, Exception exception) {
				super.onFailure(request, exception);
				showToast("网络错误");
			}

			@Override
			public void onResponse(String response) {
				super.onResponse(response);
				JSONObject jsonObject = JSONObject.parseObject(response);
				if ("0000".equals(jsonObject.getString("recode"))) {
					colorUrl = jsonObject.getString("result");
					tv_pic.setText("色样图片已上传");
					iv_pic.setVisibility(View.VISIBLE);
					Glide.with(context).load(colorUrl).into(iv_pic);
				} else {
					showPopupView(jsonObject.getString("msg"));
				}
			}

			@Override
			public void onError(Response response, int code, Exception exception) {
				super.onError(response, code, exception);
				showToast("服务器繁忙");
			}
		}, file);
	}

	private void submit() {
		// Checks run in form order and stop at the first gap, so only one prompt shows at a time;
		// storeId can only be set through the picker.
		if (isNull(storeId)) {
			showPopupView("请选择定制店铺");
			return;
		}
		if (isNull(gtr(edt_month))) {
			showPopupView("请填写交货期");
			return;
		}
		if (isNull(gtr(edt_length))) {
			showPopupView("请填写卷长");
			return;
		}
		if (isNull(gtr(edt_desc))) {
			showPopupView("请填写定制说明");
			return;
		}
		if (isNull(gtr(edt_color))) {
			showPopupView("请填写颜色");
			return;
		}
		// The color field is sent as typed, with the upload URL appended when there is one. For
		// example, color 红 with colorUrl u is sent as "红,u", and without an upload it is sent as
		// "红".
		CreateaskbookApi createaskbookApi = new CreateaskbookApi();
		createaskbookApi.setStore_ids(storeId);
		createaskbookApi.setEnd_months(gtr(edt_month));
		createaskbookApi.setRoll_lengths(gtr(edt_length));
		createaskbookApi.setMade_descs(gtr(edt_desc));
		//颜色，有色样图片时后附图片地址
		createaskbookApi.setColor_temps(isNull(colorUrl) ? gtr(edt_color) : gtr(edt_color) + "," + colorUrl);
		// On success the activity closes; on any failure the form stays filled so the user can
		// submit again.
		createaskbookApi.start(new DialogProgressCallBack(context) {
			@Override
			public void onFailure(Request request, Exception exception) {
				super.onFailure(request, exception);
				showToast("网络错误");
			}

			@Override
			public void onResponse(String response) {
				super.onResponse(response);
				JSONObject jsonObject = JSONObject.parseObject(response);
				if ("0000".equals(jsonObject.getString("recode"))) {
					showToast("提交成功");
					finish();
				} else {
					showPopupView(jsonObject.getString("msg"));
				}
			}

			@Override
			public void onError(Response response, int code, Exception exception) {
				super.onError(response, code, exception);
				showToast("服务器繁忙");
			}
		});
	}

	/**
	 * Layout whose ids the bound fields above refer to.
	 */
	@Override
	protected int setLayoutId() {
		return R.layout.activity_custom_made;
	}
}
