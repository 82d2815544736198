/*
 * Withdrawal screen for invite rewards: it shows the withdrawable total passed in the intent,
 * offers three fixed amounts, and lists past withdrawals in a collapsible list. The chosen amount
 * is held in type (1, 2 or 3 for 30, 50 or 100). selMoney mirrors that choice in the button
 * styles, and the ll_commit click turns it into the amount sent by tixian. A successful withdrawal
 * subtracts the amount from the local total and reloads the records through getList, which refills
 * mList in place so the adapter shows the new rows.
 */
package com.example.teleprompter.activity;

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
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WechatReflectActivity extends BaseActivity {

    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.image_recode)
    ImageView imageRecode;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_thirty)
    TextView tvThirty;
    @BindView(R.id.tv_fifty)
    TextView tvFifty;
    @BindView(R.id.tv_hundred)
    TextView tvHundred;
    /**
     * Selected amount key: 1, 2 and 3 map to 30, 50 and 100. Any other value makes commit do
     * nothing and leaves no button highlighted.
     */
    int type;

    InviteRecodeAdapter adapter;
    /**
     * Expanded state of the record list. Until ifOpen() first runs, the layout decides whether the
     * list is visible.
     */
    private boolean ifOpen = false;
    /**
     * Withdrawable amount from the "total" extra, or 0 when the extra is absent. It is kept
     * locally and reduced after each successful withdrawal rather than fetched again.
     */
    double total;

    List<InviteRecodeBean.DataBean> mList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_rewards_reflect;
    }

    @Override
    protected void initView() {
        total = getIntent().getDoubleExtra("total", 0);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        title.setText("微信提现");
        adapter = new InviteRecodeAdapter(mList);
        adapter.setShow(true);
        adapter.setType("tixian");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        tv_amount.setText("邀请奖励可提现金额 ¥" + total);
        getList();
        // Preselects the 30 option, so commit has an amount even before the user taps a button.
        type = 1;
        selMoney();
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_back,
            R.id.ll_record,
            R.id.ll_commit,
            R.id.tv_thirty,
            R.id.tv_fifty,
            R.id.tv_hundred})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.include_back:
                this.FinishActivity();
                break;
            case R.id.ll_record:
                // The flag is flipped first so that ifOpen() applies the new state.
                ifOpen = !ifOpen;
                ifOpen();
                break;
            case R.id.ll_commit:
                // Turns the selected key into the amount to request; for example, type 2 sends 50.
                switch (type) {
                    case 1:
                        tixian(30);
                        break;
                    case 2:
                        tixian(50);
                        break;
                    case 3:
                        tixian(100);
                        break;

                }
                break;
            case R.id.tv_thirty:
                type = 1;
                selMoney();
                break;
            case R.id.tv_fifty:
                type = 2;
                selMoney();
                break;
            case R.id.tv_hundred:
                type = 3;
                selMoney();
                break;
        }
    }

    private void ifOpen() {
        if (ifOpen) {
            imageRecode.setImageResource(R.mipmap.icon_tx_down);
            recycle.setVisibility(View.VISIBLE);
        } else {
            imageRecode.setImageResource(R.mipmap.icon_tx_right);
            recycle.setVisibility(View.GONE);
        }
    }

    private void selMoney() {
        // All three buttons are reset to the unselected look first, so after the switch exactly
        // one is highlighted, or none for an unknown type.
        tvThirty.setBackgroundResource(R.drawable.shape_rewards_unsel);
        tvFifty.setBackgroundResource(R.drawable.shape_rewards_unsel);
        tvHundred.setBackgroundResource(R.drawable.shape_rewards_unsel);

        tvThirty.setTextColor(getResources().getColor(R.color.clrAllOrg));
        tvFifty.setTextColor(getResources().getColor(R.color.clrAllOrg));
        tvHundred.setTextColor(getResources().getColor(R.color.clrAllOrg));
        switch (type) {
            case 1:
                tvThirty.setBackgroundResource(R.drawable.shape_rewards_sel);
                tvThirty.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tvFifty.setBackgroundResource(R.drawable.shape_rewards_sel);
                tvFifty.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                tvHundred.setBackgroundResource(R.drawable.shape_rewards_sel);
                tvHundred.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    private void getList() {
        // The stored accountId is appended directly to the URL path, and the token goes in the
        // Authorization header.
        PostRequest request = EasyHttp.post(AppUrl.TiXianList + mmkv.decodeString("accountId"));
        request.headers("Authorization", mmkv.decodeString("token"));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastShort("加载失败");
            }

            @Override
            public void onSuccess(String s) {
                InviteRecodeBean inviteRecodeBean = JSON.parseObject(s, InviteRecodeBean.class);
                if (inviteRecodeBean.getCode() == 200) {
                    // Clearing before adding means each reload, such as the one after a
                    // withdrawal, replaces the records instead of duplicating them.
                    mList.clear();
                    mList.addAll(inviteRecodeBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void tixian(int amt) {

        // The body combines values saved in mmkv with the chosen amount; type is always sent as 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mmkv.decodeInt("id"));
        params.put("nickName", mmkv.decodeString("nickName"));
        params.put("accountId", mmkv.decodeString("accountId"));
        params.put("amt", amt);
        params.put("type", 0);
        // org.json serialises the map into the JSON string that upJson sends as the request body.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest request = EasyHttp.post(AppUrl.ReduceTotal);
        request.headers("Authorization", mmkv.decodeString("token"));

        request.upJson(jsonObject.toString());
        request.execute(new SimpleCallBack<String>() {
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
                    // Updates only the local figure: for example, a total of 120.0 minus 50 gives
                    // 70.0, shown as ¥70.0. The server's balance is not read back.
                    total -= amt;
                    tv_amount.setText("邀请奖励可提现金额 ¥" + total);
                    getList();
                } else {
                    // Any code other than 200 shows the server's msg and leaves total unchanged.
                    ToastShort(loginBean.getMsg());
                }
            }
        });
    }

}
