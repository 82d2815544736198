/*
 * Wires an InviteAwardActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores nine of them in the activity's fields. It attaches debounced
 * click listeners to seven views, and every listener forwards to the activity's single viewClick
 * method, which tells the views apart by the one passed in. The views that carry listeners are
 * kept in private fields so that unbind can detach them later. unbind clears the fields and
 * listeners and works only once per binding, because a second call finds target null and throws.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class InviteAwardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks this binding as already cleared.
     */
    private InviteAwardActivity target;

    /**
     * These views are held only so that unbind can remove their listeners; four of them (back,
     * invite record, reflect, wechat friend) have no matching field on the activity.
     */
    private View includeTvRightView;
    private View tvCopyView;
    private View tvWechatCircleView;
    private View includeBackView;
    private View tvInviteRecodeView;
    private View tvReflectView;
    private View tvWechatFriendView;

    public InviteAwardActivity_ViewBinding(InviteAwardActivity target) {
        // Uses the window's decor view as the root, so the id lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public InviteAwardActivity_ViewBinding(final InviteAwardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method that the failure message reports.
        view = Utils.findRequiredView(source, R.id.include_tv_right, "field 'tvRight' and method 'viewClick'");
        // castView fails if the found view is not a TextView, so a layout change to another widget
        // type breaks binding here rather than later.
        target.tvRight = Utils.castView(view, R.id.include_tv_right, "field 'tvRight'", TextView.class);
        includeTvRightView = view;
        // All seven listeners call the same viewClick, and the debouncing base class lets rapid
        // repeat taps through only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The title, counts, reward, withdraw, guide and code views are display-only and get no
        // listener.
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "field 'tvWechatCircle' and method 'viewClick'");
        target.tvWechatCircle = Utils.castView(view, R.id.tv_wechat_circle, "field 'tvWechatCircle'", TextView.class);
        tvWechatCircleView = view;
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
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // This view is bound for clicks only, so only the local View reference is kept.
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        includeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_recode, "method 'viewClick'");
        tvInviteRecodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reflect, "method 'viewClick'");
        tvReflectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_friend, "method 'viewClick'");
        tvWechatFriendView = view;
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
        // A second unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.tvRight = null;
        target.title = null;
        target.tvWechatCircle = null;
        target.tvInviteNum = null;
        target.tvTotalReward = null;
        target.tvWithdraw = null;
        target.tv_invite_gl = null;
        target.tv_code = null;
        target.tv_copy = null;

        // Each listener is removed before the reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable through the
        // views.
        includeTvRightView.setOnClickListener(null);
        includeTvRightView = null;
        tvWechatCircleView.setOnClickListener(null);
        tvWechatCircleView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        includeBackView.setOnClickListener(null);
        includeBackView = null;
        tvInviteRecodeView.setOnClickListener(null);
        tvInviteRecodeView = null;
        tvReflectView.setOnClickListener(null);
        tvReflectView = null;
        tvWechatFriendView.setOnClickListener(null);
        tvWechatFriendView = null;
    }
}
