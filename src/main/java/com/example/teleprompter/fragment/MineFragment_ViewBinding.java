/*
 * Connects MineFragment's fields to views in its layout. Five fields are looked up by id and cast.
 * image_banner and ll_xf are also wired so that a tap calls target.viewClick with the tapped view.
 * The constructor needs a source view that already holds every required id. unbind may run only
 * once, and it undoes both the field assignments and the click listeners.
 */
package com.example.teleprompter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

import androidx.recyclerview.widget.RecyclerView;
import com.example.teleprompter.utlis.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * These are the raw views that received click listeners, kept so unbind can detach the
     * listeners after the fragment's own fields are nulled.
     */
    private View imageBannerView;
    private View llXfView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        // Looked up uncast first because the plain View is needed again to attach the listener,
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.image_banner, "field 'image_banner' and method 'viewClick'");
        target.image_banner = Utils.castView(view, R.id.image_banner, "field 'image_banner'", ImageView.class);
        imageBannerView = view;
        // DebouncingOnClickListener ignores a further tap until the previous one has been handled,
        // so a quick double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xf, "field 'll_xf' and method 'viewClick'");
        target.ll_xf = Utils.castView(view, R.id.ll_xf, "field 'll_xf'", LinearLayout.class);
        llXfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same viewClick, so it has to tell the banner from ll_xf
                // by the view it receives.
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.image_banner = null;
        target.image_header = null;
        target.tv_name = null;
        target.tvId = null;
        target.tv_end_time = null;
        target.ll_xf = null;

        // Detaching the listeners stops these views from calling into the released fragment.
        imageBannerView.setOnClickListener(null);
        imageBannerView = null;
        llXfView.setOnClickListener(null);
        llXfView = null;
    }
}
