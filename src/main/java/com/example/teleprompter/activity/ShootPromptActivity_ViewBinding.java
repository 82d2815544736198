/*
 * Wires ShootPromptActivity to its layout. The constructor looks up each view by id under a root
 * view and stores the typed views in the activity's fields. It gives twelve of those views a
 * debouncing click listener, and every listener forwards the tap to the activity's single
 * viewClick method. The twelve clicked views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind clears the activity's view fields and those
 * listeners and may run only once, so the activity's fields are usable only between construction
 * and unbind.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;
import com.example.teleprompter.utlis.AutoScrollView;
import com.otaliastudios.cameraview.CameraView;

public class ShootPromptActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is how a second unbind is detected.
   */
  private ShootPromptActivity target;

  /**
   * Each of these twelve holds a view that received a click listener here. Four of them
   * (image_back, image_change, image_show, ll_auto_start) have no field on the activity, so
   * without these fields unbind could not reach those views.
   */
  private View tvContentView;
  private View tv_zitiView;
  private View tv_taiciView;
  private View tv_biliView;
  private View image_start_stopView;
  private View view_clrView;
  private View autoScrollViewView;
  private View view_stopView;
  private View image_backView;
  private View image_changeView;
  private View image_showView;
  private View ll_auto_startView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public ShootPromptActivity_ViewBinding(ShootPromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view id missing under source makes Utils.findRequiredView throw IllegalStateException
   * carrying the quoted description, and castView throws if the view has another type. A layout
   * change that breaks a binding therefore fails here, at bind time, instead of leaving a null
   * field to fail later.
   */
  public ShootPromptActivity_ViewBinding(final ShootPromptActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    // Reused for each clicked view: the view is looked up once, cast into the activity field,
    // remembered in this object, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'viewClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tvContentView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
    // resets, so a quick double tap calls viewClick once. Every listener passes the tapped view
    // along, so viewClick has to tell the twelve sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'tv_ziti' and method 'viewClick'");
    target.tv_ziti = Utils.castView(view, R.id.tv_ziti, "field 'tv_ziti'", TextView.class);
    tv_zitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taici, "field 'tv_taici' and method 'viewClick'");
    target.tv_taici = Utils.castView(view, R.id.tv_taici, "field 'tv_taici'", TextView.class);
    tv_taiciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bili, "field 'tv_bili' and method 'viewClick'");
    target.tv_bili = Utils.castView(view, R.id.tv_bili, "field 'tv_bili'", TextView.class);
    tv_biliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call, and this object keeps no
    // reference to them.
    target.ll_ziti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'll_ziti'", LinearLayout.class);
    target.ll_taici = Utils.findRequiredViewAsType(source, R.id.ll_taici, "field 'll_taici'", LinearLayout.class);
    target.ll_bili = Utils.findRequiredViewAsType(source, R.id.ll_bili, "field 'll_bili'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_start_stop, "field 'image_start_stop' and method 'viewClick'");
    target.image_start_stop = Utils.castView(view, R.id.image_start_stop, "field 'image_start_stop'", ImageView.class);
    image_start_stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.recycle_clr = Utils.findRequiredViewAsType(source, R.id.recycle_clr, "field 'recycle_clr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_clr, "field 'view_clr' and method 'viewClick'");
    // view_clr and view_stop are stored as plain View, so no cast is needed.
    target.view_clr = view;
    view_clrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.seek_size = Utils.findRequiredViewAsType(source, R.id.seek_size, "field 'seek_size'", SeekBar.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.seek_speed = Utils.findRequiredViewAsType(source, R.id.seek_speed, "field 'seek_speed'", SeekBar.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.autoScrollView, "field 'autoScrollView' and method 'viewClick'");
    target.autoScrollView = Utils.castView(view, R.id.autoScrollView, "field 'autoScrollView'", AutoScrollView.class);
    autoScrollViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.seek_bg_alpha = Utils.findRequiredViewAsType(source, R.id.seek_bg_alpha, "field 'seek_bg_alpha'", SeekBar.class);
    target.tv_bg_alpha = Utils.findRequiredViewAsType(source, R.id.tv_bg_alpha, "field 'tv_bg_alpha'", TextView.class);
    target.seek_tc_qy = Utils.findRequiredViewAsType(source, R.id.seek_tc_qy, "field 'seek_tc_qy'", SeekBar.class);
    target.tv_tc_qy = Utils.findRequiredViewAsType(source, R.id.tv_tc_qy, "field 'tv_tc_qy'", TextView.class);
    target.seek_tc_sx = Utils.findRequiredViewAsType(source, R.id.seek_tc_sx, "field 'seek_tc_sx'", SeekBar.class);
    target.tv_tc_sx = Utils.findRequiredViewAsType(source, R.id.tv_tc_sx, "field 'tv_tc_sx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_stop, "field 'view_stop' and method 'viewClick'");
    target.view_stop = view;
    view_stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_shoot_qy = Utils.findRequiredViewAsType(source, R.id.rl_shoot_qy, "field 'rl_shoot_qy'", RelativeLayout.class);
    target.reycle_camera_view = Utils.findRequiredViewAsType(source, R.id.reycle_camera_view, "field 'reycle_camera_view'", RecyclerView.class);
    target.ll_setting_all = Utils.findRequiredViewAsType(source, R.id.ll_setting_all, "field 'll_setting_all'", LinearLayout.class);
    target.rl_up = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rl_up'", RelativeLayout.class);
    target.image_up = Utils.findRequiredViewAsType(source, R.id.image_up, "field 'image_up'", ImageView.class);
    target.image_start = Utils.findRequiredViewAsType(source, R.id.image_start, "field 'image_start'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // These views only receive the click. The activity holds no field for them, so the field in
    // this object is the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'viewClick'");
    image_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_change, "method 'viewClick'");
    image_changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_show, "method 'viewClick'");
    image_showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_start, "method 'viewClick'");
    ll_auto_startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a repeated unbind
    // throw instead of touching an already cleared activity.
    ShootPromptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirty activity view fields set in the constructor, so the activity stops holding
    // views once unbound.
    target.cameraView = null;
    target.tv_content = null;
    target.tv_ziti = null;
    target.tv_taici = null;
    target.tv_bili = null;
    target.ll_ziti = null;
    target.ll_taici = null;
    target.ll_bili = null;
    target.image_start_stop = null;
    target.recycle_clr = null;
    target.view_clr = null;
    target.seek_size = null;
    target.tv_size = null;
    target.seek_speed = null;
    target.tv_speed = null;
    target.autoScrollView = null;
    target.seek_bg_alpha = null;
    target.tv_bg_alpha = null;
    target.seek_tc_qy = null;
    target.tv_tc_qy = null;
    target.seek_tc_sx = null;
    target.tv_tc_sx = null;
    target.view_stop = null;
    target.rl_shoot_qy = null;
    target.reycle_camera_view = null;
    target.ll_setting_all = null;
    target.rl_up = null;
    target.image_up = null;
    target.image_start = null;
    target.tv_time = null;

    // Removing each listener drops the anonymous listener, which captured the activity through
    // target, so the views no longer keep the activity reachable.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tv_zitiView.setOnClickListener(null);
    tv_zitiView = null;
    tv_taiciView.setOnClickListener(null);
    tv_taiciView = null;
    tv_biliView.setOnClickListener(null);
    tv_biliView = null;
    image_start_stopView.setOnClickListener(null);
    image_start_stopView = null;
    view_clrView.setOnClickListener(null);
    view_clrView = null;
    autoScrollViewView.setOnClickListener(null);
    autoScrollViewView = null;
    view_stopView.setOnClickListener(null);
    view_stopView = null;
    image_backView.setOnClickListener(null);
    image_backView = null;
    image_changeView.setOnClickListener(null);
    image_changeView = null;
    image_showView.setOnClickListener(null);
    image_showView = null;
    ll_auto_startView.setOnClickListener(null);
    ll_auto_startView = null;
  }
}
