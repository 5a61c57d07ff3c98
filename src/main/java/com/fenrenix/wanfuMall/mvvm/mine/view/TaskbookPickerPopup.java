/*
 * Bottom popup with one wheel that lists strings from a list the caller supplies. onCreate takes
 * the wheel from the layout, styles it from the public fields, and fills it through an
 * ArrayWheelAdapter over taskBookList. The confirm button passes the selected string and its index
 * to onBookConfirm and then dismisses. The list and style values must be set before the popup is
 * created, because onCreate reads them once.
 */
package com.fenrenix.wanfuMall.mvvm.mine.view;

import android.content.Context;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.fenrenix.wanfuMall.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * 任务书单列选择弹窗。
 */
public class TaskbookPickerPopup extends BottomPopupView {
    /**
     * onCreate reassigns this from the layout, so a view given to setWheelView before creation is
     * replaced.
     */
    private WheelView wheelView;
    private List<String>  taskBookList;
    /**
     * Must be set before onCreate, because the adapter wraps this list and confirm indexes into
     * it.
     */
    public void setTaskBookList(List<String> list){
        this.taskBookList = list;
    }

    public void setWheelView(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    // 任务书选择监听
    public interface TaskbookPickerListener {
        /**
         * filessort receives the selected position in taskBookList, counting from 0.
         */
        void onBookConfirm(String book,int filessort);
    }
    private TaskbookPickerListener taskbookPickerListener;
    public void setTaskbookPickerListener(TaskbookPickerListener taskbookPickerListener) {
        this.taskbookPickerListener = taskbookPickerListener;
    }

    public TaskbookPickerPopup(Context context) {
        super(context);
    }

    public int dividerColor = 0xFFD5D5D5;
    public float lineSpace = 2.4f;
    /**
     * Like the other style setters, this only takes effect if called before onCreate applies the
     * values.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    @Override
    protected void onCreate() {
        super.onCreate();
        wheelView = findViewById(R.id.wheelView);
        findViewById(R.id.btnCancel).setOnClickListener(v->dismiss());
        TextView btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(XPopup.getPrimaryColor());
        btnConfirm.setOnClickListener(v -> {
            if(taskbookPickerListener!=null){
                // Picking the third entry gives currentItem 2, and the string at index 2 of
                // taskBookList is sent.
                int currentItem =wheelView.getCurrentItem();
                taskbookPickerListener.onBookConfirm(taskBookList.get(currentItem),currentItem);
            }
            dismiss();
        });
        wheelView.setAlphaGradient(true);//透明度渐变效果
        wheelView.setCyclic(false);
        wheelView.setDividerColor(dividerColor);//设置分割线的颜色
        wheelView.setDividerType(WheelView.DividerType.FILL);//设置分割线的样式
        wheelView.setLineSpacingMultiplier(lineSpace);//行间距
        wheelView.setTextColorOut(textColorOut);//文字颜色
        wheelView.setTextColorCenter(textColorCenter);//中间文字颜色
        wheelView.isCenterLabel(false);
        // The wheel starts on the first entry.
        wheelView.setCurrentItem(0);
        wheelView.setAdapter(new ArrayWheelAdapter(taskBookList));

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_taskbook_picker;
    }
}
