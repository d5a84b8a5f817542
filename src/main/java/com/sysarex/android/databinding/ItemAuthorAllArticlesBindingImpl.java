/*
 * Binds one article row. An item list model supplies the title, the publish date and a
 * podcastsound string; these drive tvTitle, tvDate and the visibility of btnListen, and a click on
 * btnRead passes the item id to an AuthorNavigator. Setters store the value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The constructor ends with invalidateAll,
 * so the first pass sets every view and attaches the click listener.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;

public class ItemAuthorAllArticlesBindingImpl extends ItemAuthorAllArticlesBinding implements com.sysarex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // playerView has an id but no binding expression; slot 5 is where mapBindings places it,
        // matching the PlayerView cast in the private constructor.
        sViewsWithIds.put(R.id.playerView, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemAuthorAllArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots, indices 0 to 5, which the private constructor casts one
        // by one into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAuthorAllArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so the views are left with
        // no tag.
        this.btnListen.setTag(null);
        this.btnRead.setTag(null);
        this.clGetColor.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sysarex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, which costs nothing: 0x4 falls inside
                // the 0x6 mask for text and visibility and the 0x4 mask for the listener, so one
                // pass still refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones initial value before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 10 are this layout's ids for authorNavigator and itemList; any other id
        // returns false so the caller knows the variable was not handled, and a wrongly typed
        // value fails at the cast.
        if (2 == variableId) {
            setAuthorNavigator((com.sysarex.android.ui.authors.AuthorNavigator) variable);
        }
        else if (10 == variableId) {
            setItemList((com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data.ItemList) variable);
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
            // Bit 0x1 is in no executeBindings mask, so a new navigator updates no view; the click
            // handler reads mAuthorNavigator when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemList(@Nullable com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data.ItemList ItemList) {
        this.mItemList = ItemList;
        synchronized(this) {
            // Bit 0x2 lies in the 0x6 mask, so a new item causes title, date and sound to be read
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can request a rebind and every change
        // arrives through a setter.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during the pass sets its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        java.lang.String itemListTitle = null;
        java.lang.String itemListPublishDate = null;
        boolean itemListPodcastsoundMobile = false;
        com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data.ItemList itemList = mItemList;
        java.lang.String itemListPodcastsound = null;

        // With a null itemList every string stays null; TextUtils.isEmpty(null) is true, so
        // isVisible receives false. Likewise "" gives false, and any non-empty podcastsound gives
        // true.
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemList != null) {
                    // read itemList.title
                    itemListTitle = itemList.getTitle();
                    // read itemList.publishDate
                    itemListPublishDate = itemList.getPublishDate();
                    // read itemList.podcastsound
                    itemListPodcastsound = itemList.getPodcastsound();
                }


                // read !TextUtils.isEmpty(itemList.podcastsound)
                itemListPodcastsoundMobile = !android.text.TextUtils.isEmpty(itemListPodcastsound);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.common.library.base.BindingAdapterKt.isVisible(this.btnListen, itemListPodcastsoundMobile);
            com.common.library.base.BindingAdapterKt.setTextGone(this.tvDate, itemListPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemListTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on a full invalidation (0x4), because the same listener
            // object serves every item bound later.
            this.btnRead.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // authorNavigator
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        // itemList
        com.common.library.data.model.sysarex.AuthorAllArticlesModel.Data.ItemList itemList = mItemList;
        // itemList != null
        boolean itemListJavaLangObjectNull = false;
        // authorNavigator != null
        boolean authorNavigatorJavaLangObjectNull = false;



        // Both values are read at click time, so a navigator set after the last rebind still
        // works; if either is null, the click does nothing.
        authorNavigatorJavaLangObjectNull = (authorNavigator) != (null);
        itemListJavaLangObjectNull = (itemList) != (null);
        if ((authorNavigatorJavaLangObjectNull) && (itemListJavaLangObjectNull)) {



            authorNavigator.onReadNewsRequest(itemList.getItemId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorNavigator
        flag 1 (0x2L): itemList
        flag 2 (0x4L): null
    flag mapping end*/
}
