/*
 * Maps the recording layout's thirteen id'd views and its ConstraintLayout root into a
 * fourteen-slot array and hands the typed slots to ActivityRecordingBinding. Construction ends by
 * tagging the root and calling invalidateAll, which sets the dirty bit and requests a rebind.
 * executeBindings takes and clears that bit under the lock, and hasPendingBindings reports whether
 * it is still set.
 */
package com.teldetra.jubenyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.R;

public class ActivityRecordingBindingImpl extends ActivityRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playViewLayout, 1);
        sViewsWithIds.put(R.id.playView, 2);
        sViewsWithIds.put(R.id.recordingView, 3);
        sViewsWithIds.put(R.id.detentLayout, 4);
        sViewsWithIds.put(R.id.videoImg, 5);
        sViewsWithIds.put(R.id.backBtn, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.switch1, 8);
        sViewsWithIds.put(R.id.actionGardSubtitle, 9);
        sViewsWithIds.put(R.id.recordingStartBtn, 10);
        sViewsWithIds.put(R.id.recordingStartInSide, 11);
        sViewsWithIds.put(R.id.startText, 12);
        // Values 1 to 13 are slots in the bindings array, and the private constructor reads each
        // slot by this number.
        sViewsWithIds.put(R.id.recordingTime, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the root's slot 0 plus the thirteen ids; it must stay one more than the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order: actionGardSubtitle is
        // slot 9, backBtn slot 6, detentLayout slot 4, then playView slot 2, so slot number and
        // argument position differ for every view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.meicam.sdk.NvsLiveWindow) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction onward until executeBindings clears the bit, because the
            // constructor ends with invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports every variable as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch leaves no observable field to react to, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting inside one synchronized block keeps an invalidateAll on
            // another thread from being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
