/*
 * Binds the model_list_item layout and holds its image and text views, so code that fills list
 * items needs no view lookups. Use inflate for a new item view or bind for an item view that is
 * already inflated. Overloads without a component use DataBindingUtil's default and forward to
 * their deprecated twins, which call ViewDataBinding with the model_list_item id.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

@SuppressWarnings("deprecation")
public abstract class ModelListItemBinding extends ViewDataBinding {
  /**
   * Both fields are final and annotated non-null, and the constructor sets them once.
   */
  @NonNull
  public final ImageView modelImg;

  @NonNull
  public final TextView modelText;

  protected ModelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView modelImg, TextView modelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modelImg = modelImg;
    this.modelText = modelText;
  }

  @NonNull
  public static ModelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a list item the usual call is inflate(inflater, parent, false). The parent supplies the
    // layout params the item needs, and attaching the view is left to the container that owns that
    // parent.
    return ViewDataBinding.<ModelListItemBinding>inflateInternal(inflater, R.layout.model_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item root gets no layout params resolved from the XML.
    return ViewDataBinding.<ModelListItemBinding>inflateInternal(inflater, R.layout.model_list_item, null, false, component);
  }

  public static ModelListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This needs the root of a model_list_item layout; a binding of another class makes the cast
    // throw ClassCastException.
    return (ModelListItemBinding)bind(component, view, R.layout.model_list_item);
  }
}
