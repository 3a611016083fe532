/*
 * Exposes the login_fragment layout's three input fields, its login button and two related views
 * as typed final fields. The binding is made either by inflating the layout or by binding a root
 * that already exists. Overloads without a component pass DataBindingUtil's default to their
 * deprecated twins, which call ViewDataBinding with the fixed login_fragment id. So every entry
 * point returns the same binding type for the same layout.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

@SuppressWarnings("deprecation")
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetPassword;

  /**
   * The phone number, password and verification code are separate EditText fields. Reading their
   * text is left to callers, since this type declares no variables or observers.
   */
  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPhoneNum;

  /**
   * loginBtn is typed as a LinearLayout rather than a Button, so click listeners go on that
   * container.
   */
  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final EditText verificationNum;

  @NonNull
  public final ImageView verificationNumTag;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The six views are stored in parameter
   * order, which is alphabetical by field name, so a subclass must pass them in that order and not
   * in layout order.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetPassword, EditText inputPassword, EditText inputPhoneNum,
      LinearLayout loginBtn, EditText verificationNum, ImageView verificationNumTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPassword = forgetPassword;
    this.inputPassword = inputPassword;
    this.inputPhoneNum = inputPhoneNum;
    this.loginBtn = loginBtn;
    this.verificationNum = verificationNum;
    this.verificationNumTag = verificationNumTag;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through as a plain Object to the ViewDataBinding helper, which uses it
    // as the binding's DataBindingComponent. It may be null.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not resolved against any container.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException unless the view is bound to a login_fragment layout of
    // this binding's class.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
