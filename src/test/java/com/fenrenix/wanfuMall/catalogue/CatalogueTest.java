package com.fenrenix.wanfuMall.catalogue;

import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrenix.wanfuMall.AppTest;
import com.fenrenix.wanfuMall.R;

import java.util.ArrayList;
import java.util.List;

/** Catalogue tests: seckill goods on a stand-in of a test's own, and the titles a list shows. */
public abstract class CatalogueTest extends AppTest {

    /** Points the app at a stand-in of its own serving n seckill goods 秒杀1..n of store 1. */
    protected void serveGoods(int n) throws Exception {
        StringBuilder pros = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            pros.append(i == 1 ? "" : ",").append("{seqid:").append(i).append(",stype:0,store_id:1,is_seckill:1,pro_sort:")
                    .append(i).append(",pro_name:'秒杀").append(i).append("',skill_fee:").append(i).append('}');
        }
        serve("{stores:[{seqid:1,store_name:'店'}],pros:[" + pros + "]}");
    }

    /** The tv_title text of each row or cell, as the adapter draws it. */
    protected static List<String> titles(AdapterView<?> view) {
        Adapter adapter = view.getAdapter();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            l.add(((TextView) adapter.getView(i, null, view).findViewById(R.id.tv_title)).getText().toString());
        }
        return l;
    }
}
