/*
 * Shows two pages, each an InviteRecodeFragment, in a ViewPager linked to a TabLayout. initData
 * fills the title and fragment lists in matching order, passes them to ViewPagerAdapter with the
 * support fragment manager, and then links the tabs to the pager. viewClick handles only the back
 * view.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.teleprompter.R;
import com.example.teleprompter.adapter.ViewPagerAdapter;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.fragment.InviteRecodeFragment;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class InviteRecodeActivity extends BaseActivity {
    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Parallel lists: titles at index i labels fragments at index i, so they must be added in the
     * same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_recode;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void initData() {
        title.setText("邀请记录");
        titles.add("邀请记录");
        titles.add("奖励记录");
        // Each fragment receives the same string that is used as its tab title.
        fragments.add(new InviteRecodeFragment("邀请记录"));
        fragments.add(new InviteRecodeFragment("奖励记录"));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // Creates one tab per adapter page and takes each tab's label from the adapter's page
        // title.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initListen() {

    }

    @OnClick(R.id.include_back)
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.include_back:
                FinishActivity();
                break;
        }
    }
}
