/*
 * Exposes the change-password screen's content FrameLayout and title bar, with static factories.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_change_password. Every bind overload reaches ViewDataBinding.bind with that
 * same layout id. The overloads without a component use DataBindingUtil's default component.
 * ActivityChangePasswordBindingImpl is the concrete class and assigns both final fields once.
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

/**
 * Binding for R.layout.activity_change_password.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * The container that fills the area below the title bar, as a plain FrameLayout with no bound
   * values.
   */
  @NonNull
  public final FrameLayout changePassWordLayout;

  /**
   * This is the binding of the included title_bar layout, not a View.
   */
  @NonNull
  public final TitleBarBinding changePassWordTitle;

  /**
   * Arguments come in declaration order, the layout first and then the title bar. The subclass
   * passes 1 observed local field.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout changePassWordLayout, TitleBarBinding changePassWordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassWordLayout = changePassWordLayout;
    this.changePassWordTitle = changePassWordTitle;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the caller attaches the
    // returned view.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
