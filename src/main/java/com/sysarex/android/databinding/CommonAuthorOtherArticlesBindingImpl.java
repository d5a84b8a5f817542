/*
 * Concrete binding for the author-other-articles layout. It maps the root ConstraintLayout and the
 * RecyclerView into a two-slot array and keeps one dirty value. setVariable routes id 1 to the
 * Data setter and id 16 to the view-model setter. Both setters only store the value, because no
 * expression reads it, so executeBindings just clears pending state.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;

public class CommonAuthorOtherArticlesBindingImpl extends CommonAuthorOtherArticlesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView takes slot 1; slot 0 is always the root.
        sViewsWithIds.put(R.id.recycler_news_others, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommonAuthorOtherArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus the single view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonAuthorOtherArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Stores a nonzero dirty value and requests a rebind, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 only has to be nonzero so that hasPendingBindings reports work until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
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
        // For example, setVariable(1, data) stores the Data item and returns true, setVariable(16,
        // vm) stores the view model, and any other id returns false.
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
        // Marks nothing dirty and requests no rebind, since no expression here reads this value.
        this.mAllArticlesData = AllArticlesData;
    }

    @Override
    public void setVmAuthorsPage(@Nullable com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel VmAuthorsPage) {
        this.mVmAuthorsPage = VmAuthorsPage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views to update; the reset makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
