/*
 * Binds the home and mine tab labels from a root view and sends clicks on them and on the create
 * view to viewClick, which tells the three apart by the clicked view's id. The create view gets a
 * listener but no activity field. unbind clears both fields and all three listeners and may run
 * only once.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * One field per clickable view, so unbind can detach each listener even where the activity
     * keeps no reference.
     */
    private View tvHomeView;
    private View tvMineView;
    private View tvCreateView;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming the field and method that depend on
        // it.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tv_home' and method 'viewClick'");
        target.tv_home = Utils.castView(view, R.id.tv_home, "field 'tv_home'", TextView.class);
        tvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tv_mine' and method 'viewClick'");
        target.tv_mine = Utils.castView(view, R.id.tv_mine, "field 'tv_mine'", TextView.class);
        tvMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'viewClick'");
        tvCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call hits the check above and throws.
        this.target = null;

        target.tv_home = null;
        target.tv_mine = null;

        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        tvMineView.setOnClickListener(null);
        tvMineView = null;
        tvCreateView.setOnClickListener(null);
        tvCreateView = null;
    }
}
