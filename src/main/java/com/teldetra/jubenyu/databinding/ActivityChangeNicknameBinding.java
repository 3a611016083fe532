/*
 * Exposes the change-nickname screen's title bar and name field, plus static factories for them.
 * Each inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_change_nickname. Each bind path ends in ViewDataBinding.bind with that same
 * layout id. The overloads without a component pass DataBindingUtil's default one.
 * ActivityChangeNicknameBindingImpl supplies the object and sets both fields once in its
 * constructor.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

/**
 * Binding for R.layout.activity_change_nickname.
 */
public abstract class ActivityChangeNicknameBinding extends ViewDataBinding {
  /**
   * This is the included title_bar's binding rather than a view.
   */
  @NonNull
  public final TitleBarBinding changeNameTitleBar;

  @NonNull
  public final EditText editName;

  /**
   * The subclass passes 1 for _localFieldCount, the one observed field being the title bar.
   */
  protected ActivityChangeNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarBinding changeNameTitleBar, EditText editName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeNameTitleBar = changeNameTitleBar;
    this.editName = editName;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false means root only lends layout params, and the caller adds the
    // view.
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, null, false, component);
  }

  public static ActivityChangeNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the registered mapper using this layout id to find or make the view's binding.
    return (ActivityChangeNicknameBinding)bind(component, view, R.layout.activity_change_nickname);
  }
}
