/*
 * Declares the view fields for the activity_setting layout and the static ways to obtain them:
 * inflate creates the layout's views, and bind wraps views that already exist. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_setting. The overloads
 * that take no component fill one in with DataBindingUtil.getDefaultComponent(). The fields are
 * final and set once by the constructor, which ActivitySettingBindingImpl calls with the views it
 * finds in the layout.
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

/**
 * Binding for R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountSetting;

  @NonNull
  public final TextView changePassWord;

  @NonNull
  public final TextView commonProblem;

  @NonNull
  public final TextView exitAppBtn;

  @NonNull
  public final TextView recommendUsBtn;

  /**
   * The included title bar is exposed as its own binding rather than as a view, so its child views
   * are reached through it.
   */
  @NonNull
  public final TitleBarBinding settingTitleBar;

  @NonNull
  public final TextView userAgreementBtn;

  /**
   * The int is the number of observed local fields and is passed on to ViewDataBinding. The view
   * parameters come in alphabetical order of the field names.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountSetting, TextView changePassWord, TextView commonProblem, TextView exitAppBtn,
      TextView recommendUsBtn, TitleBarBinding settingTitleBar, TextView userAgreementBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSetting = accountSetting;
    this.changePassWord = changePassWord;
    this.commonProblem = commonProblem;
    this.exitAppBtn = exitAppBtn;
    this.recommendUsBtn = recommendUsBtn;
    this.settingTitleBar = settingTitleBar;
    this.userAgreementBtn = userAgreementBtn;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views are inflated detached and the caller adds the
    // returned root itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_setting layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
