/*
 * Exposes the common-problem screen's title bar, search field, list and feedback button, with
 * static factories. Each inflate overload calls ViewDataBinding.inflateInternal with
 * R.layout.activity_common_problem. Each bind overload calls ViewDataBinding.bind with that same
 * layout id. Overloads without a component pass DataBindingUtil's default one.
 * ActivityCommonProblemBindingImpl creates the object and sets the four final fields once in the
 * protected constructor.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetra.jubenyu.R;

/**
 * Binding for R.layout.activity_common_problem.
 */
public abstract class ActivityCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final EditText inputProblemText;

  /**
   * The list view only. Its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView problemRecyclerView;

  /**
   * This is the included title_bar layout's binding, through which its views are reached.
   */
  @NonNull
  public final TitleBarBinding problemTitleBar;

  /**
   * The views arrive in declaration order, not slot order, and the subclass maps them.
   * _localFieldCount is 1 for the title bar.
   */
  protected ActivityCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackBtn, EditText inputProblemText, RecyclerView problemRecyclerView,
      TitleBarBinding problemTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtn = feedbackBtn;
    this.inputProblemText = inputProblemText;
    this.problemRecyclerView = problemRecyclerView;
    this.problemTitleBar = problemTitleBar;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root just lends layout params, and the caller must add the returned
    // view.
    return ViewDataBinding.<ActivityCommonProblemBinding>inflateInternal(inflater, R.layout.activity_common_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root has no parent layout params and is not attached.
    return ViewDataBinding.<ActivityCommonProblemBinding>inflateInternal(inflater, R.layout.activity_common_problem, null, false, component);
  }

  public static ActivityCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view of this layout through the mapper registered for
    // the app.
    return (ActivityCommonProblemBinding)bind(component, view, R.layout.activity_common_problem);
  }
}
