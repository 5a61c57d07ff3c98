/*
 * Binds each TwoFzhi to a row that shows its class_name, and colours the row from its selected
 * flag so the chosen entry stands out.
 */
package com.fenrenix.wanfuMall.mvvm.category.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.category.model.TwoFzhi;

import java.util.List;

public class CategoryOneAdapter extends CommonAdapter<TwoFzhi> {
    public CategoryOneAdapter(Context context, List<TwoFzhi> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    protected void convert(ViewHolder holder, TwoFzhi twoFzhi) {
        holder.setText(R.id.tv_title,twoFzhi.getClass_name());
        // Both branches set the text colour and the background, so a reused row does not keep the
        // colours of the item it showed before. A selected item gets white text on colorPrimary.
        if(twoFzhi.isSelected()){
            holder.setTextColorResource(R.id.tv_title,R.color.colorWhite);
            holder.setBackgroundResource(R.id.rl_bg,R.color.colorPrimary);
        }else{
            holder.setTextColorResource(R.id.tv_title,R.color.navBottomTxtDark);
            holder.setBackgroundResource(R.id.rl_bg,R.color.colorWhite);
        }
    }
}
