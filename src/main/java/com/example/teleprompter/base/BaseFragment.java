/*
 * Base for fragments that inflate a layout id supplied by the subclass, bind its views with
 * ButterKnife, and hand the subclass MMKV, ARouter and activity references before calling its two
 * optional hooks.
 */
package com.example.teleprompter.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

public abstract class BaseFragment extends Fragment {

    public MMKV mmkv;

    public ARouter aRouter;

    public Activity mActivity;

    private Unbinder unbinder;

    public abstract int setLayoutId();

    //控件数据
    public void setViewData(View view) {
    }

    //控件事件
    public void setClickEvent(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mmkv = MMKV.defaultMMKV();
        aRouter = ARouter.getInstance();
        mActivity = getActivity();
        // The hooks run last so they can use the bound views and the fields set just above.
        setViewData(view);
        setClickEvent(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view is gone; the next onCreateView makes a
        // fresh binding.
        unbinder.unbind();
    }
}
