/*
 * Exposes the inputs and controls of the forget_password_fragment layout: four EditTexts for phone
 * number, new password, repeated password and verification code, a TextView counter, a TextView
 * that asks for a code, and a LinearLayout used as the save control. Static factories inflate the
 * layout or wrap a view inflated from it. Overloads without a component use DataBindingUtil's
 * default and forward to the overloads that pass this layout id to ViewDataBinding.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public abstract class ForgetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView countNum;

  @NonNull
  public final EditText forgetInputPassword;

  @NonNull
  public final EditText forgetInputPasswordAgain;

  @NonNull
  public final EditText forgetInputPhoneNum;

  /**
   * Typed as a LinearLayout, so callers get the container rather than a Button.
   */
  @NonNull
  public final LinearLayout forgetPasswordSaveBtn;

  @NonNull
  public final EditText forgetVerificationNum;

  /**
   * A TextView, not a Button; any click handling is attached to it as a plain view.
   */
  @NonNull
  public final TextView forgetVerificationNumBtn;

  /**
   * Seven views in alphabetical order of field name, each stored in the field of the same name; a
   * swap in a subclass call would put a view in the wrong field without any type error when both
   * share a type.
   */
  protected ForgetPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countNum, EditText forgetInputPassword,
      EditText forgetInputPasswordAgain, EditText forgetInputPhoneNum,
      LinearLayout forgetPasswordSaveBtn, EditText forgetVerificationNum,
      TextView forgetVerificationNumBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countNum = countNum;
    this.forgetInputPassword = forgetInputPassword;
    this.forgetInputPasswordAgain = forgetInputPasswordAgain;
    this.forgetInputPhoneNum = forgetInputPhoneNum;
    this.forgetPasswordSaveBtn = forgetPasswordSaveBtn;
    this.forgetVerificationNum = forgetVerificationNum;
    this.forgetVerificationNumBtn = forgetVerificationNumBtn;
  }

  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment, pass the container with attachToRoot false so the fragment manager, not this
    // call, adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgetPasswordFragmentBinding>inflateInternal(inflater, R.layout.forget_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout params that depend on a parent are dropped.
    return ViewDataBinding.<ForgetPasswordFragmentBinding>inflateInternal(inflater, R.layout.forget_password_fragment, null, false, component);
  }

  public static ForgetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a forget_password_fragment hierarchy; the base result is cast.
    return (ForgetPasswordFragmentBinding)bind(component, view, R.layout.forget_password_fragment);
  }
}
