/*
 * Shows the invite-reward withdrawal screen: the available total arrives as the "total" intent
 * extra, three amount buttons pick an index into the tier list, and a list that folds open and
 * shut shows past withdrawals. On each resume, both the withdrawal records and the tier amounts
 * are reloaded from the server using the stored token. Choosing Alipay opens the Alipay withdrawal
 * route with the selected tier's amount under request code 200. When that screen returns result
 * 200 with a money extra, the amount is subtracted from total and the label is redrawn. The WeChat
 * option only shows a notice.
 */
package com.example.teleprompter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.InviteRecodeAdapter;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.InviteRecodeBean;
import com.example.teleprompter.bean.LoginBean;
import com.example.teleprompter.bean.TixianMoneyListBean;
import com.example.teleprompter.utlis.MathUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RewardsReflectActivity extends BaseActivity {

    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.image_recode)
    ImageView imageRecode;
    @BindView(R.id.tv_thirty)
    TextView tvThirty;
    @BindView(R.id.tv_fifty)
    TextView tvFifty;
    @BindView(R.id.tv_hundred)
    TextView tvHundred;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    /**
     * Whether the withdrawal record list is expanded; it is toggled by the record row and applied
     * to the views by ifOpen().
     */
    private boolean ifOpen = false;
    /**
     * This backing list is shared with the adapter. getList() replaces its contents in place and
     * then notifies the adapter, so this same instance must stay bound.
     */
    List<InviteRecodeBean.DataBean> mList = new ArrayList<>();
    InviteRecodeAdapter adapter;
    /**
     * Values 0, 1 and 2 map to the three amount buttons and index into data; -1 means no selection
     * until initData sets 0.
     */
    int type = -1; // 选中的提现额度下标
    double total; // 总金额

    /**
     * Holds the tier list from getMoneyList(). It stays null until the first response with code
     * 200, and the Alipay click checks for that before calling data.get(type).
     */
    List<TixianMoneyListBean.DataBean> data = null;

    @Override
    protected int initLayout() {
        return R.layout.activity_wechat_reflect;
    }

    @Override
    protected void initView() {
        // Falls back to 0.0 when the caller passes no total.
        total = getIntent().getDoubleExtra("total", 0.0);

        // 状态栏，导航栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        title.setText("奖励提现");

        adapter = new InviteRecodeAdapter(mList);
        adapter.setShow(true);
        adapter.setType("tixian"); // 提现记录
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);

        tv_amount.setText("邀请奖励可提现金额 ¥" + total); // 设置金额

        // The first tier is selected by default before the tier amounts have loaded;
        // getMoneyList() fills in the button texts later.
        type = 0;
        selMoney();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the records and tiers also refresh after returning
        // from the Alipay screen.
        getList();
        getMoneyList();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 200 is the request code passed to navigation for the Alipay route. A result code of 200
        // is what this screen treats as a completed withdrawal.
        if(requestCode==200){
            if(resultCode==200){
                // Falls back to -1 when the money extra is absent.
                double money = data.getDoubleExtra("money", -1);
                ToastShort("返回值" + money);
                // The returned amount is taken off total through MathUtils.sub, and the label
                // below shows the new value.
                total = MathUtils.sub(total, money);
                Log.e("fhxx", "返回money+" + total);
                tv_amount.setText("邀请奖励可提现金额 ¥" + total); // 设置提现额度
            }
        }
    }

    @OnClick({R.id.include_back, R.id.ll_record, R.id.tv_thirty, R.id.tv_fifty, R.id.tv_hundred,
            R.id.ll_alipay, R.id.ll_wechat})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.include_back:
                // 退出当前界面
                FinishActivity();
                break;

            case R.id.ll_record:
                // 展开或收起记录
                ifOpen = !ifOpen;
                // The flag is flipped before ifOpen() applies it, so the first tap expands the
                // list from its starting false state.
                ifOpen();
                break;

            case R.id.tv_thirty:
                // Each amount button stores its index and redraws the selection. Index 0 is
                // whatever tier the server lists first, not a fixed amount.
                type = 0;
                selMoney();
                break;

            case R.id.tv_fifty:
                type = 1;
                selMoney();
                break;

            case R.id.tv_hundred:
                type = 2;
                selMoney();
                break;

            case R.id.ll_alipay:
                // 支付宝提现，额度列表未加载时不跳转
                if (data == null || type < 0 || type >= data.size()) {
                    break;
                }
                // The chosen tier's cashAmt is passed as money, and the result comes back to
                // onActivityResult under request code 200.
                aRouter.build("/app/alipayReflectActivity")
                        .withDouble("money",data.get(type).getCashAmt())
                        .navigation(this,200);
                break;

            case R.id.ll_wechat:
                // 微信提现
                ToastShort("暂时无法提现到微信，请使用支付宝提现");
                break;

        }
    }

    private void ifOpen() {
        // An expanded list shows the down arrow and the records; a collapsed one shows the right
        // arrow and uses GONE, so the list takes no layout space.
        if (ifOpen) {
            imageRecode.setImageResource(R.mipmap.icon_tx_down);
            recycle.setVisibility(View.VISIBLE);
        } else {
            imageRecode.setImageResource(R.mipmap.icon_tx_right);
            recycle.setVisibility(View.GONE);
        }
    }


    // 设置选中金额
    private void selMoney() {
        // All three buttons are first reset to the unselected style, so only the one matching type
        // ends up highlighted; a type outside 0 to 2 leaves none highlighted.
        tvThirty.setBackgroundResource(R.drawable.shape_rewards_unsel);
        tvFifty.setBackgroundResource(R.drawable.shape_rewards_unsel);
        tvHundred.setBackgroundResource(R.drawable.shape_rewards_unsel);
        tvThirty.setTextColor(getResources().getColor(R.color.clrAllOrg));
        tvFifty.setTextColor(getResources().getColor(R.color.clrAllOrg));
        tvHundred.setTextColor(getResources().getColor(R.color.clrAllOrg));

        switch (type) {
            case 0:
                tvThirty.setBackgroundResource(R.drawable.shape_rewards_sel);
                tvThirty.setTextColor(getResources().getColor(R.color.white));
                break;

            case 1:
                tvFifty.setBackgroundResource(R.drawable.shape_rewards_sel);
                tvFifty.setTextColor(getResources().getColor(R.color.white));
                break;

            case 2:
                tvHundred.setBackgroundResource(R.drawable.shape_rewards_sel);
                tvHundred.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    // 获取选项列表
    private void getMoneyList() {
        // Fetches the withdrawal tiers. On code 200 it keeps the list in data and writes entries
        // 0, 1 and 2 onto the three buttons; for example, a cashAmt of 30 shows as 30元.
        EasyHttp.get(AppUrl.TiXianMoneyList)
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("加载失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx", s);
                        TixianMoneyListBean tixianMoneyListBean = JSON.parseObject(s, TixianMoneyListBean.class);
                        // Any other code leaves data and the button texts as they were.
                        if (tixianMoneyListBean.getCode() == 200) {
                            data = tixianMoneyListBean.getData();
                            tvThirty.setText(data.get(0).getCashAmt() + "元");
                            tvFifty.setText(data.get(1).getCashAmt() + "元");
                            tvHundred.setText(data.get(2).getCashAmt() + "元");
                        }
                    }
                });
    }


    // 获取提现记录
    private void getList() {
        // The stored accountId is appended directly to the records URL.
        EasyHttp.post(AppUrl.TiXianList + mmkv.decodeString("accountId"))
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("加载失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        InviteRecodeBean inviteRecodeBean = JSON.parseObject(s, InviteRecodeBean.class);
                        if (inviteRecodeBean.getCode() == 200) {
                            // Clearing and then calling addAll replaces the rows while keeping the
                            // list instance the adapter holds.
                            mList.clear();
                            mList.addAll(inviteRecodeBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    // 邀请奖励提现
    private void tixian(int amt) {
        // Builds the request body from the stored user fields plus the amount, with type fixed at
        // 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mmkv.decodeInt("id"));
        params.put("nickName", mmkv.decodeString("nickName"));
        params.put("accountId", mmkv.decodeString("accountId"));
        params.put("amt", amt); // 提现金额
        params.put("type",0);

        // org.json's JSONObject turns the map into the JSON text that upJson sends as the request
        // body.
        JSONObject jsonObject = new JSONObject(params);

        EasyHttp.post(AppUrl.ReduceTotal)
                .headers("Authorization", mmkv.decodeString("token"))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("提现失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx", s);
                        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                        if (loginBean.getCode() == 200) {
                            ToastShort("提现成功");
                            // On success, total is reduced locally (for example, 80.0 minus an amt
                            // of 30 gives 50.0), and the records are reloaded from the server.
                            total -= amt;
                            tv_amount.setText("邀请奖励可提现金额 ¥" + total); // 设置提现额度
                            getList();
                        } else {
                            // For any code other than 200, the server's message is shown.
                            ToastShort(loginBean.getMsg());
                        }
                    }
                });


    }

}
