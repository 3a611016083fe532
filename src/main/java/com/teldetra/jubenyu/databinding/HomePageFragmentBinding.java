/*
 * Gives typed access to the home_page_fragment layout: an included title bar binding, a
 * RecyclerView and a LinearLayout named emptyBg. Static factories inflate the layout or wrap an
 * already inflated root. Each overload without a component supplies DataBindingUtil's default
 * component and forwards to the overload that hands this layout id to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetra.jubenyu.R;

public abstract class HomePageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyBg;

  /**
   * Binding of the included title bar; its views are reached through this nested object.
   */
  @NonNull
  public final TitleBarBinding homePageTitle;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * Views are passed in field-name order: emptyBg, homePageTitle, homeRecyclerView.
   */
  protected HomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyBg, TitleBarBinding homePageTitle, RecyclerView homeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBg = emptyBg;
    this.homePageTitle = homePageTitle;
    this.homeRecyclerView = homeRecyclerView;
  }

  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the container only gives layout params and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageFragmentBinding>inflateInternal(inflater, R.layout.home_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so parent-dependent root attributes are not resolved.
    return ViewDataBinding.<HomePageFragmentBinding>inflateInternal(inflater, R.layout.home_page_fragment, null, false, component);
  }

  public static HomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that ViewDataBinding's bind returns for this layout id.
    return (HomePageFragmentBinding)bind(component, view, R.layout.home_page_fragment);
  }
}
