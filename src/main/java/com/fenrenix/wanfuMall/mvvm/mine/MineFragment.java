/*
 * Shows the personal page as a ListView whose header holds an avatar, a name and four buttons, and
 * whose rows come from a title array and an icon array in resources. Each login check reads the
 * stored WFAccount again and also refreshes the shared wfAccount field that onResume reads.
 * getData refills the one list instance the SimpleAdapter keeps, so each refill is followed by
 * notifyDataSetChanged. Taps on rows and header controls open other activities, sending a
 * logged-out user to LoginActivity first, and the last row opens a logout confirmation.
 */
package com.fenrenix.wanfuMall.mvvm.mine;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.mvvm.account.activity.AccountSafeActivity;
import com.fenrenix.wanfuMall.mvvm.account.activity.LoginActivity;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.base.BaseFragment;
import com.fenrenix.wanfuMall.mvvm.mine.activity.AboutActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.AddressActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.ClothOrdersActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CustomMadeActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.FzhiOrdersActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.WfPayActivity;
import com.fenrenix.wanfuMall.tools.DensityUtils;
import com.fenrenix.wanfuMall.tools.ScreenUtils;
import com.fenrenix.wanfuMall.tools.ToastUtil;
import com.fenrenix.wanfuMall.tools.ZoomWH;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 个人页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lv_mine)
    ListView lv_mine;

    /**
     * The single list the adapter holds; getData clears and refills it instead of replacing it.
     */
    private List<Map<String, Object>> list;
    private SimpleAdapter adapter;

    private ImageView btnHead;
    private TextView tv_name;

    /**
     * Built on the first logout and then reused.
     */
    private ConfirmPopupView confirmPopupView;

    /**
     * Only as fresh as the last checkLogin call.
     */
    private WFAccount wfAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Built by hand and added with addHeaderView, because the list rows come from the adapter.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.list_header_mine, null);

        ImageView ivHeader = headerView.findViewById(R.id.ivHeader);
        // Pixel height of the top image once scaled to the screen width; it sizes ivHeader and
        // drives the avatar margin.
        int topBgHeight = ZoomWH.zResHeightByScreenWidth(R.mipmap.mine_topbg, mActivity);
        //使用原图按屏宽缩放后的高度作为topbg的高度
        int topBgHeightInDp = (int) DensityUtils.px2dp(mActivity, topBgHeight);
        ScreenUtils.setRlWidgetHeight(ivHeader, topBgHeight);
        btnHead = headerView.findViewById(R.id.btnHead);
        tv_name = headerView.findViewById(R.id.tv_name);
        // The four buttons, the avatar and the name all share onClick.
        Button btn1 = headerView.findViewById(R.id.btn1);
        Button btn2 = headerView.findViewById(R.id.btn2);
        Button btn3 = headerView.findViewById(R.id.btn3);
        Button btn4 = headerView.findViewById(R.id.btn4);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btnHead.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        //根据topbg高度适配
        int headTopMarginDp = (topBgHeightInDp + 20 - 100 - 120) / 2;
        //头像的位置是由各个高度决定
        ScreenUtils.setRlMargins(btnHead, 0, DensityUtils.dp2px(mActivity, headTopMarginDp), 0, 0);
        // If topBgHeightInDp were 300, the margin above is (300 + 20 - 100 - 120) / 2 = 50 dp, and
        // integer division drops any half. Once added, the header takes ListView position 0 and
        // every resource row moves down by one.
        lv_mine.addHeaderView(headerView);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onResume() {
        super.onResume();
        //有登录信息并展示
        if (checkLogin()) {
            // checkLogin has just refreshed wfAccount, so it is non-null here.
            tv_name.setText(wfAccount.getNick_name());
            Glide.with(mActivity).load(wfAccount.getHead_url()).into(btnHead);
        }

        // adapter is null until initData has run. After that, each resume rebuilds the rows so a
        // login or logout elsewhere adds or removes the last row.
        if (adapter != null) {
            getData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData(View view) {
        getData();
        // The keys "title" and "img" fill R.id.title and R.id.img in each row. The list is shared
        // with getData, not copied.
        adapter = new SimpleAdapter(mActivity, list, R.layout.item_mine, new String[]{"title", "img"}, new int[]{R.id.title, R.id.img});
        lv_mine.setAdapter(adapter);
    }

    @Override
    public void setListener(View view) {
        // Positions 0 to 5, the header included, send a logged-out user to LoginActivity.
        // Positions 6 and 7 skip that check.
        lv_mine.setOnItemClickListener((parent, view1, position, id) -> {
            //未登录时前几项需要先登录
            if (position < 6 && !checkLogin()) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                return;
            }
            // Because of the header, case 1 is the first resource row. Row 7 exists only while
            // logged in, since getData drops the last row otherwise.
            switch (position) {
                case 1:
                    startActivity(new Intent(mActivity, FzhiOrdersActivity.class));
                    break;
                case 2:
                    //布衣订单
                    startActivity(new Intent(mActivity, ClothOrdersActivity.class));
                    break;
                case 3:
                    //客服定制
                    startActivity(new Intent(mActivity, CustomMadeActivity.class));
                    break;
                case 4:
                    //地址管理
                    startActivity(new Intent(mActivity, AddressActivity.class));
                    break;
                case 5:
                    //账户安全
                    startActivity(new Intent(mActivity, AccountSafeActivity.class));
                    break;
                case 6:
                    //关于我们
                    startActivity(new Intent(mActivity, AboutActivity.class));
                    break;
                case 7:
                    //退出
                    logout();
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every header control needs a stored account.
        if (!checkLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // Only btn1 to btn3 set row, to 1, 2 or 3. For example, btn2 opens FzhiOrdersActivity with
        // extra "row" = 2. The avatar, the name and btn4 leave it at 0, so no orders screen opens.
        int row = 0;
        switch (v.getId()) {
            case R.id.btnHead:
            case R.id.tv_name:
                startActivity(new Intent(mActivity, AccountSafeActivity.class));
                break;
            case R.id.btn1:
                row = 1;
                break;
            case R.id.btn2:
                row = 2;
                break;
            case R.id.btn3:
                row = 3;
                break;
            case R.id.btn4:
                // The system makes the activity itself, so the flags go with the intent.
                startActivity(new Intent(mActivity, WfPayActivity.class)
                        .putExtra("showTitle", false).putExtra("showStatusBar", false));
                break;
        }
        if (row > 0) {
            startActivity(new Intent(mActivity, FzhiOrdersActivity.class).putExtra("row", row));
        }
    }

    /**
     * 退出动作(非接口)
     */
    private void logout() {
        // autoDismiss(false) leaves closing to the confirm callback, which calls dismiss itself.
        // Cancel passes null.
        if (confirmPopupView == null) {
            confirmPopupView = new XPopup.Builder(mActivity)
                    .autoDismiss(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("",
                            "退出后不会删除任何历史数据，下次登录依然可以使用该账号。",
                            "取消", "退出登录",
                            () -> {
                                //删除本地账号
                                DataBaseHelper.getInstance().delete(WFAccount.class);
                                //通知登录状态变化
                                getActivity().sendBroadcast(new Intent("NTF_Login_Success"));
                                //刷新listdata
                                getData();
                                // With the account just deleted, getData runs logged out and drops
                                // the last row, which this refresh then shows.
                                adapter.notifyDataSetChanged();
                                tv_name.setText("登录");
                                Glide.with(mActivity).load(R.mipmap.default_avatar).into(btnHead);
                                confirmPopupView.dismiss();
                                ToastUtil.show(mActivity, "退出成功");
                            }, null, false);
        }
        confirmPopupView.show();

    }


    /**
     * 从资源填充列表数据
     */
    private void getData() {
        // Clearing instead of creating a new list keeps the adapter's reference valid.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        Resources res = getResources();
        String[] array = res.getStringArray(R.array.array_mine_list_title);
        //使用 res.obtainTypedArray() 方法获取到资源ID
        TypedArray typedArray = res.obtainTypedArray(R.array.array_mine_list_icon);
        for (int i = 0; i < array.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", array[i]);
            // Gets 0 when the icon array has no resource at index i.
            map.put("img", typedArray.getResourceId(i, 0));
            list.add(map);
        }
        // The TypedArray is released once read and is not used after this.
        typedArray.recycle();
        //未登录时退出按钮不显示
        if (!checkLogin() && list.size() > 0) {
            // The size check stops an empty title array from causing remove(-1).
            list.remove(list.size() - 1);
        }
    }

    /**
     * 动态校验登录状态
     */
    private boolean checkLogin() {
        // Also updates the shared wfAccount field, which onResume reads right after.
        wfAccount = DataBaseHelper.getInstance().fecth(WFAccount.class);
        return wfAccount != null ? true : false;
    }

}
