/*
 * Exposes four views of the set_pass_word_fragment layout as final fields: two EditTexts, a
 * TextView and a LinearLayout. Static factories build the binding either by inflating the layout
 * or by attaching to an already inflated view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The overloads that take no component fill
 * one in from DataBindingUtil.getDefaultComponent.
 */
package com.teldetra.jubenyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public abstract class SetPassWordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final EditText inputPasswordAgain;
    @NonNull
    public final TextView pswTips;
    @NonNull
    public final LinearLayout setPasswordBtn;

    /**
     * Subclasses pass in the views they located, so each field is set once here and, being final,
     * is never reassigned.
     */
    protected SetPassWordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputPassword, EditText inputPasswordAgain, TextView pswTips,
        LinearLayout setPasswordBtn) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputPassword = inputPassword;
        this.inputPasswordAgain = inputPasswordAgain;
        this.pswTips = pswTips;
        this.setPasswordBtn = setPasswordBtn;
    }

    @NonNull
    public static SetPassWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetPassWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SetPassWordFragmentBinding>inflateInternal(inflater, R.layout.set_pass_word_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SetPassWordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetPassWordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attach set to false leaves the inflated view without a parent and
        // without parent layout parameters, so adding it to a container is up to the caller.
        return ViewDataBinding.<SetPassWordFragmentBinding>inflateInternal(inflater, R.layout.set_pass_word_fragment, null, false, component);
    }

    public static SetPassWordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetPassWordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from set_pass_word_fragment; the layout
        // id tells the lookup which binding to build.
        return (SetPassWordFragmentBinding)bind(component, view, R.layout.set_pass_word_fragment);
    }
}
