/*
 * Declares the view fields for the activity_template layout (a SurfaceView, a SeekBar, two
 * ImageViews and six TextViews) and the static inflate and bind entry points. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_template, and
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given. Two subclasses,
 * ActivityTemplateBindingImpl and ActivityTemplateBindingLandImpl, call the constructor with the
 * same slot layout, so code that holds this type works with either one.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

/**
 * Binding for R.layout.activity_template.
 */
public abstract class ActivityTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView homePageBtn;

  @NonNull
  public final TextView recordingBtn;

  @NonNull
  public final ImageView replayBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Parameters come in alphabetical order of the field names. Subclasses must cast their slots in
   * that order: backBtn is slot 2, currentTime slot 5, homePageBtn slot 7, and so on.
   */
  protected ActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView currentTime, TextView homePageBtn, TextView recordingBtn,
      ImageView replayBtn, SeekBar seekBar, TextView shareBtn, TextView totalTime,
      SurfaceView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.currentTime = currentTime;
    this.homePageBtn = homePageBtn;
    this.recordingBtn = recordingBtn;
    this.replayBtn = replayBtn;
    this.seekBar = seekBar;
    this.shareBtn = shareBtn;
    this.totalTime = totalTime;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached: the caller adds the returned root itself.
    return ViewDataBinding.<ActivityTemplateBinding>inflateInternal(inflater, R.layout.activity_template, null, false, component);
  }

  public static ActivityTemplateBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_template layout.
    return (ActivityTemplateBinding)bind(component, view, R.layout.activity_template);
  }
}
