/*
 * Wraps the feed_img_item layout, which holds two ImageViews, and gives static ways to inflate it
 * or bind an existing view. Each overload without a component uses DataBindingUtil's default and
 * forwards to the overload that passes this layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public abstract class FeedImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView feedImg;

  /**
   * Both image views come from the inflated tree and are stored as final references.
   */
  protected FeedImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImg, ImageView feedImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.feedImg = feedImg;
  }

  @NonNull
  public static FeedImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only gets root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedImgItemBinding>inflateInternal(inflater, R.layout.feed_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachment, so the view is returned on its own.
    return ViewDataBinding.<FeedImgItemBinding>inflateInternal(inflater, R.layout.feed_img_item, null, false, component);
  }

  public static FeedImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding returned for this layout id.
    return (FeedImgItemBinding)bind(component, view, R.layout.feed_img_item);
  }
}
