/*
 * Holds typed references to the my_works_item layout's duration label, name label and
 * ShapeableImageView, so callers can set their content directly. Instances come from inflate, for
 * a fresh view, or from bind, for an existing root. The component-free overloads pass
 * DataBindingUtil's default to the deprecated overloads, and those call ViewDataBinding with the
 * my_works_item layout id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.teldetra.jubenyu.R;

@SuppressWarnings("deprecation")
public abstract class MyWorksItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationTime;

  @NonNull
  public final TextView workName;

  /**
   * ShapeableImageView comes from the Material components library. Its shape is not set here; it
   * comes from the layout or from the caller.
   */
  @NonNull
  public final ShapeableImageView worksImg;

  /**
   * Views are stored in the order of the parameters, which is alphabetical by field name, so a
   * subclass must pass them in that order.
   */
  protected MyWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView durationTime, TextView workName, ShapeableImageView worksImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationTime = durationTime;
    this.workName = workName;
    this.worksImg = worksImg;
  }

  @NonNull
  public static MyWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root, so root must not be null in
    // that case.
    return ViewDataBinding.<MyWorksItemBinding>inflateInternal(inflater, R.layout.my_works_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so its root layout params from the XML are not resolved.
    return ViewDataBinding.<MyWorksItemBinding>inflateInternal(inflater, R.layout.my_works_item, null, false, component);
  }

  public static MyWorksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWorksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to MyWorksItemBinding throws ClassCastException if the binding found for the view
    // is of another class.
    return (MyWorksItemBinding)bind(component, view, R.layout.my_works_item);
  }
}
