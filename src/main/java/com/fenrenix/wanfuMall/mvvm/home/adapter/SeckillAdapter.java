/*
 * Binds flash-sale SkillGood items into the item_goods_search row layout. Each row shows the name,
 * "热销数量：" followed by the hot count, the skill fee with two decimals after "秒杀价：", and the first
 * product image. tv_name is always set to empty.
 */
package com.fenrenix.wanfuMall.mvvm.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.home.model.SkillGood;

import java.util.List;

public class SeckillAdapter extends CommonAdapter<SkillGood> {
    public SeckillAdapter(Context context, List datas) {
        super(context, datas, R.layout.item_goods_search);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SkillGood skillGood) {
        viewHolder.setText(R.id.tv_title, skillGood.getPro_name());
        viewHolder.setText(R.id.tv_content, "热销数量：" + skillGood.getHot_nums());
        // Cleared on every bind, so a recycled row never shows text in this field.
        viewHolder.setText(R.id.tv_name, "");
        // Two decimals are shown: a skill fee of 9.5 shows as 秒杀价：9.50.
        viewHolder.setText(R.id.tv_price, String.format("秒杀价：%.2f", skillGood.getSkill_fee()));
        ImageView imageView = viewHolder.findViewById(R.id.iv_pic);
        List list = skillGood.getProImgsList();
        // Only the first image is loaded; a null or empty list clears the recycled row's picture.
        if(list != null && list.size() > 0) {
            Glide.with(mContext).load((String) list.get(0)).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
        }
    }
}
