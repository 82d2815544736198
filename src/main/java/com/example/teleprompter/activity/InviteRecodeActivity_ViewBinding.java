/*
 * Connects an InviteRecodeActivity to its layout. The constructor looks up the title, tab strip
 * and pager by id and stores them in the activity's fields, and routes clicks on the back view to
 * viewClick. unbind undoes both and may run only once.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public class InviteRecodeActivity_ViewBinding implements Unbinder {
    private InviteRecodeActivity target;

    /**
     * Held only so that unbind can detach the listener set on it, since the back view has no field
     * in the activity.
     */
    private View includeBackView;

    public InviteRecodeActivity_ViewBinding(InviteRecodeActivity target) {
        // With no source view given, it searches the window's decor view, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InviteRecodeActivity_ViewBinding(final InviteRecodeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the member in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.include_back, "method 'viewClick'");
        includeBackView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so a double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteRecodeActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        includeBackView.setOnClickListener(null);
        includeBackView = null;
    }
}
