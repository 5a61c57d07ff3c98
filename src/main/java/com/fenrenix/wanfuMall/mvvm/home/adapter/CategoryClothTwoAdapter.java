/*
 * Binds each ThreeClothes cell to its class name and to its show_img picture, which Glide loads
 * into iv_pic.
 */
package com.fenrenix.wanfuMall.mvvm.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.category.model.ThreeClothes;

import java.util.List;

public class CategoryClothTwoAdapter extends CommonAdapter<ThreeClothes> {
    public CategoryClothTwoAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ThreeClothes item) {
        viewHolder.setText(R.id.tv_title, item.getClass_name());
        ImageView imageView = viewHolder.findViewById(R.id.iv_pic);
        // A new Glide load into a recycled ImageView replaces any load still pending for that
        // view.
        Glide.with(mContext).load(item.getShow_img()).into(imageView);
    }
}
