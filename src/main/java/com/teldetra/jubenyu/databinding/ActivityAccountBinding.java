/*
 * Declares the account screen's reachable views and the static ways to obtain them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_account. Every bind
 * overload ends in ViewDataBinding.bind with that same layout id. The overloads without a
 * component argument pass DataBindingUtil's default component. ActivityAccountBindingImpl is the
 * concrete object, and it fills these final fields once through the protected constructor.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldetra.jubenyu.R;

/**
 * Binding for R.layout.activity_account.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title_bar layout, not a View. The title bar's own views
   * are reached through its fields.
   */
  @NonNull
  public final TitleBarBinding accountTitleBar;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final LinearLayout nicknameBtn;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout settingPicBtn;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 1, for the title bar.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding accountTitleBar, ShapeableImageView headImg, LinearLayout nicknameBtn,
      TextView nicknameText, LinearLayout settingPicBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitleBar = accountTitleBar;
    this.headImg = headImg;
    this.nicknameBtn = nicknameBtn;
    this.nicknameText = nicknameText;
    this.settingPicBtn = settingPicBtn;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no parent layout params and is attached nowhere.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, through the
    // mapper that DataBinderMapperImpl registers.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
