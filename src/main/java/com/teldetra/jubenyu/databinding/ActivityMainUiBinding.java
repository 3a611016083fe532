/*
 * Gives typed access to four views of activity_main_ui, one FrameLayout and three TextViews,
 * together with the inflate and bind entry points. The short overloads supply DataBindingUtil's
 * default component and forward to deprecated overloads. Those pass R.layout.activity_main_ui to
 * ViewDataBinding's inflateInternal or bind, which return the concrete binding. The constructor
 * only stores views supplied by a subclass.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public abstract class ActivityMainUiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView mainUiBtn;

  @NonNull
  public final TextView personBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * The views arrive already located. Three of them are TextViews, so a subclass must keep this
   * argument order, because swapped arguments would still compile.
   */
  protected ActivityMainUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainLayout, TextView mainUiBtn, TextView personBtn, TextView shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.mainUiBtn = mainUiBtn;
    this.personBtn = personBtn;
    this.shareBtn = shareBtn;
  }

  @NonNull
  public static ActivityMainUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; attachToRoot decides whether the new tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main_ui under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityMainUiBinding>inflateInternal(inflater, R.layout.activity_main_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityMainUiBinding>inflateInternal(inflater, R.layout.activity_main_ui, null, false, component);
  }

  public static ActivityMainUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an activity_main_ui tree that is already inflated instead of inflating a new one.
    return (ActivityMainUiBinding)bind(component, view, R.layout.activity_main_ui);
  }
}
