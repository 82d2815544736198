/*
 * Binds MemberCenterActivity's fields to views in a root view and routes clicks on six views to
 * viewClick. unbind later clears those fields and listeners. The constructor must run before the
 * activity touches any bound field. unbind may be called only once.
 */
package com.example.teleprompter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.teleprompter.R;
import com.example.teleprompter.utlis.CircleImageView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks bindings that have already been cleared.
   */
  private MemberCenterActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener, including views that have no
   * activity field.
   */
  private View viewLlOne;

  private View viewLlTwo;

  private View viewLlThree;

  private View viewImageBack;

  private View viewTvInvite;

  private View viewTvKaitong;

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the root, so every id is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view is not of the
    // expected type, instead of leaving the field null.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // ll_one is both an activity field and a click target, so it is looked up once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'viewClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    viewLlOne = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the open button
    // does not submit two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'viewClick'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'viewClick'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    viewLlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvMouthOne = Utils.findRequiredViewAsType(source, R.id.tv_mouth_one, "field 'tvMouthOne'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvOriginalPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice_one, "field 'tvOriginalPriceOne'", TextView.class);
    target.tvMouthTwo = Utils.findRequiredViewAsType(source, R.id.tv_mouth_two, "field 'tvMouthTwo'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.tvOriginalPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice_two, "field 'tvOriginalPriceTwo'", TextView.class);
    target.tvMouthThree = Utils.findRequiredViewAsType(source, R.id.tv_mouth_three, "field 'tvMouthThree'", TextView.class);
    target.tvPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_price_three, "field 'tvPriceThree'", TextView.class);
    target.tvOriginalPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice_three, "field 'tvOriginalPriceThree'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_if_member = Utils.findRequiredViewAsType(source, R.id.tv_if_member, "field 'tv_if_member'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", CircleImageView.class);
    // The back, invite and open views get only a click listener. The activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'viewClick'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'viewClick'");
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "method 'viewClick'");
    viewTvKaitong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once unbound.
    target.recycle = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.tvMouthOne = null;
    target.tvOnePrice = null;
    target.tvOriginalPriceOne = null;
    target.tvMouthTwo = null;
    target.tvPriceTwo = null;
    target.tvOriginalPriceTwo = null;
    target.tvMouthThree = null;
    target.tvPriceThree = null;
    target.tvOriginalPriceThree = null;
    target.tv_id = null;
    target.tv_if_member = null;
    target.tv_invite_code = null;
    target.image_header = null;

    // Removing the listeners breaks the link from the views back to the activity through their
    // click callbacks.
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
    viewLlThree.setOnClickListener(null);
    viewLlThree = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewTvKaitong.setOnClickListener(null);
    viewTvKaitong = null;
  }
}
