/*
 * Binds CreateWordActivity's views and clicks. The constructor looks up five views by id into the
 * activity's fields and attaches click listeners to the back and commit views, both routed to the
 * activity's viewClick. unbind undoes all of it and must be called at most once.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class CreateWordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value also marks this binder as already unbound.
     */
    private CreateWordActivity target;

    /**
     * The clickable views are kept here only so that unbind can detach their listeners later.
     */
    private View includeBackView;
    private View tvCommitView;

    public CreateWordActivity_ViewBinding(CreateWordActivity target) {
        // The single-argument form searches the whole window, through its decor view, for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public CreateWordActivity_ViewBinding(final CreateWordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_title_size, "field 'tvTitleSize'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'tvContentSize'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        includeBackView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap on commit reaches
        // viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewClick'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateWordActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.etTitle = null;
        target.tvTitleSize = null;
        target.etContent = null;
        target.tvContentSize = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the unbound activity.
        includeBackView.setOnClickListener(null);
        includeBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
