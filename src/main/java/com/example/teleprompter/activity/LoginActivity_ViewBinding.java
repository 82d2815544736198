/*
 * Connects a LoginActivity to its layout. The constructor finds the two inputs and six clickable
 * views by id. It stores both inputs and five of the clickable views in activity fields, and sends
 * every click on the six to the single viewClick method, which has to tell them apart by the view
 * it receives. unbind clears those fields, detaches every listener and may run only once.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each clickable view is kept here so that unbind can detach its listener. This includes
     * ll_wechat, which has no activity field.
     */
    private View tvLoginView;
    private View imageSelView;
    private View tvYhxyView;
    private View tvYsxyView;
    private View llWechatView;
    private View tvSendView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // It searches the window's decor view, so this must follow setContentView, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // A view that is both a field and a click target is found once. castView then checks its
        // type: the lookup throws if the id is missing, and the cast throws if the view is of
        // another type.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'viewClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // The debouncing listener ignores a second tap until the main thread has handled the
        // first, so viewClick runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_sel, "field 'imageSel' and method 'viewClick'");
        target.imageSel = Utils.castView(view, R.id.image_sel, "field 'imageSel'", ImageView.class);
        imageSelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'viewClick'");
        target.tv_yhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
        tvYhxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tv_ysxy' and method 'viewClick'");
        target.tv_ysxy = Utils.castView(view, R.id.tv_ysxy, "field 'tv_ysxy'", TextView.class);
        tvYsxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Gets only a listener; nothing in the activity refers to this view.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'viewClick'");
        llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'viewClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_send = null;
        target.etCode = null;
        target.tvLogin = null;
        target.imageSel = null;
        target.etPhone = null;
        target.tv_yhxy = null;
        target.tv_ysxy = null;

        // Each listener captures the activity, so it is removed before the reference is dropped.
        // Otherwise the views would keep the activity reachable after unbind.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        imageSelView.setOnClickListener(null);
        imageSelView = null;
        tvYhxyView.setOnClickListener(null);
        tvYhxyView = null;
        tvYsxyView.setOnClickListener(null);
        tvYsxyView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
