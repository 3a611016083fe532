/*
 * Concrete binding for the user agreement screen. Its constructor collects the root layout, the
 * included title bar and the WebView into a slot array, hands them to the parent class and then
 * forces a first pass. Dirty bits in mDirtyFlags are read and written only while synchronized on
 * this. executeBindings clears the bits and runs the title bar's own pending bindings, while
 * invalidation, pending checks and the lifecycle owner are passed on to the title bar too.
 */
package com.teldetra.jubenyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.BR;
import com.teldetra.jubenyu.R;

public class ActivityUserAgreementBindingImpl extends ActivityUserAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots in all: the include sits inside slot 0 (the root), is tagged title_bar, fills
    // slot 1 and uses the title_bar layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
    // The WebView is found by its id and put in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns the array: [0] root LinearLayout, [1] title bar
    // binding, [2] WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityUserAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, id 0, which is the contained title bar.
    super(bindingComponent, root, 1
      , (com.teldetra.jubenyu.databinding.TitleBarBinding) bindings[1]
      , (android.webkit.WebView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title bar as a child so its whole-object changes reach onFieldChange as local
    // field 0.
    setContainedBinding(this.userAgreementTab);
    // Stores this binding on the root view so later lookups for that view find it.
    setRootTag(root);
    // Runs last, after every field is set, so the first rebind sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with bit 0x2, which the flag map lists against null.
        mDirtyFlags = 0x2L;
    }
    userAgreementTab.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are clear here, so the answer rests on the title bar alone.
    if (userAgreementTab.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reads no variables; every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    userAgreementTab.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserAgreementTab((com.teldetra.jubenyu.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserAgreementTab(com.teldetra.jubenyu.databinding.TitleBarBinding UserAgreementTab, int fieldId) {
    // Only a whole-object change of the title bar sets bit 0x1; any other field id returns false
    // and leaves the flags alone.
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
    synchronized(this) {
      // Reading and clearing happen under one lock, so a change that arrives during the pass sets
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(userAgreementTab);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userAgreementTab
      flag 1 (0x2L): null
    flag mapping end*/
}
