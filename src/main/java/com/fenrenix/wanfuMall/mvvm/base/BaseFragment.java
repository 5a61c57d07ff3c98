/*
 * Inflates the fragment layout and keeps the host activity and any view with id toolbar. It binds
 * ButterKnife to the inflated view, then calls initView, initData and setListener with that view
 * before returning it. onDestroyView unbinds, so bound fields are cleared each time the view is
 * torn down, while the fragment object may stay alive.
 */
package com.fenrenix.wanfuMall.mvvm.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrenix.wanfuMall.R;

/**
 * Fragment 基类：绑定 ButterKnife 后依次调用 initView、initData、setListener
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    /* 布局中 id 为 toolbar 的标题栏，可能为空 */
    protected Toolbar toolbar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        // This view is looked up by hand rather than by @BindView, so it is simply null when the
        // layout has no such id.
        toolbar = view.findViewById(R.id.toolbar);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData(view);
        setListener(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only ButterKnife fields are cleared here. toolbar and mActivity keep their values.
        unbinder.unbind();
    }

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public abstract void initData(View view);

    public abstract void setListener(View view);
}
