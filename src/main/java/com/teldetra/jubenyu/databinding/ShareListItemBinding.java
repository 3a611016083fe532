/*
 * Gives typed access to the single TextView of the share_list_item layout, plus static inflate and
 * bind factories. The overloads chain downward: the short forms add
 * DataBindingUtil.getDefaultComponent, and the inflater-only form also passes a null parent with
 * no attach. All inflation ends in ViewDataBinding.inflateInternal with R.layout.share_list_item.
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

public abstract class ShareListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView share;

    /**
     * share is assigned once from the view the subclass located and stays final.
     */
    protected ShareListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView share) {
        super(_bindingComponent, _root, _localFieldCount);
        this.share = share;
    }

    @NonNull
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated item is added to root immediately; when false,
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareListItemBinding>inflateInternal(inflater, R.layout.share_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShareListItemBinding>inflateInternal(inflater, R.layout.share_list_item, null, false, component);
    }

    public static ShareListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the lookup which layout the view came from, and the cast then
        // narrows the result to this class.
        return (ShareListItemBinding)bind(component, view, R.layout.share_list_item);
    }
}
