/*
 * Exposes the register_fragment layout's phone and code inputs, a checkbox, a register button, an
 * agreement label and two further text views as typed final fields. A binding is made either by
 * inflating the layout or by binding its existing root view. The overloads without a component
 * pass DataBindingUtil's default to the deprecated overloads. Those call ViewDataBinding with the
 * register_fragment layout id, so each path yields the same binding type.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

@SuppressWarnings("deprecation")
public abstract class RegisterFragmentBinding extends ViewDataBinding {
  /**
   * This is the only CheckBox in the binding. Reading its checked state is left to the caller.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * countNum is a plain TextView. Any text it shows is set by the caller, not by this binding.
   */
  @NonNull
  public final TextView countNum;

  /**
   * getVerificationNumBtn and userAgreement are TextViews, so any click behavior is attached by
   * the caller.
   */
  @NonNull
  public final TextView getVerificationNumBtn;

  @NonNull
  public final EditText inputRegisterPhoneNum;

  /**
   * registerBtn is a LinearLayout rather than a Button, so listeners go on the container.
   */
  @NonNull
  public final LinearLayout registerBtn;

  @NonNull
  public final EditText registerVerificationNum;

  @NonNull
  public final TextView userAgreement;

  /**
   * The seven views are stored in parameter order, which is alphabetical by field name, so a
   * subclass must pass them in that order and not in layout order.
   */
  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView countNum, TextView getVerificationNumBtn,
      EditText inputRegisterPhoneNum, LinearLayout registerBtn, EditText registerVerificationNum,
      TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.countNum = countNum;
    this.getVerificationNumBtn = getVerificationNumBtn;
    this.inputRegisterPhoneNum = inputRegisterPhoneNum;
    this.registerBtn = registerBtn;
    this.registerVerificationNum = registerVerificationNum;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params. With true, the inflated view
    // is added to root, which then must not be null.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so its XML layout params are not resolved against any
    // container.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  public static RegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is not a RegisterFragmentBinding,
    // so the view must be the root of register_fragment.
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
