/*
 * Concrete binding for the common-problem screen. mapBindings gathers five slots: the root
 * LinearLayout at 0, the title_bar binding at 1, inputProblemText at 2, problemRecyclerView at 3
 * and feedbackBtn at 4. invalidateAll sets bit 0x2 in mDirtyFlags, and an all-properties change
 * from the title bar sets 0x1. executeBindings clears the flags and only runs the title bar's
 * pending bindings.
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

public class ActivityCommonProblemBindingImpl extends ActivityCommonProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 equals the slot count handed to mapBindings. The include sits under slot 0 and
        // fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputProblemText, 2);
        sViewsWithIds.put(R.id.problemRecyclerView, 3);
        sViewsWithIds.put(R.id.feedbackBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommonProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow declaration order: feedbackBtn from slot 4, inputProblemText from
        // 2, the list from 3, and the title bar from 1. The 1 means one observed local field, the
        // title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.teldetra.jubenyu.databinding.TitleBarBinding) bindings[1]
            );
        // Makes the title bar a child binding, so its rebinds are driven from this binding.
        setContainedBinding(this.problemTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used for the root. setRootTag then attaches this binding
        // to the root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the whole layout dirty, invalidates the title bar, then asks for a single
                // rebind.
                mDirtyFlags = 0x2L;
        }
        problemTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the child even when this binding's own flags are zero.
        if (problemTitleBar.hasPendingBindings()) {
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
        problemTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProblemTitleBar((com.teldetra.jubenyu.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProblemTitleBar(com.teldetra.jubenyu.databinding.TitleBarBinding ProblemTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all from the title bar sets bit 0x1. Other field ids return false
                    // and mark nothing.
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
            // The flags are read and reset under the lock, so a change arriving during the rebind
            // makes it dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(problemTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): problemTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
