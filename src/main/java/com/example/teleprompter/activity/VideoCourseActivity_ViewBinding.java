/*
 * Binds the video player view into VideoCourseActivity's jcVideoOne field and routes clicks on
 * image_back to the activity's no-argument viewClick(). unbind clears that field and detaches the
 * listener. Calling unbind a second time throws.
 */
package com.example.teleprompter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoCourseActivity_ViewBinding implements Unbinder {
  private VideoCourseActivity target;

  private View imageBackView;

  public VideoCourseActivity_ViewBinding(VideoCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCourseActivity_ViewBinding(final VideoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.jcVideoOne = Utils.findRequiredViewAsType(source, R.id.jcVideoOne, "field 'jcVideoOne'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'viewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because this activity's handler takes no argument.
        target.viewClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCourseActivity target = this.target;
    // The target is cleared first, so a repeat unbind fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jcVideoOne = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
