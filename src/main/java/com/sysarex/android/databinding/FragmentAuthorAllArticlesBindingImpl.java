/*
 * Concrete binding for the author all-articles screen. Setters store their value, set a dirty bit,
 * notify and request a rebind; observed changes to the service-state LiveData and the included
 * error page also set bits. executeBindings snapshots and clears those bits, then updates only the
 * views whose inputs changed: image and name from the Data item, the error page's view model, and
 * scroll visibility from whether the service state equals SUCCESS. The included error-page binding
 * is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;

public class FragmentAuthorAllArticlesBindingImpl extends FragmentAuthorAllArticlesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the eight binding slots; the root at index 0 holds the
        // common_error_loading_page include, whose binding goes in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_error_loading_page"},
            new int[] {4},
            new int[] {com.sysarex.android.R.layout.common_error_loading_page});
        // Views with ids but no expressions take slots 5 to 7; the bound views take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 5);
        sViewsWithIds.put(R.id.author_type, 6);
        sViewsWithIds.put(R.id.recArticles, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAuthorAllArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorAllArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers observable 0, the service-state LiveData, and observable 1,
        // the included page binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.common.library.databinding.CommonErrorLoadingPageBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Tags on bound views are cleared after mapping.
        this.authorImage.setTag(null);
        this.authorName.setTag(null);
        // Registers the included binding as a child so its pending work counts toward this one.
        setContainedBinding(this.incErrorPage);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestedScrollAuthors.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "all" bit, which passes every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included page is invalidated as well, so its expressions rerun on the next pass.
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
        // Pending work in the child also counts as pending for this binding.
        if (incErrorPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 carries the Data item and id 16 the view model; any other id returns false.
        if (1 == variableId) {
            setAllArticlesData((com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data) variable);
        }
        else if (16 == variableId) {
            setVmAuthorsPage((com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllArticlesData(@Nullable com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data AllArticlesData) {
        this.mAllArticlesData = AllArticlesData;
        // The bit is set under the lock because executeBindings reads and clears mDirtyFlags under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Notifies observers of property 1 and then schedules a pass; the bit set above selects
        // which views update.
        super.requestRebind();
    }

    @Override
    public void setVmAuthorsPage(@Nullable com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel VmAuthorsPage) {
        this.mVmAuthorsPage = VmAuthorsPage;
        synchronized(this) {
            // Sets the view-model bit, which later passes both the 0x18 and 0x19 masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included page could not observe LiveData through the same lifecycle.
        incErrorPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id says which registered observable changed: 0 is the service-state LiveData and 1
        // is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAuthorsPageServiceState((androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum>) object, fieldId);
            case 1 :
                return onChangeIncErrorPage((com.common.library.databinding.CommonErrorLoadingPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAuthorsPageServiceState(androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> VmAuthorsPageServiceState, int fieldId) {
        // Field id 0 means the observable as a whole changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncErrorPage(com.common.library.databinding.CommonErrorLoadingPageBinding IncErrorPage, int fieldId) {
        // The same rule holds for the included page: only field id 0 sets its bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String allArticlesDataImageUrl = null;
        java.lang.String allArticlesDataColumnistName = null;
        com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel vmAuthorsPage = mVmAuthorsPage;
        com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data allArticlesData = mAllArticlesData;
        androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> vmAuthorsPageServiceState = null;
        boolean vmAuthorsPageServiceStateSuccess = false;
        com.common.library.data.enums.ApiStateEnum vmAuthorsPageServiceStateGetValue = null;

        // 0x14 is the data bit 0x4 plus the all bit 0x10; a null Data item leaves the URL and name
        // null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (allArticlesData != null) {
                    // read allArticlesData.imageUrl
                    allArticlesDataImageUrl = allArticlesData.getImageUrl();
                    // read allArticlesData.columnistName
                    allArticlesDataColumnistName = allArticlesData.getColumnistName();
                }
        }
        // 0x19 combines service state 0x1, view model 0x8 and all 0x10. For example, after only
        // setVmAuthorsPage the flags are 0x8, so this block and the 0x18 block run while the 0x14
        // blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {



                if (vmAuthorsPage != null) {
                    // read vmAuthorsPage.serviceState
                    vmAuthorsPageServiceState = vmAuthorsPage.getServiceState();
                }
            // Moves the observer to the current LiveData; a null view model passes null, which
            // leaves slot 0 watching nothing.
            updateLiveDataRegistration(0, vmAuthorsPageServiceState);


                // With no LiveData, or a LiveData with no value yet, the comparison below yields
                // false.
                if (vmAuthorsPageServiceState != null) {
                    // read vmAuthorsPage.serviceState.getValue()
                    vmAuthorsPageServiceStateGetValue = vmAuthorsPageServiceState.getValue();
                }


                // read vmAuthorsPage.serviceState.getValue() == com.common.library.data.enums.ApiStateEnum.SUCCESS
                vmAuthorsPageServiceStateSuccess = (vmAuthorsPageServiceStateGetValue) == (com.common.library.data.enums.ApiStateEnum.SUCCESS);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Image and name are set only when the data or all bit is present.
            com.common.library.base.BindingAdapterKt.imageUrl(this.authorImage, allArticlesDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, allArticlesDataColumnistName);
        }
        // 0x18 is the view-model bit 0x8 plus the all bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            this.incErrorPage.setBaseVm(vmAuthorsPage);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // visibleGone receives true only when the state is SUCCESS, so loading, error or
            // missing state passes false.
            com.common.library.base.BindingAdapterKt.visibleGone(this.nestedScrollAuthors, vmAuthorsPageServiceStateSuccess);
        }
        // Runs the included page's own pending bindings after this binding's updates.
        executeBindingsOn(incErrorPage);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmAuthorsPage.serviceState
        flag 1 (0x2L): incErrorPage
        flag 2 (0x4L): allArticlesData
        flag 3 (0x8L): vmAuthorsPage
        flag 4 (0x10L): all
    flag mapping end*/
}
