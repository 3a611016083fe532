/*
 * Gives typed access to the five TextView elements of the recording_complete_show_dialog layout:
 * one tip text and four text views used as buttons. Create it with inflate for a new view tree, or
 * with bind on an existing root. Each overload without a component passes DataBindingUtil's
 * default to the matching deprecated overload. That overload calls ViewDataBinding with the
 * recording_complete_show_dialog layout id.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

@SuppressWarnings("deprecation")
public abstract class RecordingCompleteShowDialogBinding extends ViewDataBinding {
  /**
   * contentTips holds the message text; the other four fields are the TextViews the caller makes
   * clickable.
   */
  @NonNull
  public final TextView contentTips;

  /**
   * Only the type is fixed here: goNextPartBtn, recordingBtn, watchEgBtn and watchRecordedBtn are
   * plain TextViews, so their click handling is set by the caller.
   */
  @NonNull
  public final TextView goNextPartBtn;

  @NonNull
  public final TextView recordingBtn;

  @NonNull
  public final TextView watchEgBtn;

  @NonNull
  public final TextView watchRecordedBtn;

  /**
   * Fields are set in parameter order, which is alphabetical by field name, and a subclass must
   * pass the five views in that order.
   */
  protected RecordingCompleteShowDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTips, TextView goNextPartBtn, TextView recordingBtn,
      TextView watchEgBtn, TextView watchRecordedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTips = contentTips;
    this.goNextPartBtn = goNextPartBtn;
    this.recordingBtn = recordingBtn;
    this.watchEgBtn = watchEgBtn;
    this.watchRecordedBtn = watchRecordedBtn;
  }

  @NonNull
  public static RecordingCompleteShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingCompleteShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies only layout params; with attachToRoot true
    // the dialog's root is added to root.
    return ViewDataBinding.<RecordingCompleteShowDialogBinding>inflateInternal(inflater, R.layout.recording_complete_show_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RecordingCompleteShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordingCompleteShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached root, ready to be given to a dialog as its content view.
    return ViewDataBinding.<RecordingCompleteShowDialogBinding>inflateInternal(inflater, R.layout.recording_complete_show_dialog, null, false, component);
  }

  public static RecordingCompleteShowDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordingCompleteShowDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a recording_complete_show_dialog layout, or the cast throws
    // ClassCastException.
    return (RecordingCompleteShowDialogBinding)bind(component, view, R.layout.recording_complete_show_dialog);
  }
}
