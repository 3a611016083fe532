/*
 * Concrete binding for the change-password screen. mapBindings gathers three slots: the root
 * LinearLayout at 0, the title_bar binding at 1 and changePassWordLayout at 2. invalidateAll sets
 * bit 0x2 in mDirtyFlags, and an all-properties change on the title bar sets 0x1. executeBindings
 * clears the flags and only forwards to the title bar's pending bindings.
 */
package com.teldetra.jubenyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldetra.jubenyu.BR;
import com.teldetra.jubenyu.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the mapBindings count. The include is under slot 0, and its binding takes
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changePassWordLayout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 here because the parameters follow declaration order: the
        // FrameLayout, then the title bar. The 1 is the single observed field, the title bar, as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.teldetra.jubenyu.databinding.TitleBarBinding) bindings[1]
            );
        // Registers the title bar as a child binding, so its rebinds go through this binding.
        setContainedBinding(this.changePassWordTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the whole-layout bit, invalidates the title bar too, then schedules one
                // rebind.
                mDirtyFlags = 0x2L;
        }
        changePassWordTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changePassWordTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        changePassWordTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePassWordTitle((com.teldetra.jubenyu.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePassWordTitle(com.teldetra.jubenyu.databinding.TitleBarBinding ChangePassWordTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // An all-properties change (BR._all) from the title bar sets bit 0x1. Any
                    // other field id gives false.
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so a change landing during the rebind
            // dirties the binding again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(changePassWordTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePassWordTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
