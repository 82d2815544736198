/*
 * Binds MineFeedbackActivity's back button so clicks reach viewClick, and unbind removes that
 * listener. The view is kept only so its listener can be detached later.
 */
package com.example.teleprompter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

public class MineFeedbackActivity_ViewBinding implements Unbinder {
  private MineFeedbackActivity target;

  private View viewImageBack;

  public MineFeedbackActivity_ViewBinding(MineFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFeedbackActivity_ViewBinding(final MineFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if image_back is missing from the layout. The debouncing listener drops rapid repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'viewClick'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFeedbackActivity target = this.target;
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
