/*
 * Makes three TextViews of the template_show_dialog layout reachable as final fields and builds
 * the binding by inflating the layout or by binding an existing view. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with R.layout.template_show_dialog. Every bind call
 * funnels into the component-taking bind, and the shorter public forms supply
 * DataBindingUtil.getDefaultComponent.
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

import com.teldetra.jubenyu.R;

public abstract class TemplateShowDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogContent;
    @NonNull
    public final TextView goMakeBtn;
    @NonNull
    public final TextView replayBtn;

    /**
     * The views are assigned in parameter order: dialogContent, goMakeBtn, replayBtn. All three
     * share one type, so swapped arguments still compile but bind the wrong fields.
     */
    protected TemplateShowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dialogContent, TextView goMakeBtn, TextView replayBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogContent = dialogContent;
        this.goMakeBtn = goMakeBtn;
        this.replayBtn = replayBtn;
    }

    @NonNull
    public static TemplateShowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateShowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TemplateShowDialogBinding>inflateInternal(inflater, R.layout.template_show_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static TemplateShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TemplateShowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated root gets no parent layout parameters and is not attached
        // anywhere.
        return ViewDataBinding.<TemplateShowDialogBinding>inflateInternal(inflater, R.layout.template_show_dialog, null, false, component);
    }

    public static TemplateShowDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateShowDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view tree having been inflated from template_show_dialog.
        return (TemplateShowDialogBinding)bind(component, view, R.layout.template_show_dialog);
    }
}
