package com.example.teleprompter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class InviteAwardActivity_ViewBinding implements Unbinder {
    private InviteAwardActivity target;

    private View view7f0902a7;
    private View view7f0901f0;
    private View view7f0903c9;
    private View view7f09010d;
    private View view7f0902c3;
    private View view7f0902dd;
    private View view7f0902da;

    public InviteAwardActivity_ViewBinding(InviteAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteAwardActivity_ViewBinding(final InviteAwardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.include_tv_right, "field 'tvRight' and method 'viewClick'");
        target.tvRight = Utils.castView(view, R.id.include_tv_right, "field 'tvRight'", TextView.class);
        view7f0902a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "field 'tvWechatCircle' and method 'viewClick'");
        target.tvWechatCircle = Utils.castView(view, R.id.tv_wechat_circle, "field 'tvWechatCircle'", TextView.class);
        view7f0903c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_inviteNum, "field 'tvInviteNum'", TextView.class);
        target.tvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_totalReward, "field 'tvTotalReward'", TextView.class);
        target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        target.tv_invite_gl = Utils.findRequiredViewAsType(source, R.id.tv_invite_gl, "field 'tv_invite_gl'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'viewClick'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        view7f0901f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_recode, "method 'viewClick'");
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reflect, "method 'viewClick'");
        view7f0902dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "method 'viewClick'");
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteAwardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRight = null;
        target.title = null;
        target.tvWechatCircle = null;
        target.tvInviteNum = null;
        target.tvTotalReward = null;
        target.tvWithdraw = null;
        target.tv_invite_gl = null;
        target.tv_code = null;
        target.tv_copy = null;

        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
        view7f0903c9.setOnClickListener(null);
        view7f0903c9 = null;
        view7f0901f0.setOnClickListener(null);
        view7f0901f0 = null;
        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f0902dd.setOnClickListener(null);
        view7f0902dd = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
    }
}
