/*
 * Binds each TwoClothes row to its title and a two-state style: selected rows get white text on
 * the primary colour, others dark text on white.
 */
package com.fenrenix.wanfuMall.mvvm.home.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.category.model.TwoClothes;

import java.util.List;

public class CategoryClothOneAdapter extends CommonAdapter<TwoClothes> {
    public CategoryClothOneAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder viewHolder, TwoClothes item) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        // Both branches set text colour and background, so a recycled row never keeps the previous
        // item's style.
        if(item.isSelected()) {
            viewHolder.setTextColorResource(R.id.tv_title, R.color.colorWhite);
            viewHolder.setBackgroundResource(R.id.rl_bg, R.color.colorPrimary);
        } else {
            viewHolder.setTextColorResource(R.id.tv_title, R.color.navBottomTxtDark);
            viewHolder.setBackgroundResource(R.id.rl_bg, R.color.colorWhite);
        }
    }
}
