/*
 * Concrete binding for the home page layout. The constructor maps the root, the included title
 * bar, the RecyclerView and emptyBg into a four-slot array and passes the last three to the
 * parent. It then registers the title bar as a child and forces a first pass. mDirtyFlags records
 * pending work while synchronized on this. executeBindings clears it and refreshes the title bar,
 * and invalidation, pending checks and the lifecycle owner all reach the title bar as well.
 */
package com.teldetra.jubenyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetra.jubenyu.BR;
import com.teldetra.jubenyu.R;

public class HomePageFragmentBindingImpl extends HomePageFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the include lives inside slot 0 (the root), is tagged title_bar, fills slot 1
    // and uses the title_bar layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
    // Views found by id: the RecyclerView goes to slot 2 and emptyBg to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homeRecyclerView, 2);
    sViewsWithIds.put(R.id.emptyBg, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns [0] root LinearLayout, [1] title bar binding, [2] RecyclerView, [3]
    // emptyBg.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes first because the parent constructor takes emptyBg before the title bar and the
    // list; the 1 is the single observed local field, id 0.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[3]
      , (com.teldetra.jubenyu.databinding.TitleBarBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // After this call, whole-object changes of the title bar reach onFieldChange as local field 0.
    setContainedBinding(this.homePageTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so lookups for that view return it.
    setRootTag(root);
    // Runs only after every field is assigned, so the first rebind sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with bit 0x2, which the flag map lists against null.
        mDirtyFlags = 0x2L;
    }
    // Pushes the invalidation down so the title bar also rebinds on the next pass.
    homePageTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are clear, so pending work can come only from the title bar.
    if (homePageTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reads no variables; any id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the title bar observe with the same lifecycle as this binding.
    homePageTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHomePageTitle((com.teldetra.jubenyu.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomePageTitle(com.teldetra.jubenyu.databinding.TitleBarBinding HomePageTitle, int fieldId) {
    // Only a whole-object change sets bit 0x1 and returns true; any other field id returns false
    // and leaves the flags unchanged.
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
      // Reading and clearing share one lock, so a change made during the pass sets bits for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(homePageTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homePageTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
