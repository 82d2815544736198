/*
 * Shows shooting-option tiles, each with a title, an optional subtitle and a background that marks
 * whether the item is selected. Taps anywhere on the tile are reported as child clicks.
 */
package com.example.teleprompter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;
import com.example.teleprompter.bean.ShootViewBean;

import java.util.List;

public class ShootViewAdapter extends BaseQuickAdapter<ShootViewBean, BaseViewHolder> {

    public ShootViewAdapter(List<ShootViewBean> data) {
        super(R.layout.adapter_shoot_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShootViewBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
        LinearLayout ll_item = helper.getView(R.id.ll_item);

        tv_title.setText(item.getTitle());

        // Only an exactly empty string hides the subtitle. GONE also drops its layout space, so
        // the title is laid out alone. A null subtitle is still passed to setText and stays
        // visible.
        if (!"".equals(item.getSubTitle())){
            tv_subtitle.setText(item.getSubTitle());
            tv_subtitle.setVisibility(View.VISIBLE);
        }else {
            tv_subtitle.setVisibility(View.GONE);
        }

        // The background is reassigned in both branches so a recycled tile never keeps another
        // item's selection look.
        if (item.isIfSel()){
            ll_item.setBackgroundResource(R.drawable.shape_shoot_view_sel);
        }else {
            ll_item.setBackgroundResource(R.drawable.shape_shoot_view_unsel);
        }

        helper.addOnClickListener(R.id.ll_item);

    }
}
