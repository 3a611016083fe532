/*
 * Holds typed references to the views of one complete_works_list_item row: two text views, a
 * ShapeableImageView and a progress bar. It also has static factories that inflate that layout or
 * wrap a view already inflated from it. Overloads without a component read DataBindingUtil's
 * default and forward to the component versions. Those call ViewDataBinding.inflateInternal with
 * this layout id, and bind forwards the same way to ViewDataBinding's bind.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldetra.jubenyu.R;

public abstract class CompleteWorksListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView workCount;

  @NonNull
  public final ShapeableImageView workImg;

  @NonNull
  public final ProgressBar workLoading;

  @NonNull
  public final TextView workStatus;

  /**
   * View arguments follow the alphabetical order of the field names, and each is stored in the
   * field of the same name.
   */
  protected CompleteWorksListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView workCount, ShapeableImageView workImg, ProgressBar workLoading, TextView workStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workCount = workCount;
    this.workImg = workImg;
    this.workLoading = workLoading;
    this.workStatus = workStatus;
  }

  @NonNull
  public static CompleteWorksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false resolves layout params against it without adding
    // the row, so the caller does the insertion.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteWorksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompleteWorksListItemBinding>inflateInternal(inflater, R.layout.complete_works_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CompleteWorksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteWorksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so parent-dependent root attributes are not
    // resolved.
    return ViewDataBinding.<CompleteWorksListItemBinding>inflateInternal(inflater, R.layout.complete_works_list_item, null, false, component);
  }

  public static CompleteWorksListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteWorksListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base binding type.
    return (CompleteWorksListItemBinding)bind(component, view, R.layout.complete_works_list_item);
  }
}
