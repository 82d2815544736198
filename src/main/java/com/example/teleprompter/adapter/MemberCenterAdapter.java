/*
 * Shows each MemberCenterListBean as one adapter_member_center row holding its title and content
 * text.
 */
package com.example.teleprompter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;
import com.example.teleprompter.bean.MemberCenterListBean;

import java.util.List;

public class MemberCenterAdapter extends BaseQuickAdapter<MemberCenterListBean, BaseViewHolder> {

    public MemberCenterAdapter(List<MemberCenterListBean> data) {
        super(R.layout.adapter_member_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCenterListBean item) {
        // No child click ids are registered here, unlike the other list adapters, so only
        // whole-row listeners set on the adapter can react to taps.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}
