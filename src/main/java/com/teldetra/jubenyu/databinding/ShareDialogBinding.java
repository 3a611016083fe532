/*
 * Holds the share dialog layout's cancel TextView and its RecyclerView as final fields and
 * supplies static factories that create or attach the binding. Every inflate form goes through
 * inflateInternal with R.layout.share_dialog. The public forms without a component supply
 * DataBindingUtil.getDefaultComponent, and bind wraps an existing view tree instead of inflating
 * one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teldetra.jubenyu.R;

public abstract class ShareDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final RecyclerView shareItem;

    /**
     * The two views come from the subclass, already found in the inflated tree, and are stored
     * once in final fields.
     */
    protected ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelBtn, RecyclerView shareItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.shareItem = shareItem;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters, and the returned
        // binding's root is not yet a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, null, false, component);
    }

    public static ShareDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to ShareDialogBinding relies on the view having been inflated from
        // share_dialog.
        return (ShareDialogBinding)bind(component, view, R.layout.share_dialog);
    }
}
