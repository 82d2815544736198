/*
 * Supplies the cells of a color picker grid. Each item is a resource id painted as the background
 * of view_color, and taps on that view are reported as child clicks.
 */
package com.example.teleprompter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;

import java.util.List;

public class ChooseColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ChooseColorAdapter(List<Integer> data) {
        super(R.layout.adapter_choose_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The item goes through setBackgroundRes, so it must be a drawable or color resource id,
        // not a packed ARGB value.
        helper.setBackgroundRes(R.id.view_color,item);
        helper.addOnClickListener(R.id.view_color);

    }
}
