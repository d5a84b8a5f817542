/*
 * Binds an author row. RebuildColumnistData supplies the name, the image URL and the section type;
 * ColumnistColorData supplies the image stroke colour; columnistTypeTextData supplies the
 * subtitle. isFirstOfSection, combined with the section type, decides whether the llMainTitle
 * header is hidden. Each setter ORs its own bit into mDirtyFlags; executeBindings snapshots and
 * clears the bits, derives values only for changed inputs, and then pushes them to the views.
 * Clicking the mboundView2 container sends the column list's item id to the AuthorNavigator, which
 * is read when the click happens.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;

public class ItemAuthorAllAuthorsBindingImpl extends ItemAuthorAllAuthorsBinding implements com.sysarex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title_bottom_seperator has no expression; slot 6 puts it after the five bound views in
        // slots 0 to 5.
        sViewsWithIds.put(R.id.title_bottom_seperator, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemAuthorAllAuthorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAuthorAllAuthorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.authorImage.setTag(null);
        this.authorName.setTag(null);
        this.authorTitle.setTag(null);
        this.llMainTitle.setTag(null);
        // The root LinearLayout and the inner ConstraintLayout are bound but not exposed publicly;
        // mboundView2 is the view that carries the click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.sysarex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask executeBindings tests (0x21, 0x34, 0x30, 0x28, 0x20), so
                // a full invalidation refreshes every view and reattaches the click listener.
                mDirtyFlags = 0x20L;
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
        // Maps this layout's variable ids (6, 2, 9, 7, 12) to the typed setters; any unknown id
        // returns false and a wrong type fails at the cast.
        if (6 == variableId) {
            setColumnistColorData((com.common.library.data.model.local.sysarex.ColumnistColorData) variable);
        }
        else if (2 == variableId) {
            setAuthorNavigator((com.sysarex.android.ui.authors.AuthorNavigator) variable);
        }
        else if (9 == variableId) {
            setIsFirstOfSection((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setColumnistTypeTextData((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setRebuildColumnistData((com.common.library.data.model.local.sysarex.RebuildColumnistData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColumnistColorData(@Nullable com.common.library.data.model.local.sysarex.ColumnistColorData ColumnistColorData) {
        this.mColumnistColorData = ColumnistColorData;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x21 mask, so a new colour changes just the image stroke.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAuthorNavigator(@Nullable com.sysarex.android.ui.authors.AuthorNavigator AuthorNavigator) {
        this.mAuthorNavigator = AuthorNavigator;
        synchronized(this) {
            // Bit 0x2 is in no mask; the navigator matters only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsFirstOfSection(@Nullable java.lang.Boolean IsFirstOfSection) {
        this.mIsFirstOfSection = IsFirstOfSection;
        synchronized(this) {
            // Bit 0x4 is in the 0x34 mask, so header visibility is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setColumnistTypeTextData(@Nullable java.lang.String ColumnistTypeTextData) {
        this.mColumnistTypeTextData = ColumnistTypeTextData;
        synchronized(this) {
            // Bit 0x8 is in the 0x28 mask and updates authorTitle only.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRebuildColumnistData(@Nullable com.common.library.data.model.local.sysarex.RebuildColumnistData RebuildColumnistData) {
        this.mRebuildColumnistData = RebuildColumnistData;
        synchronized(this) {
            // Bit 0x10 is in both the 0x34 mask (header visibility) and the 0x30 mask (name and
            // image).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.common.library.data.model.local.sysarex.ColumnistColorData columnistColorData = mColumnistColorData;
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        java.lang.Boolean isFirstOfSection = mIsFirstOfSection;
        java.lang.String columnistTypeTextData = mColumnistTypeTextData;
        com.common.library.data.model.local.sysarex.RebuildColumnistData rebuildColumnistData = mRebuildColumnistData;
        // Defaults to 0, so with no colour data the stroke becomes
        // convertColorToColorStateList(0).
        int columnistColorDataMainColor = 0;
        java.lang.String rebuildColumnistDataColumnListColumnistName = null;
        boolean rebuildColumnistDataSectionTypeEqualsColumnistSectionTypeEnumAllAuthorsName = false;
        boolean notIsFirstOfSection = false;
        boolean llMainTitleGone = false;
        java.lang.String rebuildColumnistDataColumnListImageUrl = null;
        com.common.library.data.model.sysarex.AuthorListModel.ColumnistListData.ColumnistItemList rebuildColumnistDataColumnList = null;
        java.lang.String rebuildColumnistDataSectionType = null;

        if ((dirtyFlags & 0x21L) != 0) {



                if (columnistColorData != null) {
                    // read columnistColorData.mainColor
                    columnistColorDataMainColor = columnistColorData.getMainColor();
                }
        }
        // Records which branch of the header expression is needed. If the row is not first (null
        // counts as false via safeUnbox), bit 0x80 is set and the result is already true. If it is
        // first, bit 0x40 is set and the section type must be read.
        if ((dirtyFlags & 0x34L) != 0) {


                if ((dirtyFlags & 0x34L) != 0) {
                    if(!androidx.databinding.ViewDataBinding.safeUnbox(isFirstOfSection)) {
                            dirtyFlags |= 0x80L;
                        }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isFirstOfSection)
                notIsFirstOfSection = !androidx.databinding.ViewDataBinding.safeUnbox(isFirstOfSection);
        }
        // Runs only when 0x40 was set above, so sectionType is read only for a first-of-section
        // row. A null data object or null sectionType makes equals false, and the negation then
        // gives true, hiding the header.
        if ((dirtyFlags & 0x40L) != 0) {


                // After the negation that follows, the long-named boolean holds "sectionType is
                // not AllAuthors", despite its name.
                if (rebuildColumnistData != null) {
                    // read rebuildColumnistData.sectionType
                    rebuildColumnistDataSectionType = rebuildColumnistData.getSectionType();
                }


                // read (rebuildColumnistData.sectionType).equals(com.common.library.data.enums.sysarex.ColumnistSectionTypeEnum.AllAuthors.name())
                rebuildColumnistDataSectionTypeEqualsColumnistSectionTypeEnumAllAuthorsName = (rebuildColumnistDataSectionType != null) && (rebuildColumnistDataSectionType).equals(com.common.library.data.enums.sysarex.ColumnistSectionTypeEnum.AllAuthors.name());


                // read !((rebuildColumnistData.sectionType).equals(com.common.library.data.enums.sysarex.ColumnistSectionTypeEnum.AllAuthors.name()))
                rebuildColumnistDataSectionTypeEqualsColumnistSectionTypeEnumAllAuthorsName = !rebuildColumnistDataSectionTypeEqualsColumnistSectionTypeEnumAllAuthorsName;
        }
        // Examples: not first, so gone is true whatever the type; first with type "AllAuthors", so
        // gone is false; first with any other or null type, so gone is true.
        if ((dirtyFlags & 0x34L) != 0) {

                // the title is hidden unless this is the first item of the all-authors section
                llMainTitleGone = ((notIsFirstOfSection) ? (true) : (rebuildColumnistDataSectionTypeEqualsColumnistSectionTypeEnumAllAuthorsName));
        }
        // If the data or its column list is null, the name and the image URL stay null and are
        // still passed to the adapters below.
        if ((dirtyFlags & 0x30L) != 0) {



                if (rebuildColumnistData != null) {
                    // read rebuildColumnistData.columnList
                    rebuildColumnistDataColumnList = rebuildColumnistData.getColumnList();
                }


                if (rebuildColumnistDataColumnList != null) {
                    // read rebuildColumnistData.columnList.columnistName
                    rebuildColumnistDataColumnListColumnistName = rebuildColumnistDataColumnList.getColumnistName();
                    // read rebuildColumnistData.columnList.imageUrl
                    rebuildColumnistDataColumnListImageUrl = rebuildColumnistDataColumnList.getImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            com.common.library.base.BindingAdapterKt.isGone(this.llMainTitle, llMainTitleGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.common.library.base.BindingAdapterKt.imageUrl(this.authorImage, rebuildColumnistDataColumnListImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, rebuildColumnistDataColumnListColumnistName);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // setStrokeColor takes a ColorStateList, so the int colour is wrapped into a
            // single-colour list.
            this.authorImage.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(columnistColorDataMainColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTitle, columnistTypeTextData);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidation, because the same listener object is reused for
            // every later bind.
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // authorNavigator
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        // rebuildColumnistData
        com.common.library.data.model.local.sysarex.RebuildColumnistData rebuildColumnistData = mRebuildColumnistData;
        // rebuildColumnistData != null
        boolean rebuildColumnistDataJavaLangObjectNull = false;
        // rebuildColumnistData.columnList
        com.common.library.data.model.sysarex.AuthorListModel.ColumnistListData.ColumnistItemList rebuildColumnistDataColumnList = null;
        // rebuildColumnistData.columnList != null
        boolean rebuildColumnistDataColumnListJavaLangObjectNull = false;
        // authorNavigator != null
        boolean authorNavigatorJavaLangObjectNull = false;



        // The navigator and the data must both be non-null, and then the column list must also be
        // non-null; if any of them is missing, the click is ignored.
        authorNavigatorJavaLangObjectNull = (authorNavigator) != (null);
        rebuildColumnistDataJavaLangObjectNull = (rebuildColumnistData) != (null);
        if ((authorNavigatorJavaLangObjectNull) && (rebuildColumnistDataJavaLangObjectNull)) {


            if (rebuildColumnistData != null) {
                // read rebuildColumnistData.columnList
                rebuildColumnistDataColumnList = rebuildColumnistData.getColumnList();
            }


            rebuildColumnistDataColumnListJavaLangObjectNull = (rebuildColumnistDataColumnList) != (null);
            if (rebuildColumnistDataColumnListJavaLangObjectNull) {


                // Sends the column list's item id, not an id stored on RebuildColumnistData
                // itself.
                authorNavigator.onReadNewsRequest(rebuildColumnistDataColumnList.getItemId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): columnistColorData
        flag 1 (0x2L): authorNavigator
        flag 2 (0x4L): isFirstOfSection
        flag 3 (0x8L): columnistTypeTextData
        flag 4 (0x10L): rebuildColumnistData
        flag 5 (0x20L): null
        flag 6 (0x40L): !safeUnbox(isFirstOfSection) ? true : !(rebuildColumnistData.sectionType).equals(ColumnistSectionTypeEnum.AllAuthors.name()), false branch
        flag 7 (0x80L): !safeUnbox(isFirstOfSection) ? true : !(rebuildColumnistData.sectionType).equals(ColumnistSectionTypeEnum.AllAuthors.name()), true branch
    flag mapping end*/
}
