/*
 * Shows the membership purchase screen: four fixed feature descriptions, three price tiers loaded
 * from the server, and the user's ID, membership label and invite code. initView starts the price
 * and profile requests, and onResume queries membership status again each time the screen comes
 * back to the front. Tapping a tier sets sel and memberType. The open button posts an order built
 * from the selected tier, then fetches WeChat payment parameters for the returned order id and
 * sends a PayReq. Every request sends the token stored in mmkv as the Authorization header.
 */
package com.example.teleprompter.activity;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.MemberCenterAdapter;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.base.BaseApplication;
import com.example.teleprompter.bean.LoginBean;
import com.example.teleprompter.bean.MemberCenterListBean;
import com.example.teleprompter.bean.MemberPriceBean;
import com.example.teleprompter.bean.PersonMsgBean;
import com.example.teleprompter.bean.QueryMemberBean;
import com.example.teleprompter.bean.WeChatPayBean;
import com.example.teleprompter.utlis.CircleImageView;
import com.example.teleprompter.utlis.DataUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    @BindView(R.id.ll_three)
    LinearLayout llThree;

    @BindView(R.id.tv_mouth_one)
    TextView tvMouthOne;

    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;

    @BindView(R.id.tv_originalPrice_one)
    TextView tvOriginalPriceOne;

    @BindView(R.id.tv_mouth_two)
    TextView tvMouthTwo;

    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;

    @BindView(R.id.tv_originalPrice_two)
    TextView tvOriginalPriceTwo;

    @BindView(R.id.tv_mouth_three)
    TextView tvMouthThree;

    @BindView(R.id.tv_price_three)
    TextView tvPriceThree;

    @BindView(R.id.tv_originalPrice_three)
    TextView tvOriginalPriceThree;

    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_if_member)
    TextView tv_if_member;

    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @BindView(R.id.image_header)
    CircleImageView image_header;
    /**
     * Four fixed feature rows, built in initData and shown in recycle through adapter.
     */
    List<MemberCenterListBean> mList;
    MemberCenterAdapter adapter;

    /**
     * Type code sent with the order. It is set to tier one's type when prices load and replaced on
     * each tier tap.
     */
    private String memberType;

    /**
     * Selected tier, 1 to 3. It also serves as the index into data and priceList, so entry 0 of
     * the server list is never offered.
     */
    private int sel = 1;

    /**
     * Price list from the last successful getPrice response; it stays null until one arrives.
     */
    List<MemberPriceBean.DataBean> data;

    private String nikeName;

    private String id;
    String inviteCode;

    /**
     * Holds the same items as data. OpenMember reads the price from it at index sel, so the price
     * and memberType come from the same entry.
     */
    List<MemberPriceBean.DataBean> priceList = new ArrayList<>();
    @Override
    protected int initLayout() {
        return R.layout.activity_menerber_center;
    }

    @Override
    protected void initView() {
        // Both requests are asynchronous, so views that depend on them stay at their layout text
        // until each response arrives.
        ImmersionBar.with(this).init();
        getPrice();
        getPersonMsg();
    }

    @Override
    protected void initData() {
        // Draws the three original prices with a line through them, next to the current prices.
        tvOriginalPriceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPriceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPriceThree.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mList = new ArrayList<>();
        mList.add(new MemberCenterListBean("悬浮窗功能 ", "可搭配任一APP使用，台词悬浮软件之上，一部手机即可解决忘词问题。"));
        mList.add(new MemberCenterListBean("全屏题词板 ", "适配专业硬件设备，台词更清晰。"));
        mList.add(new MemberCenterListBean("智能滚动 ", "可自由设定台词滚动速度，高效便捷。"));
        mList.add(new MemberCenterListBean("拍摄题词  ", "多种视频比例随意切换，满足各类视频尺寸需求。"));


        adapter = new MemberCenterAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);

        // The stored avatar is loaded only when the value is neither null nor empty; otherwise the
        // layout's default image stays.
        if(mmkv.decodeString("headerIcon")!=null){
            if(!mmkv.decodeString("headerIcon").equals("")){
                Glide.with(this).load(mmkv.decodeString("headerIcon")).asBitmap().into(image_header);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the membership label reflects changes made while the user was
        // on another screen.
        QueryMember();
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.image_back,R.id.ll_three,R.id.ll_two,R.id.ll_one,R.id.tv_invite,R.id.tv_kaitong})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.image_back:
                FinishActivity();
                break;
            // Each tier case sets sel before calling sel() so the highlight follows the tap. Tier
            // n reads data.get(n), which relies on getPrice having already filled data with at
            // least four entries.
            case R.id.ll_one:
                sel = 1;
                sel();
                memberType = data.get(1).getMemberType();
                break;
            case R.id.ll_two:
                sel = 2;
                sel();
                memberType = data.get(2).getMemberType();
                break;
            case R.id.ll_three:
                sel = 3;
                sel();
                memberType = data.get(3).getMemberType();
                break;
            case R.id.tv_invite:
                aRouter.build("/app/inviteCodeActivity").navigation(this);
                break;
            case R.id.tv_kaitong:
                OpenMember();
                break;
        }

    }

    /**
     * Resets all three tiers to the unselected background, then highlights only the one matching
     * sel. A value outside 1 to 3 leaves none highlighted.
     */
    private void sel(){
        llOne.setBackgroundResource(R.drawable.shape_center_item_unsel);
        llTwo.setBackgroundResource(R.drawable.shape_center_item_unsel);
        llThree.setBackgroundResource(R.drawable.shape_center_item_unsel);
        switch (sel){
            case 1:
                llOne.setBackgroundResource(R.drawable.shape_center_item_sel);
                break;
            case 2:
                llTwo.setBackgroundResource(R.drawable.shape_center_item_sel);
                break;
            case 3:
                llThree.setBackgroundResource(R.drawable.shape_center_item_sel);
                break;
        }
    }

    /**
     * 获取会员价格
     */

    private void getPrice(){
        // Fetches the tier list. Network errors are ignored, and the tier views keep their layout
        // text.
        EasyHttp.post(AppUrl.MemberPrice)
                .headers("Authorization",mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {

                        // Only code 200 fills the views; any other code is dropped silently.
                        MemberPriceBean bean = JSON.parseObject(s,MemberPriceBean.class);
                        if(bean.getCode()==200){
                            data = bean.getData();
                            priceList.addAll(data);
                            // Tiers one, two and three show list entries 1, 2 and 3, so the
                            // response must hold at least four entries.
                            tvMouthOne.setText(data.get(1).getRightName());
                            tvMouthTwo.setText(data.get(2).getRightName());
                            tvMouthThree.setText(data.get(3).getRightName());

                            tvOnePrice.setText(data.get(1).getPrice()+"");
                            tvPriceTwo.setText(data.get(2).getPrice()+"");
                            tvPriceThree.setText(data.get(3).getPrice()+"");

                            tvOriginalPriceOne.setText("原价￥"+data.get(1).getOriginalPrice());
                            tvOriginalPriceTwo.setText("原价￥"+data.get(2).getOriginalPrice());
                            tvOriginalPriceThree.setText("原价￥"+data.get(3).getOriginalPrice());
                            // Matches the initial sel of 1, so ordering without tapping a tier
                            // buys tier one.
                            memberType = data.get(1).getMemberType();

                        }

                    }
                });

    }

    /**
     * 个人消息
     */
    private void getPersonMsg(){
        EasyHttp.get(AppUrl.PersonMsg)
                .headers("Authorization",mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        PersonMsgBean bean = JSON.parseObject(s,PersonMsgBean.class);
                        if(bean.getCode()==200){
                            // The label shows the accountId kept in mmkv rather than the id from
                            // this response, and only after a code 200 reply.
                            tv_id.setText("ID: "+mmkv.decodeString("accountId"));

                            // The nickname is kept for the order body; it stays null if this
                            // request has not succeeded yet.
                            nikeName = bean.getData().getNickname();
                            id = bean.getData().getId()+"";

                        }

                    }
                });

    }

    /**
     * 开通会员
     */
    private void OpenMember(){
        // Builds the order body from the current selection and stored account data, then sends it
        // as JSON.
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberType",memberType);
        // For example, after tapping ll_two, sel is 2, so the price comes from priceList.get(2),
        // the same entry whose type memberType now holds.
        map.put("money",priceList.get(sel).getPrice());
        map.put("nickName",nikeName);
        map.put("accountId",mmkv.decodeString("accountId"));
        JSONObject json = new JSONObject(map);
        EasyHttp.post(AppUrl.SaveOrder)
                .headers("Authorization",mmkv.decodeString("token"))
                .upJson(json.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx",s);
                        // The reply is read through LoginBean. On code 200 its data field is the
                        // order id passed on for payment; otherwise the server message is shown as
                        // a toast.
                        LoginBean bean = JSON.parseObject(s,LoginBean.class);
                        if(bean.getCode()==200){
                            weChatPay(bean.getData());
                        }else{
                            ToastShort(bean.getMsg());
                        }

                    }
                });

    }

    /**
     * 微信支付
     */
    private void weChatPay(String orderId){

        // The order id is appended directly to the weiPay URL to fetch the signed payment
        // parameters.
        EasyHttp.get(AppUrl.weiPay+orderId)
                .headers("Authorization",mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {

                        WeChatPayBean bean = JSON.parseObject(s, WeChatPayBean.class);

                        // The PayReq fields are copied from the reply without checking any status
                        // code.
                        PayReq req = new PayReq();
                        req.appId			= bean.getAppid();
                        req.partnerId		= bean.getPartnerid();
                        req.prepayId		= bean.getPrepayid();
                        req.nonceStr		= bean.getNoncestr();
                        req.timeStamp		= bean.getTimestamp();
                        // The fixed package value that WeChat app payments expect.
                        req.packageValue	= "Sign=WXPay";
                        req.sign			= bean.getSign();
                        // Hands the request to WeChat through the shared API object held by
                        // BaseApplication.
                        BaseApplication.api.sendReq(req);

                        Log.e("fhxx","weChat--->"+s);
                    }
                });
    }

    /**
     * 查询会员信息
     */
    private void QueryMember(){
        // The stored accountId is appended to the query URL.
        EasyHttp.get(AppUrl.QueryMemberMsg+mmkv.decodeString("accountId"))
                .headers("Authorization",mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx",s);
                        QueryMemberBean bean = JSON.parseObject(s,QueryMemberBean.class);
                        if(bean.getCode()==200){
                            // Without data, the membership label and invite code keep their
                            // previous state.
                            if(bean.getData()==null){
                                return;
                            }
                            QueryMemberBean.DataBean data = bean.getData();
                            // Compares the current time with the membership end time. The invite
                            // code and membership label change only when the result is 3.
                            int time = DataUtils.timeCompare(DataUtils.getNowTime(),data.getEndTime());
                            if(time==3){
                                inviteCode = data.getInviteCode();
                                tv_invite_code.setVisibility(View.VISIBLE);
                                tv_invite_code.setText("邀请码："+inviteCode);
                                // Codes "0" to "4" map to display labels; any other code leaves
                                // the label unchanged.
                                switch (data.getMemberType()){
                                    case "0":
                                        tv_if_member.setText("普通用户");
                                        break;
                                    case "1":
                                        tv_if_member.setText("周会员");
                                        break;
                                    case "2":
                                        tv_if_member.setText("月度会员");
                                        break;
                                    case "3":
                                        tv_if_member.setText("季度会员");
                                        break;
                                    case "4":
                                        tv_if_member.setText("年度会员");
                                        break;
                                }
                            }

                        }
                    }
                });

    }
}
