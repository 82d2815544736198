/*
 * Lists saved script entries with their content and creation time, plus a switch button. The
 * button's label, text color and background follow the item's sel flag.
 */
package com.example.teleprompter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;
import com.example.teleprompter.bean.HomeListBean;

import java.util.List;

public class QiehuanAdapter extends BaseQuickAdapter<HomeListBean.DataBean, BaseViewHolder> {
    public QiehuanAdapter(List<HomeListBean.DataBean> data) {
        super(R.layout.adapter_qiehuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataBean item) {
        helper.setText(R.id.tv_content,item.getContent())
        .setText(R.id.tv_time,item.getCreateTime());

        TextView tv_change = helper.getView(R.id.tv_change);

        // Both branches set all three properties, because a recycled row otherwise keeps the
        // previous item's styling. The selected row reads "current" in orange, and the others read
        // "switch" in white.
        if (item.isSel()){
            tv_change.setText("当前");
            tv_change.setTextColor(
                    mContext.getResources().getColor(R.color.clrAllOrg));
            tv_change.setBackgroundResource(R.drawable.shape_qiehuan_sel);
        }else {
            tv_change.setText("切换");
            tv_change.setTextColor(
                    mContext.getResources().getColor(R.color.white));
            tv_change.setBackgroundResource(R.drawable.shape_qiehuan_unsel);
        }

        // Button taps go to the adapter's child-click listener. This adapter never changes isSel
        // itself, so the row only restyles after the data changes and the list is refreshed.
        helper.addOnClickListener(R.id.tv_change);
    }
}
