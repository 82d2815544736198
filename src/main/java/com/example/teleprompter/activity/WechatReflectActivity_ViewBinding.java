/*
 * Connects WechatReflectActivity to its layout. Four views are stored as plain fields, three more
 * are stored as fields and also made clickable, and three further clickable views are held only
 * here. Every click from the six listened views goes to the same viewClick, which receives the
 * pressed view and must tell the views apart by id. unbind nulls the activity fields, removes each
 * listener and throws if called a second time.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

import androidx.recyclerview.widget.RecyclerView;

public class WechatReflectActivity_ViewBinding implements Unbinder {
    private WechatReflectActivity target;

    /**
     * Each of these six references exists only so unbind can clear the listener set on that view.
     */
    private View includeBackView;
    private View llRecordView;
    private View llCommitView;
    private View tvThirtyView;
    private View tvFiftyView;
    private View tvHundredView;

    /**
     * Searches from the decor view, so the activity's content must already be set or the required
     * lookups below fail.
     */
    public WechatReflectActivity_ViewBinding(WechatReflectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WechatReflectActivity_ViewBinding(final WechatReflectActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        target.imageRecode = Utils.findRequiredViewAsType(source, R.id.image_recode, "field 'imageRecode'", ImageView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        // findRequiredView fails with a message built from the description string when the id is
        // missing, so a layout lacking any of these ids crashes at bind time rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        includeBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap on one of these views reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "method 'viewClick'");
        llRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_commit, "method 'viewClick'");
        llCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // One lookup serves both roles: castView checks that the view is a TextView before it is
        // stored in tvThirty, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_thirty, "field 'tvThirty' and method 'viewClick'");
        target.tvThirty = Utils.castView(view, R.id.tv_thirty, "field 'tvThirty'", TextView.class);
        tvThirtyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fifty, "field 'tvFifty' and method 'viewClick'");
        target.tvFifty = Utils.castView(view, R.id.tv_fifty, "field 'tvFifty'", TextView.class);
        tvFiftyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hundred, "field 'tvHundred' and method 'viewClick'");
        target.tvHundred = Utils.castView(view, R.id.tv_hundred, "field 'tvHundred'", TextView.class);
        tvHundredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is copied and cleared first, so a second call sees null and throws instead of
        // touching the views again.
        WechatReflectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.imageRecode = null;
        target.recycle = null;
        target.tv_amount = null;
        target.tvThirty = null;
        target.tvFifty = null;
        target.tvHundred = null;

        // Removing the listeners breaks the link from each view to its anonymous listener, which
        // captures the activity.
        includeBackView.setOnClickListener(null);
        includeBackView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
        llCommitView.setOnClickListener(null);
        llCommitView = null;
        tvThirtyView.setOnClickListener(null);
        tvThirtyView = null;
        tvFiftyView.setOnClickListener(null);
        tvFiftyView = null;
        tvHundredView.setOnClickListener(null);
        tvHundredView = null;
    }
}
