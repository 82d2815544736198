/*
 * Renders invite-record rows in two modes chosen by the type string. In "history" mode a row shows
 * the invited user's nickname and, when showPrice is set, the earned amount. In "tixian" mode it
 * shows the nickname with the withdrawal amount and its arrival status. Both modes then load the
 * row's avatar. setType has to be called before any row is bound, because convert calls equals on
 * type directly.
 */
package com.example.teleprompter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.teleprompter.R;
import com.example.teleprompter.bean.InviteRecodeBean;

import java.util.List;

public class InviteRecodeAdapter extends BaseQuickAdapter<InviteRecodeBean.DataBean, BaseViewHolder> {

    /**
     * Read only in history mode; false hides tv_price.
     */
    private boolean showPrice;
    private String type;

    public InviteRecodeAdapter(List<InviteRecodeBean.DataBean> data) {
        super(R.layout.adapter_invite_recode, data);
    }

    public void setShow(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecodeBean.DataBean item) {
        // Any other type value leaves every text view as it was, and only the avatar below is
        // updated.
        if (type.equals("history")){
            helper.setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_name, item.getInvitedNick());
            if (showPrice) {
                helper.setVisible(R.id.tv_price, true)
                        .setText(R.id.tv_price, "+" + item.getMoney() + "元");
            } else {
                helper.setVisible(R.id.tv_price, false);
            }
        }else if (type.equals("tixian")){
            // An arrival code other than "0" (pending approval) or "1" (received) keeps this
            // empty. For example, amount 100 with arrival "2" shows as "100()".
            String arrivaltxt = "";
            switch (item.getArrival()) {
                case "0":
                    arrivaltxt = "审批中";
                    break;
                case "1":
                    arrivaltxt = "已到账";
                    break;
            }
            helper.setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_name, item.getNickName())
                    .setText(R.id.tv_price,item.getAmt()+"(" + arrivaltxt + ")");
        }

        ImageView image_header = helper.getView(R.id.image_header);
        // When the icon is missing, Glide.clear cancels any load still pending on this recycled
        // ImageView, so a previous row's image cannot replace the placeholder afterwards.
        if(item.getIcon()!=null&&!item.getIcon().equals("")){
            Glide.with(mContext).load(item.getIcon()).into(image_header);
        }else {
            Glide.clear(image_header);
            image_header.setImageResource(R.drawable.shape_avatar);
        }

    }
}
