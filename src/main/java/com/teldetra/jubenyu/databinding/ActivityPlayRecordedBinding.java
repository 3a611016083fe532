/*
 * Holds ten views of activity_play_recorded as typed fields: a SurfaceView, a SeekBar with its
 * LinearLayout wrapper, five TextViews and two ImageViews. The static inflate overloads build the
 * tree from R.layout.activity_play_recorded, and the bind overloads attach to an existing tree.
 * Each short overload fills in DataBindingUtil.getDefaultComponent() and calls its deprecated
 * form, which passes the layout id to ViewDataBinding. A subclass finds the views and passes them
 * to the protected constructor.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public abstract class ActivityPlayRecordedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView completeUiBtn;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final SurfaceView mVideoView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView reRecordingBtn;

  @NonNull
  public final ImageView replayBtn;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The LinearLayout that wraps the seek bar is exposed separately from the SeekBar inside it.
   */
  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final TextView totalTime;

  /**
   * Takes the ten views in alphabetical order of field name. Five of them are TextViews and two
   * are ImageViews, so a subclass that swaps arguments of the same type would still compile but
   * fill the wrong fields.
   */
  protected ActivityPlayRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView completeUiBtn, TextView currentTime, SurfaceView mVideoView,
      TextView nextBtn, TextView reRecordingBtn, ImageView replayBtn, SeekBar seekBar,
      LinearLayout seekBarLayout, TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.completeUiBtn = completeUiBtn;
    this.currentTime = currentTime;
    this.mVideoView = mVideoView;
    this.nextBtn = nextBtn;
    this.reRecordingBtn = reRecordingBtn;
    this.replayBtn = replayBtn;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.totalTime = totalTime;
  }

  @NonNull
  public static ActivityPlayRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new tree joins root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_play_recorded through ViewDataBinding, which returns the concrete
    // binding for that layout.
    return ViewDataBinding.<ActivityPlayRecordedBinding>inflateInternal(inflater, R.layout.activity_play_recorded, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayRecordedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPlayRecordedBinding>inflateInternal(inflater, R.layout.activity_play_recorded, null, false, component);
  }

  public static ActivityPlayRecordedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayRecordedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_play_recorded instead of inflating a new
    // one.
    return (ActivityPlayRecordedBinding)bind(component, view, R.layout.activity_play_recorded);
  }
}
