/*
 * Binds InviteCodeActivity's title and et_code fields and routes clicks on the back and submit
 * views to viewClick through debounced listeners. The constructor throws if any view is missing or
 * has the wrong type. unbind reverses the binding once and throws if it is called again.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    /**
     * Neither view has a field on the activity; they are held only so unbind can detach their
     * listeners.
     */
    private View includeBackView;
    private View tvCommitView;

    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        // Fails during binding if the view is missing or is not an EditText.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the guard above.
        this.target = null;

        target.title = null;
        target.et_code = null;

        // Removing the listeners releases the anonymous classes that capture target.
        includeBackView.setOnClickListener(null);
        includeBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
