/*
 * Shows a grid of third-level categories for the second-level category id passed in the launching
 * Intent, and opens a goods search when a cell is tapped. initData reads the title and id, builds
 * the list shared with the grid's adapter and calls loadData. Pull-to-refresh and the load
 * layout's retry also call loadData. loadData fetches the category tree through CategoryApi,
 * copies the children of the matching second-level entry into that shared list, and switches the
 * load layout between loading, empty, error and success. The request is stopped in onDestroy.
 */
package com.fenrenix.wanfuMall.mvvm.home.acivity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.category.activity.GoodsSearchActivity;
import com.fenrenix.wanfuMall.mvvm.category.adapter.CategoryTwoAdapter;
import com.fenrenix.wanfuMall.mvvm.category.model.ThreeFzhi;
import com.fenrenix.wanfuMall.mvvm.category.model.TwoFzhi;
import com.fenrenix.wanfuMall.mvvm.category.service.CategoryApi;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.fenrenix.wanfuMall.tools.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ThreeCategoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.gridview)
    GridView gridview;

    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    /**
     * Backing list handed to the adapter in initData; it is only changed in place and never
     * reassigned, so the adapter always sees the current contents.
     */
    private List<ThreeFzhi> threeList;
    private CategoryTwoAdapter categoryTwoAdapter;
    /**
     * Created on the first loadData and reused by every refresh and retry.
     */
    private CategoryApi categoryApi;

    /**
     * Second-level id taken from the launching Intent; a matching entry must have this seqid.
     */
    private int twoId;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    private String titleStr;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_three_category;
    }

    @Override
    protected void initView() {
        ldl.setBindView(gridview);

    }

    @Override
    protected void initData() {
        titleStr = getIntent().getStringExtra("titleStr");
        toolbar_title.setText(titleStr);

        // A missing extra gives 0, so only an entry whose seqid is 0 could then match.
        twoId = getIntent().getIntExtra("twoId",0);

        LogUtil.i("------" + twoId);

        threeList = new ArrayList<>();
        categoryTwoAdapter = new CategoryTwoAdapter(context,threeList,R.layout.item_category_two);
        gridview.setAdapter(categoryTwoAdapter);

        loadData();

    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(view -> {
            AppManager.getAppManager().finishActivity(ThreeCategoryActivity.class);
        });

        // Pull-to-refresh and the load layout's retry both run the same full reload.
        refreshLayout.setOnRefreshListener(layout -> {
            loadData();
        });

        ldl.setRefreshListener(view -> {
            loadData();
        });

        gridview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, GoodsSearchActivity.class);
            intent.putExtra("stype", 0);
            // position indexes threeList because it is the adapter's backing list.
            intent.putExtra("thirdId", threeList.get(position).getSeqid());
            startActivity(intent);
        });
    }


    private void loadData(){
        if (categoryApi == null) {
            categoryApi = new CategoryApi();
        }

        categoryApi.setStype("fzhi");

        categoryApi.start(new ResultCallback() {
            @Override
            public void onBeforeRequest(Request request) {
                // Runs before every request, so a pull-to-refresh also shows the loading state.
                ldl.showLoading();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ldl.showError();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String json) {
                try{
                    // Finished first so the refresh indicator stops even when the parsing below
                    // throws.
                    refreshLayout.finishRefresh();

                    JSONObject jsonObject = JSONObject.parseObject(json);

                    String recode = jsonObject.getString("recode");

                    // Any other recode, including a missing one, shows the error state and leaves
                    // threeList as it was.
                    if("0000".equals(recode)) {
                        JSONObject res = jsonObject.getJSONObject("result");

                        List<TwoFzhi> twoFzhis = JSONObject.parseArray(res.getString("twoFzList"),TwoFzhi.class);

                        // Only the first TwoFzhi with a matching seqid and show_app > 0 is used.
                        // If none match, threeList keeps its earlier contents.
                        for (TwoFzhi twoFzhi : twoFzhis){
                            if(twoFzhi.getSeqid() == twoId && twoFzhi.getShow_app() > 0){
                                // Empties the list in place rather than replacing it, because the
                                // adapter holds this same instance; e.g. with twoId 5, an entry
                                // with seqid 5 and show_app 1 has its children copied in.
                                threeList.removeAll(threeList);
                                threeList.addAll(twoFzhi.getThreeList());
                                break;
                            }
                        }

                        // The adapter is notified even when nothing matched, and the state below
                        // follows whatever threeList now holds.
                        categoryTwoAdapter.notifyDataSetChanged();
                        if(threeList == null || threeList.size() == 0){
                            ldl.showEmpty();
                        }else{
                            ldl.showSuccess();
                        }
                    }else{
                        ldl.showError();
                    }
                }catch (Exception e){
                    // Parse errors and null fields end here; the refresh indicator was already
                    // stopped above.
                    LogUtil.i("------" + e.getMessage());

                    ldl.showError();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Same handling as onFailure: the error state is shown and the refresh indicator
                // stops.
                ldl.showError();
                refreshLayout.finishRefresh();
            }
        });
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when loadData never ran.
        if(categoryApi != null){
            categoryApi.stop();
        }
    }
}
