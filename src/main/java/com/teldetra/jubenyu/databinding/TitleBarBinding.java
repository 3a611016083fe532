/*
 * Presents the title_bar layout's ImageView and two TextViews as final fields, with static
 * factories that inflate the layout or attach to an existing view. Calls without a component fall
 * through to the deprecated forms with DataBindingUtil.getDefaultComponent. Those forms in turn
 * call ViewDataBinding.inflateInternal or the base bind with R.layout.title_bar.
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

public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView titleBackBtn;
    @NonNull
    public final TextView titleRightBtn;
    @NonNull
    public final TextView titleText;

    /**
     * titleRightBtn and titleText are both TextViews, so swapping those two arguments compiles but
     * binds the wrong views.
     */
    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView titleBackBtn, TextView titleRightBtn, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBackBtn = titleBackBtn;
        this.titleRightBtn = titleRightBtn;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the bar is added to root at once; with false, root is consulted
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, null, false, component);
    }

    public static TitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a title_bar layout.
        return (TitleBarBinding)bind(component, view, R.layout.title_bar);
    }
}
