/*
 * Typed view holder for the file_down_loading_dialog layout: a text view and a progress bar.
 * Static factories inflate the layout or wrap one already inflated. Overloads without a component
 * supply DataBindingUtil's default and delegate to the component versions, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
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

import com.teldetra.jubenyu.R;

public abstract class FileDownLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView downLoadCount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Views arrive in field-name order, downLoadCount then progressBar, and are stored as they come.
   */
  protected FileDownLoadingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView downLoadCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downLoadCount = downLoadCount;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FileDownLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileDownLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileDownLoadingDialogBinding>inflateInternal(inflater, R.layout.file_down_loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FileDownLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileDownLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving parent-dependent root attributes unresolved.
    return ViewDataBinding.<FileDownLoadingDialogBinding>inflateInternal(inflater, R.layout.file_down_loading_dialog, null, false, component);
  }

  public static FileDownLoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileDownLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a file_down_loading_dialog hierarchy; the base result is cast
    // to this type.
    return (FileDownLoadingDialogBinding)bind(component, view, R.layout.file_down_loading_dialog);
  }
}
