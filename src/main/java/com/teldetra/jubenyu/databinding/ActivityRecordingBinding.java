/*
 * Holds final references to the thirteen id'd views of the recording layout, including an
 * NvsLiveWindow, a SurfaceView, a SwitchCompat and two RelativeLayouts, and provides static
 * inflate and bind entry points for R.layout.activity_recording. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated component-taking versions,
 * which call the ViewDataBinding base with the layout id. Subclasses fill the fields through the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meicam.sdk.NvsLiveWindow;
import com.teldetra.jubenyu.R;

/**
 * Binding for R.layout.activity_recording.
 */
public abstract class ActivityRecordingBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionGardSubtitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView detentLayout;

  @NonNull
  public final SurfaceView playView;

  @NonNull
  public final RelativeLayout playViewLayout;

  @NonNull
  public final RelativeLayout recordingStartBtn;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View recordingStartInSide;

  @NonNull
  public final TextView recordingTime;

  /**
   * Its type comes from the com.meicam.sdk package rather than from the Android framework.
   */
  @NonNull
  public final NvsLiveWindow recordingView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoImg;

  /**
   * Parameters run in alphabetical order of the field names, and subclasses pass their mapped
   * slots positionally in that order, so adding a view means inserting its parameter at the
   * matching place in every subclass.
   */
  protected ActivityRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionGardSubtitle, ImageView backBtn, ImageView detentLayout, SurfaceView playView,
      RelativeLayout playViewLayout, RelativeLayout recordingStartBtn, View recordingStartInSide,
      TextView recordingTime, NvsLiveWindow recordingView, TextView startText, SwitchCompat switch1,
      TextView title, ImageView videoImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGardSubtitle = actionGardSubtitle;
    this.backBtn = backBtn;
    this.detentLayout = detentLayout;
    this.playView = playView;
    this.playViewLayout = playViewLayout;
    this.recordingStartBtn = recordingStartBtn;
    this.recordingStartInSide = recordingStartInSide;
    this.recordingTime = recordingTime;
    this.recordingView = recordingView;
    this.startText = startText;
    this.switch1 = switch1;
    this.title = title;
    this.videoImg = videoImg;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the parent's layout params apply while leaving the
    // view detached.
    return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's own layout params are not applied.
    return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, null, false, component);
  }

  public static ActivityRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.activity_recording.
    return (ActivityRecordingBinding)bind(component, view, R.layout.activity_recording);
  }
}
