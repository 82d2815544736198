/*
 * Fills the activity's title text and its account, name and phone input fields from a root view.
 * Clicks on the back view and on the commit view both go to the same viewClick method, which
 * receives the clicked view and tells the two apart by id. unbind clears all of this once and
 * throws if called again.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class AlipayReflectActivity_ViewBinding implements Unbinder {
    private AlipayReflectActivity target;

    private View includeBackView;
    private View tvCommitView;

    public AlipayReflectActivity_ViewBinding(AlipayReflectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlipayReflectActivity_ViewBinding(final AlipayReflectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not the requested type,
        // and puts the quoted field description in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        includeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewClick'");
        tvCommitView = view;
        // Both listeners pass p0 through unchanged, so the activity must branch on its id.
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // let through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlipayReflectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.etAccount = null;
        target.etName = null;
        target.etPhone = null;

        includeBackView.setOnClickListener(null);
        includeBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
