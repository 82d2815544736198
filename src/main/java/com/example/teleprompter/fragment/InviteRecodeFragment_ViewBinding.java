/*
 * Assigns the fragment's recycle field the RecyclerView with id R.id.recycle inside the source
 * view. Utils.findRequiredViewAsType fails at construction if that view is missing or has another
 * type. unbind nulls the field and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.example.teleprompter.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

import androidx.recyclerview.widget.RecyclerView;

public class InviteRecodeFragment_ViewBinding implements Unbinder {
    private InviteRecodeFragment target;

    public InviteRecodeFragment_ViewBinding(final InviteRecodeFragment target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InviteRecodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
    }
}
