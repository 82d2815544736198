/*
 * Shows one of two record lists built from a single invite-history request. The type string picks
 * which list the adapter is bound to. setViewData wires the RecyclerView and then calls history,
 * whose callback refills both lists and notifies the adapter. The full response goes to one list
 * and only records with nonzero money go to the other, so either tab comes from the same data.
 */
package com.example.teleprompter.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.InviteRecodeAdapter;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseFragment;
import com.example.teleprompter.bean.InviteRecodeBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class InviteRecodeFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Must equal one of the two titles matched in setViewData, since that match decides which list
     * the adapter shows.
     */
    private String type ;
    private List<InviteRecodeBean.DataBean> mList = new ArrayList<>();
    /**
     * Filtered copy of mList, keeping only records whose money is not 0.0; shown for "奖励记录".
     */
    private List<InviteRecodeBean.DataBean>  mList2 =   new ArrayList<>();
    InviteRecodeAdapter recodeAdapter ;

    public InviteRecodeFragment(String type){
        this.type = type ;

    }
    @Override
    public int setLayoutId() {
        return R.layout.fragment_invite_recode;
    }

    @Override
    public void setViewData(View view) {
        super.setViewData(view);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));

        switch (type) {
            case "邀请记录":
                recodeAdapter = new InviteRecodeAdapter(mList);
                recycle.setAdapter(recodeAdapter);
                recodeAdapter.setShow(false);
                break;
            case "奖励记录":
                recodeAdapter = new InviteRecodeAdapter(mList2);
                recycle.setAdapter(recodeAdapter);
                recodeAdapter.setShow(true);
                break;
        }
        // Runs after the switch so it applies to whichever adapter was built. history starts only
        // once the adapter exists, because its callback notifies it.
        recodeAdapter.setType("history");
        history();

    }

    private void history() {
        EasyHttp.post(AppUrl.InviteHistory+mmkv.decodeString("accountId"))
                .headers("Authorization",mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        InviteRecodeBean inviteRecodeBean = JSON.parseObject(s, InviteRecodeBean.class);
                        // Any other code leaves both lists, and the screen, unchanged.
                        if(inviteRecodeBean.getCode()==200){
                            // The adapter holds these same list objects, so they are refilled in
                            // place. Clearing first keeps repeated calls from doubling the
                            // entries.
                            mList.clear();
                            mList.addAll(inviteRecodeBean.getData());

                            mList2.clear();

                            // reward list only keeps records that carry money
                            for (int i = 0; i < inviteRecodeBean.getData().size(); i++) {
                                // Example: money values 0.0, 5.0 and 0.0 give three rows in mList
                                // and one in mList2.
                                if(inviteRecodeBean.getData().get(i).getMoney()!=0.0){
                                    mList2.add(inviteRecodeBean.getData().get(i));
                                }
                            }

                            recodeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


}
