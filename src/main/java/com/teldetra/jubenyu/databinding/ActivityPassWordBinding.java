/*
 * Binding for activity_pass_word that exposes a single view, a FrameLayout, as a public field. The
 * inflate overloads build the tree from R.layout.activity_pass_word, and the bind overloads attach
 * to an existing one. Each short form supplies DataBindingUtil's default component and calls its
 * deprecated twin, which passes the layout id to ViewDataBinding.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public abstract class ActivityPassWordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * A subclass finds the FrameLayout and passes it in. _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected ActivityPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
  }

  @NonNull
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPassWordBinding>inflateInternal(inflater, R.layout.activity_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the tree is created detached and takes no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityPassWordBinding>inflateInternal(inflater, R.layout.activity_pass_word, null, false, component);
  }

  public static ActivityPassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassWordBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an activity_pass_word tree that already exists rather than inflating one.
    return (ActivityPassWordBinding)bind(component, view, R.layout.activity_pass_word);
  }
}
