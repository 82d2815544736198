/*
 * Fills each home-list row from a HomeListBean.DataBean, showing its title, content and creation
 * time exactly as given, with no formatting.
 */
package com.example.teleprompter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;
import com.example.teleprompter.bean.HomeListBean;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeListBean.DataBean, BaseViewHolder> {

    public HomeListAdapter(List<HomeListBean.DataBean> data) {
        super(R.layout.adapter_home_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime());
        // Registers six child ids so that taps on them reach the adapter's item-child click
        // listener along with the view and position. What each tap does is left to whoever sets
        // that listener.
        helper.addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.ll_xfc)
                .addOnClickListener(R.id.ll_tcq)
                .addOnClickListener(R.id.ll_pstc)
                .addOnClickListener(R.id.image_del)
                .addOnClickListener(R.id.tv_time);
    }
}
