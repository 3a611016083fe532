/*
 * Holds the eight views of the personal_center_fragment layout: a top image, an avatar, a name
 * label, a settings icon, two GradientTextView tabs, the works list and an empty-state container.
 * The class is abstract. PersonalCenterFragmentBindingImpl in this package maps the inflated tree
 * and passes each view to the constructor. The static inflate and bind overloads reach
 * ViewDataBinding with the layout id. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldetra.jubenyu.R;
import com.teldetra.jubenyu.custom.view.GradientTextView;

@SuppressWarnings("deprecation")
public abstract class PersonalCenterFragmentBinding extends ViewDataBinding {
  /**
   * draftBtn and myWorksBtn are both GradientTextView, a view type from this project's custom.view
   * package.
   */
  @NonNull
  public final GradientTextView draftBtn;

  /**
   * emptyBg and worksRecyclerView are separate views, so the caller decides which one is visible.
   */
  @NonNull
  public final LinearLayout emptyBg;

  @NonNull
  public final ShapeableImageView headIcon;

  @NonNull
  public final GradientTextView myWorksBtn;

  @NonNull
  public final TextView nicName;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final ImageView topBgImage;

  /**
   * The caller must set a layout manager and an adapter on this RecyclerView before it can show
   * any items.
   */
  @NonNull
  public final RecyclerView worksRecyclerView;

  /**
   * Parameters are in alphabetical order of field name. PersonalCenterFragmentBindingImpl depends
   * on this order, passing bindings slots 6, 8, 2, 5, 3, 4, 1 and 7 so that, for example, draftBtn
   * gets slot 6.
   */
  protected PersonalCenterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GradientTextView draftBtn, LinearLayout emptyBg,
      ShapeableImageView headIcon, GradientTextView myWorksBtn, TextView nicName,
      ImageView settingBtn, ImageView topBgImage, RecyclerView worksRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftBtn = draftBtn;
    this.emptyBg = emptyBg;
    this.headIcon = headIcon;
    this.myWorksBtn = myWorksBtn;
    this.nicName = nicName;
    this.settingBtn = settingBtn;
    this.topBgImage = topBgImage;
    this.worksRecyclerView = worksRecyclerView;
  }

  @NonNull
  public static PersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is not null, root is used only for the layout params of
    // the inflated root.
    return ViewDataBinding.<PersonalCenterFragmentBinding>inflateInternal(inflater, R.layout.personal_center_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached, and its XML layout params are not resolved.
    return ViewDataBinding.<PersonalCenterFragmentBinding>inflateInternal(inflater, R.layout.personal_center_fragment, null, false, component);
  }

  public static PersonalCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a personal_center_fragment layout; a binding of any other class
    // makes the cast throw ClassCastException.
    return (PersonalCenterFragmentBinding)bind(component, view, R.layout.personal_center_fragment);
  }
}
