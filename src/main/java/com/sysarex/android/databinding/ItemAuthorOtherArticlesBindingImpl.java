/*
 * Implements the other-articles item binding. Setters store a variable, set a bit in a dirty mask
 * and request a rebind, and executeBindings later turns the pending bits into view updates. Bit
 * 0x10 marks a full refresh, 0x8 the item list and 0x1 the navigator. Only a full refresh attaches
 * click listeners, while the item list bit rewrites the title and date. Clicks on the root and on
 * the read button both go to _internalCallbackOnClick, which reads the current item and navigator
 * at click time.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;

public class ItemAuthorOtherArticlesBindingImpl extends ItemAuthorOtherArticlesBinding implements com.sysarex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped to their slots in the
        // bindings array: the listen button to 4 and the player view to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_listen, 4);
        sViewsWithIds.put(R.id.playerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These listeners forward to _internalCallbackOnClick with source id 2 for the read button and
     * 1 for the root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * The starting value -1 marks every bit pending until the constructor's invalidateAll narrows
     * it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemAuthorOtherArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAuthorOtherArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views. setRootTag then records
        // this binding on the root.
        this.btnRead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.sysarex.android.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.sysarex.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the listeners and fills
        // the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. Nothing is lost,
                // because 0x10 matches both masks in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (2 == variableId) {
            setAuthorNavigator((com.sysarex.android.ui.authors.AuthorNavigator) variable);
        }
        else if (1 == variableId) {
            setAllArticlesData((com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data) variable);
        }
        else if (16 == variableId) {
            setVmAuthorsPage((com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel) variable);
        }
        else if (10 == variableId) {
            setItemList((com.common.library.data.model.sysarex.AuthorDetailModel.Data.ItemList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthorNavigator(@Nullable com.sysarex.android.ui.authors.AuthorNavigator AuthorNavigator) {
        this.mAuthorNavigator = AuthorNavigator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the reference only, with no dirty bit or rebind. executeBindings reads neither this
     * field nor the view model field set below.
     */
    public void setAllArticlesData(@Nullable com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data AllArticlesData) {
        this.mAllArticlesData = AllArticlesData;
    }
    @Override
    public void setVmAuthorsPage(@Nullable com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel VmAuthorsPage) {
        this.mVmAuthorsPage = VmAuthorsPage;
    }
    @Override
    public void setItemList(@Nullable com.common.library.data.model.sysarex.AuthorDetailModel.Data.ItemList ItemList) {
        this.mItemList = ItemList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A setter that runs during this pass sets
        // fresh bits that trigger another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemListTitle = null;
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        java.lang.String itemListPublishDate = null;
        com.common.library.data.model.sysarex.AuthorDetailModel.Data.ItemList itemList = mItemList;

        // If the item is null, both strings stay null and are still passed to the two adapters
        // below.
        if ((dirtyFlags & 0x18L) != 0) {



                if (itemList != null) {
                    // read itemList.title
                    itemListTitle = itemList.getTitle();
                    // read itemList.publishDate
                    itemListPublishDate = itemList.getPublishDate();
                }
        }
        // The callback objects never change after construction, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnRead.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.common.library.base.BindingAdapterKt.setTextGone(this.tvDate, itemListPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemListTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemList
        com.common.library.data.model.sysarex.AuthorDetailModel.Data.ItemList itemList = mItemList;
        // authorNavigator
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        // itemList != null
        boolean itemListJavaLangObjectNull = false;
        // authorNavigator != null
        boolean authorNavigatorJavaLangObjectNull = false;



        // Both sources request the item by its id, but only when the navigator and the item are
        // both non-null. Otherwise, or for an unknown source id, the click does nothing.
        switch(sourceId) {
            case 2: {
                // authorNavigator != null
                authorNavigatorJavaLangObjectNull = (authorNavigator) != (null);
                // itemList != null
                itemListJavaLangObjectNull = (itemList) != (null);
                if (authorNavigatorJavaLangObjectNull && itemListJavaLangObjectNull) {
                        authorNavigator.onReadNewsRequest(itemList.getItemId());
                }
                break;
            }
            case 1: {
                // authorNavigator != null
                authorNavigatorJavaLangObjectNull = (authorNavigator) != (null);
                // itemList != null
                itemListJavaLangObjectNull = (itemList) != (null);
                if (authorNavigatorJavaLangObjectNull && itemListJavaLangObjectNull) {
                    authorNavigator.onReadNewsRequest(itemList.getItemId());
                }
                break;
            }
            default: {
            }
        }
    }
}
