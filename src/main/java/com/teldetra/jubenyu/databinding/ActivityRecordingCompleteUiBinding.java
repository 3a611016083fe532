/*
 * Holds final references to the recording-complete layout's views, which are two RecyclerViews, an
 * ImageView and four TextViews, and offers static inflate and bind entry points for
 * R.layout.activity_recording_complete_ui. Each overload without a component supplies
 * DataBindingUtil's default component to its deprecated twin, and those twins pass the layout id
 * to the ViewDataBinding base.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetra.jubenyu.R;

/**
 * Binding for R.layout.activity_recording_complete_ui.
 */
public abstract class ActivityRecordingCompleteUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView combineBtn;

  @NonNull
  public final RecyclerView completeWorkRecycler;

  @NonNull
  public final TextView mainUiBtn;

  @NonNull
  public final RecyclerView modelRecycler;

  @NonNull
  public final TextView personBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * The seven views arrive in alphabetical order of their field names, from backBtn to shareBtn,
   * and subclasses must pass their slots in that same order.
   */
  protected ActivityRecordingCompleteUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView combineBtn,
      RecyclerView completeWorkRecycler, TextView mainUiBtn, RecyclerView modelRecycler,
      TextView personBtn, TextView shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.combineBtn = combineBtn;
    this.completeWorkRecycler = completeWorkRecycler;
    this.mainUiBtn = mainUiBtn;
    this.modelRecycler = modelRecycler;
    this.personBtn = personBtn;
    this.shareBtn = shareBtn;
  }

  @NonNull
  public static ActivityRecordingCompleteUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingCompleteUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false it only borrows root's
    // layout params.
    return ViewDataBinding.<ActivityRecordingCompleteUiBinding>inflateInternal(inflater, R.layout.activity_recording_complete_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordingCompleteUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingCompleteUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach leave the inflated view detached, for the caller to place.
    return ViewDataBinding.<ActivityRecordingCompleteUiBinding>inflateInternal(inflater, R.layout.activity_recording_complete_ui, null, false, component);
  }

  public static ActivityRecordingCompleteUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordingCompleteUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of R.layout.activity_recording_complete_ui, since the layout id picks
    // the binding class that the cast names.
    return (ActivityRecordingCompleteUiBinding)bind(component, view, R.layout.activity_recording_complete_ui);
  }
}
