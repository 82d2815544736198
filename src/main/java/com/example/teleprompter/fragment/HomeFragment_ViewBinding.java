/*
 * Connects HomeFragment to its layout: the constructor fills the three view fields from the given
 * root view and routes clicks on the video-course and search views to viewClick, and unbind undoes
 * all of it. The binding keeps the fragment and both clickable views so that unbind can clear
 * them.
 */
package com.example.teleprompter.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;
import com.to.aboomy.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvVideoCourseView;

  private View tvSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has the wrong type.
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", Banner.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_video_course, "method 'viewClick'");
    tvVideoCourseView = view;
    // DebouncingOnClickListener drops quick repeat taps, so viewClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'viewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBanner = null;
    target.recycle = null;
    target.et_search = null;

    // Removing the listeners drops the references to the fragment that the views hold through the
    // anonymous listeners.
    tvVideoCourseView.setOnClickListener(null);
    tvVideoCourseView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
