/*
 * Exposes eleven views of activity_play_example as public final fields. These are a SurfaceView
 * inside a RelativeLayout, a second RelativeLayout, three ImageViews, three TextViews, a
 * ConstraintLayout and a SwitchCompat. Two concrete subclasses in this document fill the fields
 * using identical slot numbers and casts, so code that holds this type gets the same views from
 * either one. Each inflate and bind overload with a component argument passes
 * R.layout.activity_play_example to ViewDataBinding. The short forms supply DataBindingUtil's
 * default component.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public abstract class ActivityPlayExampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionGardSubtitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView detentLayout;

  @NonNull
  public final RelativeLayout shotFrame;

  /**
   * SwitchCompat comes from the AppCompat library, not from the platform widget set.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  @NonNull
  public final ImageView videoImg;

  /**
   * A SurfaceView, unlike the other fields, is drawn on its own surface.
   */
  @NonNull
  public final SurfaceView videoView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * Takes the eleven views in alphabetical order of field name. A subclass must keep that order:
   * three ImageViews, three TextViews and two RelativeLayouts share types, so swapped arguments
   * would still compile but fill the wrong fields.
   */
  protected ActivityPlayExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionGardSubtitle, ImageView backBtn, ImageView detentLayout,
      RelativeLayout shotFrame, SwitchCompat switch1, TextView tips, TextView title,
      ConstraintLayout titleConstraintLayout, ImageView videoImg, SurfaceView videoView,
      RelativeLayout videoViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGardSubtitle = actionGardSubtitle;
    this.backBtn = backBtn;
    this.detentLayout = detentLayout;
    this.shotFrame = shotFrame;
    this.switch1 = switch1;
    this.tips = tips;
    this.title = title;
    this.titleConstraintLayout = titleConstraintLayout;
    this.videoImg = videoImg;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @NonNull
  public static ActivityPlayExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses which concrete subclass to build for R.layout.activity_play_example and
    // returns it as this type.
    return ViewDataBinding.<ActivityPlayExampleBinding>inflateInternal(inflater, R.layout.activity_play_example, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new tree is detached.
    return ViewDataBinding.<ActivityPlayExampleBinding>inflateInternal(inflater, R.layout.activity_play_example, null, false, component);
  }

  public static ActivityPlayExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an activity_play_example tree that is already inflated instead of creating one.
    return (ActivityPlayExampleBinding)bind(component, view, R.layout.activity_play_example);
  }
}
