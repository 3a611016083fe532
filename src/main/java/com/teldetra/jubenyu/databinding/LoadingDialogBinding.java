/*
 * Gives typed access to the ProgressBar in the loading_dialog layout, either by inflating that
 * layout or by attaching to a root view that is already inflated. Every inflate and bind path ends
 * in a ViewDataBinding helper with the loading_dialog layout id. The overloads that take no
 * component pass DataBindingUtil's default component to their deprecated twins.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

@SuppressWarnings("deprecation")
public abstract class LoadingDialogBinding extends ViewDataBinding {
  /**
   * This field is final and set only in the constructor, so it names the same ProgressBar for the
   * life of the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  protected LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params for the inflated
    // root, as LayoutInflater does, but the view is not added to root.
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root's XML layout params are not resolved against any
    // container, so the caller must place the view itself.
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, null, false, component);
  }

  public static LoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a loading_dialog layout. The cast throws
    // ClassCastException if the binding found for it is of another class.
    return (LoadingDialogBinding)bind(component, view, R.layout.loading_dialog);
  }
}
