/*
 * Binds the views of TeleprompterActivity's layout into its fields and wires eight of them to the
 * activity's single viewClick(View) handler. The constructor looks up every id at once, so a
 * layout missing any of them fails at bind time. unbind reverses the work: it clears the view
 * fields, detaches every click listener it attached and forgets the target. A second unbind
 * throws.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;
import com.example.teleprompter.utlis.AutoScrollView;

/**
 * Keeps its own references to the clickable views so that unbind can remove their listeners later,
 * including the views that have no activity field.
 */
public class TeleprompterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already
   * released.
   */
  private TeleprompterActivity target;

  /**
   * Held only so unbind can detach listeners; imageOpenView, imageBackView and imageCloseDrawView
   * are never assigned to any activity field.
   */
  private View tvHengView;
  private View tvShuView;
  private View imageStartView;
  private View rlStopView;
  private View autoScrollViewView;
  private View imageOpenView;
  private View imageBackView;
  private View imageCloseDrawView;

  /**
   * Binds against the window's decor view, so each id is searched across the activity's whole view
   * hierarchy.
   */
  public TeleprompterActivity_ViewBinding(TeleprompterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent, and the quoted description names the field or
   * method in that error, so a layout missing any id fails here rather than at first use.
   */
  public TeleprompterActivity_ViewBinding(final TeleprompterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // Views that are both fields and click targets are found once, cast to the field's type,
    // stored locally and given a listener; the local variable view is reused for each one.
    view = Utils.findRequiredView(source, R.id.tv_heng, "field 'tv_heng' and method 'viewClick'");
    target.tv_heng = Utils.castView(view, R.id.tv_heng, "field 'tv_heng'", TextView.class);
    tvHengView = view;
    // Every clickable view forwards to the same viewClick(View), so the activity must tell the
    // views apart from the view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shu, "field 'tv_shu' and method 'viewClick'");
    target.tv_shu = Utils.castView(view, R.id.tv_shu, "field 'tv_shu'", TextView.class);
    tvShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_start, "field 'image_start' and method 'viewClick'");
    target.image_start = Utils.castView(view, R.id.image_start, "field 'image_start'", ImageView.class);
    imageStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop, "field 'rl_stop' and method 'viewClick'");
    target.rl_stop = Utils.castView(view, R.id.rl_stop, "field 'rl_stop'", RelativeLayout.class);
    rlStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.autoScrollView, "field 'autoScrollView' and method 'viewClick'");
    target.autoScrollView = Utils.castView(view, R.id.autoScrollView, "field 'autoScrollView'", AutoScrollView.class);
    autoScrollViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.recycle_color = Utils.findRequiredViewAsType(source, R.id.recycle_color, "field 'recycle_color'", RecyclerView.class);
    target.recycle_bg = Utils.findRequiredViewAsType(source, R.id.recycle_bg, "field 'recycle_bg'", RecyclerView.class);
    target.seek_tv_size = Utils.findRequiredViewAsType(source, R.id.seek_tv_size, "field 'seek_tv_size'", SeekBar.class);
    target.seek_speed = Utils.findRequiredViewAsType(source, R.id.seek_speed, "field 'seek_speed'", SeekBar.class);
    target.seek_shoot = Utils.findRequiredViewAsType(source, R.id.seek_shoot, "field 'seek_shoot'", SeekBar.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_shoot = Utils.findRequiredViewAsType(source, R.id.tv_shoot, "field 'tv_shoot'", TextView.class);
    target.rl_shoot = Utils.findRequiredViewAsType(source, R.id.rl_shoot, "field 'rl_shoot'", RelativeLayout.class);
    target.tv_shoot_size = Utils.findRequiredViewAsType(source, R.id.tv_shoot_size, "field 'tv_shoot_size'", TextView.class);
    // These three only need click handling, so they are found without a cast and are not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.image_open, "method 'viewClick'");
    imageOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'viewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_draw, "method 'viewClick'");
    imageCloseDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any other work, so a repeat call sees null
    // and throws instead of running again.
    TeleprompterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the bound views; any use of them
    // after unbind hits null.
    target.tv_msg = null;
    target.tv_heng = null;
    target.tv_shu = null;
    target.image_start = null;
    target.rl_stop = null;
    target.drawerLayout = null;
    target.autoScrollView = null;
    target.recycle_color = null;
    target.recycle_bg = null;
    target.seek_tv_size = null;
    target.seek_speed = null;
    target.seek_shoot = null;
    target.tv_size = null;
    target.tv_speed = null;
    target.tv_shoot = null;
    target.rl_shoot = null;
    target.tv_shoot_size = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    tvHengView.setOnClickListener(null);
    tvHengView = null;
    tvShuView.setOnClickListener(null);
    tvShuView = null;
    imageStartView.setOnClickListener(null);
    imageStartView = null;
    rlStopView.setOnClickListener(null);
    rlStopView = null;
    autoScrollViewView.setOnClickListener(null);
    autoScrollViewView = null;
    imageOpenView.setOnClickListener(null);
    imageOpenView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageCloseDrawView.setOnClickListener(null);
    imageCloseDrawView = null;
  }
}
