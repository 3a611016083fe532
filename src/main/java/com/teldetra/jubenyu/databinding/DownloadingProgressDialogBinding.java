/*
 * Exposes the progress bar and text view of the downloading_progress_dialog layout. Static
 * factories either inflate that layout or attach to an already inflated view. The component-free
 * overloads fetch DataBindingUtil's default component and delegate to the component versions,
 * which call ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class DownloadingProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * Stores the two views found in the inflated tree; _localFieldCount goes to the base class
   * unchanged.
   */
  protected DownloadingProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static DownloadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog content is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadingProgressDialogBinding>inflateInternal(inflater, R.layout.downloading_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, as is usual for content handed to a dialog
    // afterwards.
    return ViewDataBinding.<DownloadingProgressDialogBinding>inflateInternal(inflater, R.layout.downloading_progress_dialog, null, false, component);
  }

  public static DownloadingProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadingProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a downloading_progress_dialog hierarchy; the base
    // bind result is cast to this type.
    return (DownloadingProgressDialogBinding)bind(component, view, R.layout.downloading_progress_dialog);
  }
}
