/*
 * Drives the home screen: a list of the account's saved scripts, an image banner, an optional
 * header card with tutorial text, a search box, and buttons that open a script in other screens or
 * in a floating window. Each onResume clears the search box and fires four independent requests,
 * which refill the list, rebuild the banner, load the header text and refresh ifMember; their
 * answers can arrive in any order. List entries open the floating, teleprompter and shooting
 * screens only when ifMember is true, while the header buttons skip that check. The floating path
 * runs applyWritePermission, then startFloatingButtonService, and possibly onActivityResult after
 * the overlay settings screen, with the chosen text carried between these steps in content and id.
 */
package com.example.teleprompter.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.teleprompter.R;
import com.example.teleprompter.adapter.HomeListAdapter;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseFragment;
import com.example.teleprompter.bean.AgreementBean;
import com.example.teleprompter.bean.HomeBannerBean;
import com.example.teleprompter.bean.HomeListBean;
import com.example.teleprompter.bean.LoginBean;
import com.example.teleprompter.bean.QueryMemberBean;
import com.example.teleprompter.service.FloatingButtonService;
import com.example.teleprompter.utlis.ChackApkExist;
import com.example.teleprompter.utlis.DataUtils;
import com.example.teleprompter.utlis.DisplayUtil;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.image_banner)
    Banner imageBanner;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * bannerList and urlList are filled together in getBanner, so the image at index i opens the
     * link at the same index in urlList.
     */
    List<String> bannerList = new ArrayList<>();
    List<String> urlList = new ArrayList<>();
    HomeListAdapter listAdapter;
    /**
     * The adapter holds this same list object, so the requests refill it in place with clear and
     * addAll instead of assigning a new list.
     */
    List<HomeListBean.DataBean> listBean = new ArrayList<>();
    View homeHeader;
    LinearLayout ll_item;
    LinearLayout ll_xfc;
    TextView tv_content;
    ImageView image_del;
    LinearLayout ll_tcq;
    LinearLayout ll_pstc;
    /**
     * content and id hold the script chosen for the floating window across the permission steps,
     * which may finish in onActivityResult rather than in the click handler.
     */
    private String content;
    private int id;
    /**
     * Starts false and changes only when QueryMember gets a 200 response with data, so member-only
     * actions are refused until that answer arrives.
     */
    private boolean ifMember;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setViewData(View view) {
        super.setViewData(view);
        ChackApkExist.getAppProcessName(getContext());
        // MMKV keeps values between launches, so this clears a true flag left from an earlier run
        // that would otherwise stop startFloatingButtonService from starting the service.
        mmkv.encode("serviceShow", false);
        listAdapter = new HomeListAdapter(listBean);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(listAdapter);
        // Inflated without a parent; its child views are looked up even when it is not added, so
        // setClickEvent can attach listeners to them.
        homeHeader = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_header, null);
        // MMKV returns false for a missing key, so the header shows until image_del sets ifShowJc.
        if (!mmkv.decodeBool("ifShowJc")) {
            listAdapter.setHeaderView(homeHeader);
        }
        ll_item = homeHeader.findViewById(R.id.ll_item);
        ll_xfc = homeHeader.findViewById(R.id.ll_xfc);
        ll_tcq = homeHeader.findViewById(R.id.ll_tcq);
        ll_pstc = homeHeader.findViewById(R.id.ll_pstc);
        tv_content = homeHeader.findViewById(R.id.tv_content);
        image_del = homeHeader.findViewById(R.id.image_del);
        imageBanner.setAutoPlay(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptying the search box keeps it in step with the full list that getWordList loads next.
        et_search.setText("");
        getWordList();
        getBanner();
        getSyjc();
        QueryMember();


    }

    public void startFloatingButtonService() {
        Intent serviceClose = new Intent(getContext(), FloatingButtonService.class);
        // A running instance is stopped before the permission check; whether a new one starts
        // after that depends on the serviceShow flag.
        getActivity().stopService(serviceClose);
        // Settings.canDrawOverlays exists from API 23, and within this fragment this method is
        // only called from applyWritePermission's API 23 and later branch.
        if (!Settings.canDrawOverlays(getContext())) {
            Toast.makeText(getContext(), "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            // Request code 0 is matched in onActivityResult, which starts the service once the
            // user returns with the permission granted.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName())), 0);
        } else {
            // serviceShow is set before starting, so a second call while it is still true does not
            // start another copy.
            if (!mmkv.decodeBool("serviceShow")) {
                mmkv.encode("serviceShow", true);
                Intent service = new Intent(getContext(), FloatingButtonService.class);
                service.putExtra("content", content);
                service.putExtra("id", id);
                service.putExtra("token", mmkv.decodeString("token"));
                service.putExtra("accountId", mmkv.decodeString("accountId"));
                // The window size goes to the service along with the script text, the id and the
                // stored credentials.
                service.putExtra("width", DisplayUtil.getWindowsWidth(getActivity()));
                service.putExtra("height", DisplayUtil.getWindowsHeight(getActivity()));
                getActivity().startService(service);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's result code is not used; the overlay permission is checked again
        // directly. Unlike startFloatingButtonService, this branch sets serviceShow and starts the
        // service without first reading the flag.
        if (requestCode == 0) {
            if (!Settings.canDrawOverlays(getContext())) {
                Toast.makeText(getContext(), "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                mmkv.encode("serviceShow", true);
                Toast.makeText(getContext(), "授权成功", Toast.LENGTH_SHORT).show();
                Intent service = new Intent(getContext(), FloatingButtonService.class);
                service.putExtra("content", content);
                service.putExtra("id", id);
                service.putExtra("token", mmkv.decodeString("token"));
                service.putExtra("accountId", mmkv.decodeString("accountId"));
                service.putExtra("width", DisplayUtil.getWindowsWidth(getActivity()));
                service.putExtra("height", DisplayUtil.getWindowsHeight(getActivity()));
                getActivity().startService(service);
            }
        }
    }

    @Override
    public void setClickEvent(View view) {
        super.setClickEvent(view);
        // The floating, teleprompter and shooting branches check ifMember first and send
        // non-members to the member center with a toast instead.
        listAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.ll_item:
                    // The editor receives the entry's title, content, list position and server id.
                    aRouter.build("/app/createWordActivity").withString("title", listBean.get(position).getTitle()).withString("content", listBean.get(position).getContent())
                            .withInt("position", position).withInt("id", listBean.get(position).getId()).navigation(getContext());
                    break;
                case R.id.ll_xfc:
                    if (ifMember) {
                        content = listBean.get(position).getContent();
                        id = listBean.get(position).getId();
                        // content and id are saved before the permission chain because the service
                        // may only start later, from onActivityResult.
                        applyWritePermission();
                    } else {
                        aRouter.build("/app/memberCenterActivity").navigation(getContext());
                        Toast.makeText(mActivity, "开通会员享受更多权益", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.ll_tcq:
                    if (ifMember) {
                        aRouter.build("/app/teleprompterActivity").withString("msg", listBean.get(position).getContent()).navigation(getContext());
                    } else {
                        aRouter.build("/app/memberCenterActivity").navigation(getContext());
                        Toast.makeText(mActivity, "开通会员享受更多权益", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.ll_pstc:
                    if (ifMember) {
                        aRouter.build("/app/shootPromptActivity").withString("msg", listBean.get(position).getContent()).navigation(getContext());
                    } else {
                        aRouter.build("/app/memberCenterActivity").navigation(getContext());
                        Toast.makeText(mActivity, "开通会员享受更多权益", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.image_del:
                    // Deletion goes by the entry's server id, and the list reloads only after a
                    // 200 answer.
                    delWord(listBean.get(position).getId());
                    break;
                case R.id.tv_time:
                    Toast.makeText(getContext(), "点击了", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        imageBanner.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The keyboard's search action does the same as the search button: an empty box reloads
        // the full list, and any other text is searched. Returning true marks the action as
        // handled.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (et_search.getText().toString().equals("")) {
                    getWordList();
                } else {
                    searchWord(et_search.getText().toString());
                }
                return true;
            }
            return false;
        });
        // Opens agreement type 6, the same document getSyjc loads into this card.
        ll_item.setOnClickListener(v -> {
            aRouter.build("/app/agreementActivity").withInt("agreementType", 6).navigation(getContext());
        });
        ll_xfc.setOnClickListener(v -> {
            // The header's own text is used with id -1, since it does not come from a listBean
            // entry; the header actions do not check ifMember.
            content = tv_content.getText().toString();
            id = -1;
            applyWritePermission();
        });
        ll_tcq.setOnClickListener(v -> {
            aRouter.build("/app/teleprompterActivity").withString("msg", tv_content.getText().toString()).navigation(getContext());
        });
        ll_pstc.setOnClickListener(v -> {
            aRouter.build("/app/shootPromptActivity").withString("msg", tv_content.getText().toString()).navigation(getContext());
        });
        image_del.setOnClickListener(v -> {
            // Saving the dismissal stops setViewData from adding the header again on later visits,
            // and hiding the view covers the current screen.
            mmkv.encode("ifShowJc", true);
            homeHeader.setVisibility(View.GONE);
        });

    }

    @OnClick({R.id.tv_video_course, R.id.tv_search})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video_course:
                aRouter.build("/app/videoGridActivity").navigation(getContext());
                break;
            case R.id.tv_search:
                if (et_search.getText().toString().equals("")) {
                    getWordList();
                } else {
                    searchWord(et_search.getText().toString());
                }
                break;
        }
    }

    private void getWordList() {
        // The account id is appended to the path and the stored token goes in the Authorization
        // header, as in the other requests here.
        EasyHttp.post(AppUrl.WordList + mmkv.decodeString("accountId"))
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // a late answer after the fragment has left its activity has nothing to show
                        if (getActivity() == null) {
                            return;
                        }
                        HomeListBean homeListBean = JSON.parseObject(s, HomeListBean.class);
                        if (homeListBean.getCode() == 200) {
                            // A 200 answer replaces the list contents in place and redraws the
                            // adapter.
                            listBean.clear();
                            listBean.addAll(homeListBean.getData());
                            listAdapter.notifyDataSetChanged();
                        } else if (homeListBean.getCode() == 401) {
                            // On 401 the screen closes, every stored MMKV value is cleared,
                            // including the token, the account id and the header and service
                            // flags, and the login screen opens.
                            Toast.makeText(mActivity, homeListBean.getMsg(), Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                            mmkv.clear();
                            aRouter.build("/app/loginActivity").navigation(getContext());
                        }
                    }
                });
    }

    private void delWord(int id) {
        EasyHttp.post(AppUrl.DelWord + id)
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                        // Other codes show nothing; a success reloads the whole list so the
                        // removed entry disappears.
                        if (loginBean.getCode() == 200) {
                            Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                            getWordList();
                        }
                    }
                });
    }

    private void searchWord(String search) {
        // Uri.encode percent-escapes the search text so spaces or slashes stay inside one path
        // segment; "a b" becomes "a%20b".
        EasyHttp.post(AppUrl.SearchWord + Uri.encode(search) + "/" + mmkv.decodeString("accountId"))
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Search results replace the list the same way; any other code leaves it
                        // unchanged.
                        HomeListBean homeListBean = JSON.parseObject(s, HomeListBean.class);
                        if (homeListBean.getCode() == 200) {
                            listBean.clear();
                            listBean.addAll(homeListBean.getData());
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getBanner() {
        EasyHttp.post(AppUrl.Banner)
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx", s);
                        // Banner views are only touched while the fragment is still attached.
                        if (getActivity() == null) {
                            return;
                        }
                        HomeBannerBean homeBannerBean = JSON.parseObject(s, HomeBannerBean.class);
                        if (homeBannerBean.getCode() == 200) {
                            // Both lists are cleared and refilled together so their indexes stay
                            // aligned; a new indicator and holder creator are set with the new
                            // pages each time.
                            bannerList.clear();
                            urlList.clear();
                            List<HomeBannerBean.DataBean> list = homeBannerBean.getData();
                            for (int i = 0; i < list.size(); i++) {
                                bannerList.add(list.get(i).getMapUrl());
                                urlList.add(list.get(i).getUrl());
                            }
                            IndicatorView qyIndicator = new IndicatorView(getContext())
                                    .setIndicatorRatio(1.f)
                                    .setIndicatorSpacing(0.2f)
                                    .setIndicatorSelectedRatio(3f)
                                    .setIndicatorColor(Color.WHITE)
                                    .setIndicatorSelectorColor(Color.WHITE);

                            imageBanner.setIndicator(qyIndicator).setHolderCreator(new ImageHolderCreator()).setPages(bannerList);
                        }
                    }
                });
    }

    private void getSyjc() {
        // Loads agreement type 6 into the header card's text.
        EasyHttp.get(AppUrl.Agreement + "6")
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        AgreementBean agreementBean = JSON.parseObject(s, AgreementBean.class);
                        if (agreementBean.getCode() == 200) {
                            if (agreementBean.getData() != null) {
                                // The server content is HTML; Html.fromHtml renders it, and the
                                // header's buttons later send this rendered text rather than the
                                // markup.
                                tv_content.setText(Html.fromHtml(agreementBean.getData().getContent()));
                            }
                        }
                    }
                });
    }

    /**
     * Builds each banner page as a stretched ImageView that Glide loads from the bannerList URL;
     * tapping it opens the urlList entry at the same index in the web view screen.
     */
    public class ImageHolderCreator implements HolderCreator {

        @NonNull
        @Override
        public View createView(Context context, int index, Object data) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(data).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aRouter.build("/app/webViewActivity").withString("url", urlList.get(index)).withString("title", "内容详情").navigation(getContext());
                }
            });
            return iv;
        }
    }

    public void QueryMember() {
        EasyHttp.get(AppUrl.QueryMemberMsg + mmkv.decodeString("accountId"))
                .headers("Authorization", mmkv.decodeString("token"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("fhxx", s);
                        QueryMemberBean queryMemberBean = JSON.parseObject(s, QueryMemberBean.class);
                        if (queryMemberBean.getCode() == 200) {
                            if (queryMemberBean.getData() != null) {
                                QueryMemberBean.DataBean dataBean = queryMemberBean.getData();
                                // ifMember becomes true only when DataUtils.timeCompare returns 3
                                // for the current time against the membership end time; a non-200
                                // answer or missing data keeps the earlier value.
                                if (DataUtils.timeCompare(DataUtils.getNowTime(), dataBean.getEndTime()) == 3) {
                                    ifMember = true;
                                } else {
                                    ifMember = false;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks for the camera permission before the floating window opens. When the permission is
     * already granted the service starts at once; otherwise requestPermissions goes through the
     * activity with request code 1, so the answer reaches the activity's
     * onRequestPermissionsResult rather than this fragment.
     */
    public void applyWritePermission() {
        /*判断系统版本，>=6.0才去动态申请权限*/
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), mPermissionList, 1);
            } else {
                startFloatingButtonService();
            }

        }
    }
}
