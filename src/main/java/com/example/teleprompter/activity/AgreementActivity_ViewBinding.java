/*
 * Finds the title, time and content text views under a root view, stores them in the activity, and
 * sends clicks on the back view to the activity's onViewClicked. The constructor does all the
 * lookup and wiring at once. unbind undoes it a single time, clearing the activity's view fields
 * and the back view's listener.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    /**
     * Kept only so unbind can detach the listener set on this view, since the activity has no
     * field for it.
     */
    private View includeBackView;

    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the window's decor view as the search root, so every id must be in the activity's
        // own view tree.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        target.includeTitle = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'includeTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_back, "method 'onViewClicked'");
        includeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        includeBackView.setOnClickListener(null);
        includeBackView = null;
    }
}
