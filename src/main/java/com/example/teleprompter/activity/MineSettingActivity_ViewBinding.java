/*
 * Binds the settings screen's title and version-code text views from a root view. Clicks on six
 * views, none stored in the activity, all go to the single viewClick method, which receives the
 * clicked view and must branch on its id. This class keeps those six views so unbind can detach
 * their listeners; unbind also nulls the two text fields and throws on a second call.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
    private MineSettingActivity target;

    /**
     * These exist only for unbind; the activity never sees them.
     */
    private View includeBackView;
    private View rlXuanfuView;
    private View rlUserPactionView;
    private View rlPrivacyPactionView;
    private View tvLogoutView;
    private View rlApplyView;

    public MineSettingActivity_ViewBinding(MineSettingActivity target) {
        // Searches from the decor view, so the ids must belong to the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        // tvVisionCode must be a TextView; any other type at that id throws here.
        target.tvVisionCode = Utils.findRequiredViewAsType(source, R.id.tv_vision_code, "field 'tvVisionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        includeBackView = view;
        // Each listener is a DebouncingOnClickListener, which drops a click that arrives before
        // the previous one has been let through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xuanfu, "method 'viewClick'");
        rlXuanfuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_paction, "method 'viewClick'");
        rlUserPactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_paction, "method 'viewClick'");
        rlPrivacyPactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'viewClick'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_apply, "method 'viewClick'");
        rlApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the binding is spent, and binding again needs a new instance.
        this.target = null;

        target.title = null;
        target.tvVisionCode = null;

        // Listeners are cleared because the views can outlive unbind and would otherwise still
        // call into the activity.
        includeBackView.setOnClickListener(null);
        includeBackView = null;
        rlXuanfuView.setOnClickListener(null);
        rlXuanfuView = null;
        rlUserPactionView.setOnClickListener(null);
        rlUserPactionView = null;
        rlPrivacyPactionView.setOnClickListener(null);
        rlPrivacyPactionView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        rlApplyView.setOnClickListener(null);
        rlApplyView = null;
    }
}
