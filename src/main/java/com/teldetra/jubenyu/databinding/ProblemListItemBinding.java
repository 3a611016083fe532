/*
 * Binds the problem_list_item layout, exposing a direction icon and two text views as final
 * fields. A row can be made with inflate, for a new view, or with bind, for a root that is already
 * inflated. Overloads without a component hand DataBindingUtil's default to the deprecated
 * overloads. Those call ViewDataBinding with the problem_list_item layout id.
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
public abstract class ProblemListItemBinding extends ViewDataBinding {
  /**
   * problemDirection is an ImageView. Its image is whatever the layout sets until a caller changes
   * it.
   */
  @NonNull
  public final ImageView problemDirection;

  @NonNull
  public final TextView problemPlain;

  @NonNull
  public final TextView problemTitle;

  /**
   * Views are assigned in parameter order, which is alphabetical by field name, so a subclass must
   * pass them in that order and not in layout order.
   */
  protected ProblemListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView problemDirection, TextView problemPlain, TextView problemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.problemDirection = problemDirection;
    this.problemPlain = problemPlain;
    this.problemTitle = problemTitle;
  }

  @NonNull
  public static ProblemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProblemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a row inside a list, pass the list as root with attachToRoot false. The row gets correct
    // layout params, and attaching it is left to the list.
    return ViewDataBinding.<ProblemListItemBinding>inflateInternal(inflater, R.layout.problem_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProblemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProblemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the row root's XML layout params are not applied to any container.
    return ViewDataBinding.<ProblemListItemBinding>inflateInternal(inflater, R.layout.problem_list_item, null, false, component);
  }

  public static ProblemListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProblemListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is not a
    // ProblemListItemBinding.
    return (ProblemListItemBinding)bind(component, view, R.layout.problem_list_item);
  }
}
