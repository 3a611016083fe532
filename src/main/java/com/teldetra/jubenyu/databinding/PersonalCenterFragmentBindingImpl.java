/*
 * Concrete binding for personal_center_fragment. It maps the inflated view tree into the parent's
 * eight fields and otherwise applies no updates, since it stores no variables and observes no
 * fields. Its only state is a dirty-flag long, guarded by synchronized(this), which records
 * whether a rebind is pending. executeBindings just clears that flag.
 */
package com.teldetra.jubenyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

@SuppressWarnings("unchecked")
public class PersonalCenterFragmentBindingImpl extends PersonalCenterFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds gives each view with an id its slot in the
        // bindings array; slot 0 is reserved for the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBgImage, 1);
        sViewsWithIds.put(R.id.headIcon, 2);
        sViewsWithIds.put(R.id.nicName, 3);
        sViewsWithIds.put(R.id.settingBtn, 4);
        sViewsWithIds.put(R.id.myWorksBtn, 5);
        sViewsWithIds.put(R.id.draftBtn, 6);
        sViewsWithIds.put(R.id.worksRecyclerView, 7);
        sViewsWithIds.put(R.id.emptyBg, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonalCenterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root plus eight views with ids. mapBindings walks the root
        // and fills each slot by id, so for example R.id.headIcon lands in bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PersonalCenterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never needs to
        // request a rebind.
        super(bindingComponent, root, 0
            , (com.teldetra.jubenyu.custom.view.GradientTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.teldetra.jubenyu.custom.view.GradientTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared here. setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flags start as all ones, so hasPendingBindings already reports true. This call
        // resets the flags to one bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so the flag stays set
        // until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored: any variableId is accepted and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock, so a concurrent invalidateAll
            // cannot be lost between the read and the reset. After this, hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
