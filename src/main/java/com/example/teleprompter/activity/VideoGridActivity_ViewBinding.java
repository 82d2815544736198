/*
 * Binds the activity's recycle list from a root view and sends clicks on image_back to viewClick
 * with the clicked view. unbind clears the field and the listener and may run only once.
 */
package com.example.teleprompter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

import androidx.recyclerview.widget.RecyclerView;

public class VideoGridActivity_ViewBinding implements Unbinder {
    private VideoGridActivity target;

    /**
     * image_back has no field in the activity, so this is the only reference unbind can use to
     * detach its listener.
     */
    private View imageBackView;

    public VideoGridActivity_ViewBinding(VideoGridActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoGridActivity_ViewBinding(final VideoGridActivity target, View source) {
        this.target = target;

        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'viewClick'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoGridActivity target = this.target;
        // Throws on repeat calls, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;

        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
