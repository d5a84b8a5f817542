/*
 * Binds the author list screen layout: a root FrameLayout, a NestedScrollView, two RecyclerViews,
 * a ProgressBar and an included error/loading page binding. Setting the AuthorsViewModel, directly
 * or through setVariable, sets a dirty bit and requests a rebind. executeBindings then reads the
 * view model's serviceState LiveData and observes it as local field 0. It passes the view model to
 * the included page and passes to the scroll view's visibleGone adapter whether the state equals
 * SUCCESS. All coordination goes through mDirtyFlags, which writers change under the instance lock
 * and executeBindings reads and clears in one step.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;

/**
 * The bits of mDirtyFlags mean: 0x1 the serviceState value changed, 0x2 the included error page
 * changed, 0x4 the view model was replaced, 0x8 a full invalidation. executeBindings tests them
 * with the masks 0xd and 0xc.
 */
public class FragmentAuthorBindingImpl extends FragmentAuthorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in all; the root at slot 0 includes
        // common_error_loading_page, whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_error_loading_page"},
            new int[] {2},
            new int[] {R.layout.common_error_loading_page});
        // Views found by id that have no expressions of their own go in slots 3 to 5; slot 1, the
        // NestedScrollView, is found by its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerAuthorCategoryList, 3);
        sViewsWithIds.put(R.id.recyclerAuthorColumnistList, 4);
        sViewsWithIds.put(R.id.columnistProgressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields, matching the cases in onFieldChange: 0 is the view
        // model's serviceState LiveData and 1 is the included error page binding.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[5]
            , (com.common.library.databinding.CommonErrorLoadingPageBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Registers the include as a child, so its changes arrive here as local field 1 and it is
        // run from this binding's passes.
        setContainedBinding(this.incErrorPage);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestedScrollAuthors.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, which both masks in executeBindings contain, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        incErrorPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incErrorPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false, and a non-null value that
        // is not an AuthorsViewModel throws ClassCastException at the cast.
        if (15 == variableId) {
            setVmAuthors((com.sysarex.android.ui.authors.home.AuthorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmAuthors(@Nullable com.sysarex.android.ui.authors.home.AuthorsViewModel VmAuthors) {
        this.mVmAuthors = VmAuthors;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incErrorPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAuthorsServiceState((androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum>) object, fieldId);
            case 1 :
                return onChangeIncErrorPage((com.common.library.databinding.CommonErrorLoadingPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAuthorsServiceState(androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> VmAuthorsServiceState, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncErrorPage(com.common.library.databinding.CommonErrorLoadingPageBinding IncErrorPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in neither mask in executeBindings, so a change in the include
                    // alone leads only to the executeBindingsOn call at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> vmAuthorsServiceState = null;
        com.sysarex.android.ui.authors.home.AuthorsViewModel vmAuthors = mVmAuthors;
        boolean vmAuthorsServiceStateGetValueSUCCESS = false;
        com.common.library.data.enums.ApiStateEnum vmAuthorsServiceStateGetValue = null;
        boolean visibleGoneVmAuthorsServiceStateGetValueSUCCESS = false;

        // Mask 0xd covers 0x1, 0x4 and 0x8. For example, a serviceState change sets 0x1, and 0x1 &
        // 0xd is nonzero, so the state is re-read and the visibility rebound.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vmAuthors != null) {
                    // read VmAuthors.serviceState
                    vmAuthorsServiceState = vmAuthors.getServiceState();
                }
                // Keeps local field 0 on the current serviceState; with a null view model this
                // passes null and stops observing any earlier LiveData.
                updateLiveDataRegistration(0, vmAuthorsServiceState);


                if (vmAuthorsServiceState != null) {
                    // read VmAuthors.serviceState.getValue()
                    vmAuthorsServiceStateGetValue = vmAuthorsServiceState.getValue();
                }


                // read (VmAuthors.serviceState.getValue()) == (com.common.library.data.enums.ApiStateEnum.SUCCESS)
                vmAuthorsServiceStateGetValueSUCCESS = (vmAuthorsServiceStateGetValue) == (com.common.library.data.enums.ApiStateEnum.SUCCESS);


                visibleGoneVmAuthorsServiceStateGetValueSUCCESS = vmAuthorsServiceStateGetValueSUCCESS;
        }
        // Mask 0xc leaves out 0x1, so after a serviceState-only change (flags 0x1) the view model
        // is not passed to the error page again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.incErrorPage.setBaseVm(vmAuthors);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.common.library.base.BindingAdapterKt.visibleGone(this.nestedScrollAuthors, visibleGoneVmAuthorsServiceStateGetValueSUCCESS);
        }
        // Runs the include's pending bindings after setBaseVm, so it sees the new view model in
        // this same pass.
        executeBindingsOn(incErrorPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
