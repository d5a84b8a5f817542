/*
 * Fills the author detail layout from three bindable values and keeps it in step with them. Each
 * setter sets a dirty bit and requests a rebind. executeBindings then uses the view model's
 * serviceState to drive the scroll view's visibility and passes the view model to the error page.
 * It pushes column fields into the text, image, share and web view adapters and finally runs the
 * three included bindings. Clicks on the all-articles button return through
 * _internalCallbackOnClick, which sends the columnist's item id to the navigator. mDirtyFlags is
 * shared state, changed only under the instance lock.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;

/**
 * The bits of mDirtyFlags mean: 0x1 serviceState value, 0x2 share include, 0x4 other-articles
 * include, 0x8 error page include, 0x10 detail view model, 0x20 column data, 0x40 navigator, 0x80
 * full invalidation.
 */
public class FragmentAuthorDetailBindingImpl extends FragmentAuthorDetailBinding implements com.sysarex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots: root slot 0 includes the error page at slot 11, and the
        // ConstraintLayout at slot 2 includes the share bar at 9 and the other-articles block at
        // 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"common_error_loading_page"},
            new int[] {11},
            new int[] {R.layout.common_error_loading_page});
        sIncludes.setIncludes(2, 
            new String[] {"common_inc_share", "common_author_other_articles"},
            new int[] {9, 10},
            new int[] {R.layout.common_inc_share,
                R.layout.common_author_other_articles});
        // Id-only views go in slots 12 to 16; the views found by tag are slots 1 and 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier1, 12);
        sViewsWithIds.put(R.id.btn_listen, 13);
        sViewsWithIds.put(R.id.playerView, 14);
        sViewsWithIds.put(R.id.barrier2, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public FragmentAuthorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed local fields, in onFieldChange order: the serviceState LiveData,
        // the share include, the other-articles include and the error page include.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Button) bindings[13]
            , (com.common.library.databinding.CommonErrorLoadingPageBinding) bindings[11]
            , (CommonAuthorOtherArticlesBinding) bindings[10]
            , (com.common.library.databinding.CommonIncShareBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.webkit.WebView) bindings[8]
            );
        this.authorAllArticles.setTag(null);
        this.authorDate.setTag(null);
        this.authorImage.setTag(null);
        this.authorName.setTag(null);
        this.authorTitle.setTag(null);
        // The three includes become children, so their changes reach onFieldChange as fields 1 to
        // 3 and their bindings run from executeBindings.
        setContainedBinding(this.incErrorPage);
        setContainedBinding(this.incOtherArticles);
        setContainedBinding(this.incShare);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nestedScrollAuthorDetail.setTag(null);
        this.webViewAuthorDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.sysarex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x80; nothing is lost because 0x80 is in every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        incShare.invalidateAll();
        incOtherArticles.invalidateAll();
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
        if (incShare.hasPendingBindings()) {
            return true;
        }
        if (incOtherArticles.hasPendingBindings()) {
            return true;
        }
        if (incErrorPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14, 5 and 2 map to the view model, the column data and the navigator. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setVmAuthorDetail((com.sysarex.android.ui.authors.detail.AuthorDetailViewModel) variable);
        }
        else if (5 == variableId) {
            setColumnData((com.common.library.data.model.sysarex.AuthorDetailModel.Data.Column) variable);
        }
        else if (2 == variableId) {
            setAuthorNavigator((com.sysarex.android.ui.authors.AuthorNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmAuthorDetail(@Nullable com.sysarex.android.ui.authors.detail.AuthorDetailViewModel VmAuthorDetail) {
        this.mVmAuthorDetail = VmAuthorDetail;
        synchronized(this) {
            // Bit 0x10 is in masks 0x91 and 0x90, so serviceState is re-read and the error page
            // gets the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setColumnData(@Nullable com.common.library.data.model.sysarex.AuthorDetailModel.Data.Column ColumnData) {
        this.mColumnData = ColumnData;
        synchronized(this) {
            // Bit 0x20 is only in mask 0xa0, which rebinds the texts, image, share path and web
            // view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAuthorNavigator(@Nullable com.sysarex.android.ui.authors.AuthorNavigator AuthorNavigator) {
        this.mAuthorNavigator = AuthorNavigator;
        synchronized(this) {
            // Bit 0x40 is in no mask: the click handler reads mAuthorNavigator at click time, so a
            // new navigator needs no view update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all three includes, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incShare.setLifecycleOwner(lifecycleOwner);
        incOtherArticles.setLifecycleOwner(lifecycleOwner);
        incErrorPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAuthorDetailServiceState((androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum>) object, fieldId);
            case 1 :
                return onChangeIncShare((com.common.library.databinding.CommonIncShareBinding) object, fieldId);
            case 2 :
                return onChangeIncOtherArticles((CommonAuthorOtherArticlesBinding) object, fieldId);
            case 3 :
                return onChangeIncErrorPage((com.common.library.databinding.CommonErrorLoadingPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAuthorDetailServiceState(androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> VmAuthorDetailServiceState, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncShare(com.common.library.databinding.CommonIncShareBinding IncShare, int fieldId) {
        // Bits 0x2, 0x4 and 0x8 appear in no mask, so include changes lead only to the
        // executeBindingsOn calls at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncOtherArticles(CommonAuthorOtherArticlesBinding IncOtherArticles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncErrorPage(com.common.library.databinding.CommonErrorLoadingPageBinding IncErrorPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // bits for the next pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> vmAuthorDetailServiceState = null;
        com.sysarex.android.ui.authors.detail.AuthorDetailViewModel vmAuthorDetail = mVmAuthorDetail;
        boolean vmAuthorDetailServiceStateGetValueSUCCESS = false;
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        java.lang.String columnDataPublishDate = null;
        com.common.library.data.model.sysarex.AuthorDetailModel.Data.Column.Columnist columnDataColumnist = null;
        com.common.library.data.model.sysarex.AuthorDetailModel.Data.Column columnData = mColumnData;
        com.common.library.data.enums.ApiStateEnum vmAuthorDetailServiceStateGetValue = null;
        java.lang.String columnDataFullPath = null;
        java.lang.String columnDataColumnistTitle = null;
        boolean visibleGoneVmAuthorDetailServiceStateGetValueSUCCESS = false;
        java.lang.String columnDataBodyText = null;
        java.lang.String columnDataColumnistImageUrl = null;
        java.lang.String columnDataColumnistColumnistName = null;

        // 0x91 is 0x80, 0x10 and 0x1. For example, after setVmAuthorDetail the flags are 0x10, and
        // 0x10 & 0x91 is nonzero, so serviceState is re-read and re-observed.
        if ((dirtyFlags & 0x91L) != 0) {



                if (vmAuthorDetail != null) {
                    // read VmAuthorDetail.serviceState
                    vmAuthorDetailServiceState = vmAuthorDetail.getServiceState();
                }
                // Keeps local field 0 on the current LiveData; with a null view model it passes
                // null and stops observing the previous one.
                updateLiveDataRegistration(0, vmAuthorDetailServiceState);


                if (vmAuthorDetailServiceState != null) {
                    // read VmAuthorDetail.serviceState.getValue()
                    vmAuthorDetailServiceStateGetValue = vmAuthorDetailServiceState.getValue();
                }


                // read (VmAuthorDetail.serviceState.getValue()) == (com.common.library.data.enums.ApiStateEnum.SUCCESS)
                vmAuthorDetailServiceStateGetValueSUCCESS = (vmAuthorDetailServiceStateGetValue) == (com.common.library.data.enums.ApiStateEnum.SUCCESS);


                visibleGoneVmAuthorDetailServiceStateGetValueSUCCESS = vmAuthorDetailServiceStateGetValueSUCCESS;
        }
        // 0xa0 is 0x80 and 0x20. A null columnData or columnist leaves the matching strings null,
        // and those nulls are still passed on below.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (columnData != null) {
                    // read columnData.publishDate
                    columnDataPublishDate = columnData.getPublishDate();
                    // read columnData.fullPath
                    columnDataFullPath = columnData.getFullPath();
                    // read columnData.bodyText
                    columnDataBodyText = columnData.getBodyText();
                    // read columnData.columnist
                    columnDataColumnist = columnData.getColumnist();
                }


                if (columnDataColumnist != null) {
                    // read columnData.columnist.columnistName
                    columnDataColumnistColumnistName = columnDataColumnist.getColumnistName();
                    // read columnData.columnist.imageUrl
                    columnDataColumnistImageUrl = columnDataColumnist.getImageUrl();
                    // read columnData.columnist.title
                    columnDataColumnistTitle = columnDataColumnist.getTitle();
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full invalidation, because mCallback5 never
            // changes.
            this.authorAllArticles.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // For example, setColumnData alone gives flags 0x20, so this block runs but the 0x91
            // visibility block does not.
            com.common.library.base.BindingAdapterKt.setTextGone(this.authorDate, columnDataPublishDate);
            com.common.library.base.BindingAdapterKt.imageUrl(this.authorImage, columnDataColumnistImageUrl);
            com.common.library.base.BindingAdapterKt.setTextGone(this.authorName, columnDataColumnistColumnistName);
            com.common.library.base.BindingAdapterKt.setTextGone(this.authorTitle, columnDataColumnistTitle);
            // The share path is set before executeBindingsOn(incShare) runs, so the include binds
            // the new path in this same pass.
            this.incShare.setFullPath(columnDataFullPath);
            com.common.library.base.BindingAdapterKt.setWebViewGone(this.webViewAuthorDetail, columnDataBodyText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // 0x90 leaves out 0x1, so a serviceState change alone does not pass the view model to
            // the error page again.
            this.incErrorPage.setBaseVm(vmAuthorDetail);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.common.library.base.BindingAdapterKt.visibleGone(this.nestedScrollAuthorDetail, visibleGoneVmAuthorDetailServiceStateGetValueSUCCESS);
        }
        // The includes run last, after every value pushed to them above.
        executeBindingsOn(incShare);
        executeBindingsOn(incOtherArticles);
        executeBindingsOn(incErrorPage);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // columnData
        com.common.library.data.model.sysarex.AuthorDetailModel.Data.Column columnData = mColumnData;
        // columnData != null
        boolean columnDataJavaLangObjectNull = false;
        // authorNavigator != null
        boolean authorNavigatorJavaLangObjectNull = false;
        // columnData.columnist != null
        boolean columnDataColumnistJavaLangObjectNull = false;
        // authorNavigator
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        // columnData.columnist
        com.common.library.data.model.sysarex.AuthorDetailModel.Data.Column.Columnist columnDataColumnist = null;



        // Fields are read into locals at click time. The navigator is called only when columnData,
        // authorNavigator and the columnist are all non-null; otherwise the click does nothing.
        // sourceId is not consulted.
        columnDataJavaLangObjectNull = (columnData) != (null);
        if (columnDataJavaLangObjectNull) {




            authorNavigatorJavaLangObjectNull = (authorNavigator) != (null);
            if (authorNavigatorJavaLangObjectNull) {


                columnDataColumnist = columnData.getColumnist();

                columnDataColumnistJavaLangObjectNull = (columnDataColumnist) != (null);
                if (columnDataColumnistJavaLangObjectNull) {

                    // Passes the columnist's item id, not an id of the column itself.
                    authorNavigator.onAuthorsPage(columnDataColumnist.getItemId());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
