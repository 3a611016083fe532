/*
 * Concrete binding for activity_feed_back. It walks the inflated tree once to fill an
 * index-addressed array of views, passes them to the abstract parent, and nests the title bar's
 * own binding inside this one. A long of dirty flags, guarded by synchronizing on this, records
 * pending work: invalidateAll sets it, and executeBindings clears it and then rebinds the title
 * bar. The layout has no expressions of its own, so the nested title bar is the only thing that is
 * rebound.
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

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: the root at 0, the included title_bar at 1, and the five views
        // with ids at 2 through 6. This matches the count of 7 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the root view at index 0, and its binding is stored in slot 1,
        // which the constructor casts to TitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.teldetra.jubenyu.R.layout.title_bar});
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indices cast in the private constructor; for example, commitBtn at 6 becomes the first
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.problemBtn, 2);
        sViewsWithIds.put(R.id.suggestionBtn, 3);
        sViewsWithIds.put(R.id.feedEdittext, 4);
        sViewsWithIds.put(R.id.uploadImgRecycler, 5);
        sViewsWithIds.put(R.id.commitBtn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument to the private constructor because the views must be
        // found before the final fields can be assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the title bar binding is the single observed field, with
        // id 0, as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.teldetra.jubenyu.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registers the title bar as a contained binding of this one, so the two are linked as
        // container and child.
        setContainedBinding(this.feedbackTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which marked the layout during mapping, before setRootTag stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, for this binding and, through
        // invalidateAll, for the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below. Any nonzero value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested title bar as well, so that both are rebound together.
        feedbackTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the title bar has unbound changes, even when this binding's own
        // flags are zero.
        if (feedbackTitle.hasPendingBindings()) {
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
        // Passes the owner down so that the included title bar follows the same lifecycle.
        feedbackTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding. Any other id falls through and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackTitle((com.teldetra.jubenyu.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedbackTitle(com.teldetra.jubenyu.databinding.TitleBarBinding FeedbackTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true. A change to one
        // property of the title bar returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a flag set while bindings run is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work here is rebinding the nested title bar.
        executeBindingsOn(feedbackTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
