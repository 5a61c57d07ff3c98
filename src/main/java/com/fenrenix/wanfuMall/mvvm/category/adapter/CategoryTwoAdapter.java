/*
 * Binds each ThreeFzhi to a row that shows its class_name as the title and its show_img, loaded by
 * Glide, in iv_pic.
 */
package com.fenrenix.wanfuMall.mvvm.category.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.category.model.ThreeFzhi;

import java.util.List;

public class CategoryTwoAdapter extends CommonAdapter<ThreeFzhi> {
    public CategoryTwoAdapter(Context context, List<ThreeFzhi> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    protected void convert(ViewHolder holder, ThreeFzhi threeFzhi) {
        holder.setText(R.id.tv_title,threeFzhi.getClass_name());

        ImageView imageView= holder.findViewById(R.id.iv_pic);
        // Glide loads asynchronously, so the row can appear before its picture. mContext is
        // inherited from the base adapter and ties the load to that context.
        Glide.with(mContext).load(threeFzhi.getShow_img()).into(imageView);
    }
}
