/*
 * Exposes the views of the activity_feed_back layout as typed public fields, so callers can reach
 * them without calling findViewById. The static inflate and bind methods are the entry points.
 * Each short overload passes DataBindingUtil's default component to its deprecated twin, which
 * gives R.layout.activity_feed_back to ViewDataBinding to inflate or bind the tree. The
 * constructor only stores the views that a subclass has already found.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetra.jubenyu.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final EditText feedEdittext;

  /**
   * The included title bar is held as its own nested binding rather than as a plain view, so its
   * views are reached through this object's fields.
   */
  @NonNull
  public final TitleBarBinding feedbackTitle;

  @NonNull
  public final TextView problemBtn;

  @NonNull
  public final TextView suggestionBtn;

  @NonNull
  public final RecyclerView uploadImgRecycler;

  /**
   * A subclass locates the views and passes them in. _localFieldCount tells the base class how
   * many observable fields it tracks for change notices.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commitBtn, EditText feedEdittext, TitleBarBinding feedbackTitle,
      TextView problemBtn, TextView suggestionBtn, RecyclerView uploadImgRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.feedEdittext = feedEdittext;
    this.feedbackTitle = feedbackTitle;
    this.problemBtn = problemBtn;
    this.suggestionBtn = suggestionBtn;
    this.uploadImgRecycler = uploadImgRecycler;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new tree has no parent and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an activity_feed_back tree that is already inflated instead of creating a new one.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
