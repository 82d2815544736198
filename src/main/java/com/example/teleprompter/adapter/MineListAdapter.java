/*
 * Binds each MineListBean to a row by setting its title and icon, and registers ll_item so a tap
 * on the row reaches the adapter's item-child click listener.
 */
package com.example.teleprompter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;
import com.example.teleprompter.bean.MineListBean;

import java.util.List;

public class MineListAdapter extends BaseQuickAdapter<MineListBean, BaseViewHolder> {

    public MineListAdapter(List<MineListBean> data) {
        super(R.layout.adapter_mine_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView image_icon = helper.getView(R.id.image_icon);
        // getIcon holds a resource id rather than a url, so it goes straight to setImageResource.
        image_icon.setImageResource(item.getIcon());
        helper.addOnClickListener(R.id.ll_item);
    }
}
