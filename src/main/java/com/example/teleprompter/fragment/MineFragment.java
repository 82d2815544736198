/*
 * Builds the personal page. setViewData fills a fixed five-entry menu, setClickEvent routes taps
 * on those entries by their title text, and onResume reloads profile and membership data each time
 * the page returns to view. Two independent GET requests, both authorized with the stored token,
 * fill the header. getPersonMsg sets the name, the ID line and the avatar, while QueryMember
 * switches between a banner and a renewal row that shows the end time. Both the banner and the
 * renewal row open the member center.
 */
package com.example.teleprompter.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.MineListAdapter;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseFragment;
import com.example.teleprompter.bean.MineListBean;
import com.example.teleprompter.bean.PersonMsgBean;
import com.example.teleprompter.bean.QueryMemberBean;
import com.example.teleprompter.utlis.ChackApkExist;
import com.example.teleprompter.utlis.CircleImageView;
import com.example.teleprompter.utlis.DataUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * The titles double as routing keys. The strings in setClickEvent's switch must match them
     * exactly, or a tap on that entry does nothing.
     */
    List<MineListBean> mItemList;

    @BindView(R.id.image_banner)
    ImageView image_banner;

    @BindView(R.id.image_header)
    CircleImageView image_header;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.ll_xf)
    LinearLayout ll_xf;

    /**
     * Runs on every return to the foreground, so coming back from settings or the member center
     * shows fresh data. The two requests run independently and may finish in either order.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPersonMsg();
        QueryMember();
    }

    MineListAdapter listAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setViewData(View view) {
        super.setViewData(view);
         // setClickEvent uses listAdapter, so it has to run after this setup has built the
         // adapter.
         mItemList = new ArrayList<>();
        mItemList.clear();
        mItemList.add(new MineListBean("邀请有奖", R.mipmap.icon_mine_invite));
        mItemList.add(new MineListBean("在线反馈", R.mipmap.icon_mine_feedback));
        mItemList.add(new MineListBean("邀请码", R.mipmap.icon_invitation_code));
        mItemList.add(new MineListBean("广告合作及联系我们", R.mipmap.icon_mine_ad));
        mItemList.add(new MineListBean("系统设置", R.mipmap.icon_mine_setting));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new MineListAdapter(mItemList);
        recycle.setAdapter(listAdapter);
    }

    @Override
    public void setClickEvent(View view) {
        super.setClickEvent(view);
        // Only clicks on the R.id.ll_item child are handled. The position indexes mItemList to get
        // the title that picks the destination.
        listAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()){
                case R.id.ll_item:
                    switch (mItemList.get(position).getTitle()){
                        case "邀请有奖":
                            // Each menu entry except feedback opens a screen through aRouter by
                            // its path string.
                            aRouter.build("/app/inviteAwardActivity").navigation(getContext());
                            break;
                        case "在线反馈":
                            // feedback goes through a QQ chat when QQ is installed
                            if (ChackApkExist.checkAppInstalled(getContext(), "com.tencent.mobileqq")) {
                                // The chat link opens through ACTION_VIEW only when the checked
                                // package is installed. Otherwise a toast asks the user to install
                                // the client.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                            } else {
                                Toast.makeText(getContext(), "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "邀请码":
                            aRouter.build("/app/inviteCodeActivity").navigation(getContext());
                            break ;
                        case "广告合作及联系我们":
                            aRouter.build("/app/mineFeedbackActivity").navigation(getContext());
                            break ;
                        case "系统设置":
                            aRouter.build("/app/mineSettingActivity").navigation(getContext());
                            break;
                    }
                    break ;
            }
        });

    }

    @OnClick({R.id.image_banner,R.id.ll_xf})
    public void viewClick(View view){
        switch (view.getId()){
            // Banner and renewal row share one target. QueryMember shows exactly one of them at a
            // time, so the visible one is the way into the member center.
            case R.id.image_banner:
            case R.id.ll_xf:
                aRouter.build("/app/memberCenterActivity").navigation(getContext());
                break ;
        }
    }

    private void getPersonMsg() {
        EasyHttp.get(AppUrl.PersonMsg)
                .headers("Authorization",mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // a late answer after the fragment has left its activity has no views to fill
                        if(getActivity()==null){
                            return;
                        }
                        PersonMsgBean personMsgBean = JSON.parseObject(s, PersonMsgBean.class);
                        if(personMsgBean.getCode()==200){
                            // A null or empty nickname falls back to the stored accountId, so the
                            // name field is always filled once a 200 response arrives.
                            if(personMsgBean.getData().getNickname()!=null
                                    &&!personMsgBean.getData().getNickname().equals("")){
                                tv_name.setText(personMsgBean.getData().getNickname());
                            }else {
                                tv_name.setText(mmkv.decodeString("accountId"));
                            }

                            // The ID line always uses the locally stored accountId, never a field
                            // of the response.
                            tvId.setText("ID: " + mmkv.decodeString("accountId"));

                          // The icon is cached in mmkv whenever it is non-null, even when empty,
                          // so an empty value overwrites an older stored URL.
                          if(personMsgBean.getData().getIcon()!=null){
                              mmkv.encode("headerIcon",personMsgBean.getData().getIcon());
                          }
                          // The image loads only for a non-empty URL. Otherwise image_header keeps
                          // whatever it already showed.
                          if(personMsgBean.getData().getIcon()!=null
                                  &&!personMsgBean.getData().getIcon().equals("")){
                              // Glide is bound to the activity, which is why the null-activity
                              // check has to come first.
                              Glide.with(getActivity()).load(personMsgBean.getData().getIcon()).asBitmap().into(image_header);
                          }


                        }
                    }
                });
    }


    private void QueryMember() {
        EasyHttp.get(AppUrl.QueryMemberMsg+mmkv.decodeString("accountId"))
                .headers("Authorization",mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx",s);
                        if(getActivity()==null){
                            return;
                        }
                        // A non-200 code or null data leaves the banner and the renewal row as
                        // they were.
                        QueryMemberBean memberBean = JSON.parseObject(s, QueryMemberBean.class);
                        if(memberBean.getCode()==200){
                           if(memberBean.getData()!=null){
                               QueryMemberBean.DataBean data = memberBean.getData();

                               // A result of 3 from DataUtils.timeCompare(now, end time) hides the
                               // banner and shows the renewal row with the end time. Any other
                               // result shows the banner and hides the row.
                               if(DataUtils.timeCompare(DataUtils.getNowTime() ,data.getEndTime() )==3){
                                   image_banner.setVisibility(View.GONE);
                                   ll_xf.setVisibility(View.VISIBLE);
                                   tv_end_time.setText("到期时间："+data.getEndTime());

                               }else {
                                   image_banner.setVisibility(View.VISIBLE);
                                   ll_xf.setVisibility(View.GONE);
                               }
                           }

                        }
                    }
                });
    }
}
