/*
 * Binds one author list row: it copies the columnist's name, title, date, image, type label and
 * colours from the bound variables into the row's views, and sends two click actions back to an
 * AuthorNavigator. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose inputs changed. Clicks reach
 * _internalCallbackOnClick through two OnClickListener objects with source ids 1 and 2, which read
 * the current navigator and row data when the click happens. invalidateAll in the constructor
 * forces the first pass to set every view and attach the listeners.
 */
package com.sysarex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysarex.android.R;
import com.common.library.data.enums.sysarex.ColumnistSectionTypeEnum;

public class ItemAuthorTodayAuthorsBindingImpl extends ItemAuthorTodayAuthorsBinding implements com.sysarex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the read-article button and the player view into slots 11 and 12 of the 13-slot
        // bindings array by resource id; mapBindings fills the other slots from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_read_article, 11);
        sViewsWithIds.put(R.id.playerView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot 2 container has no public field, but it gets the same read-article click listener
     * as btn_read_article.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Both listeners are built once in the constructor: mCallback2 carries source id 1 (read
     * article) and mCallback3 carries source id 2 (author page).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // represents the current state of the dirty bits for the whole binding.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 13-element array, and the private constructor casts
     * its slots into the typed view fields.
     */
    public ItemAuthorTodayAuthorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemAuthorTodayAuthorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked. The slot indices below
        // must match the layout, so a layout change must keep these casts in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[12]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find each view, so they
        // do not stay on the views once binding is set up.
        this.authorArticleDate.setTag(null);
        this.authorImage.setTag(null);
        this.authorName.setTag(null);
        this.authorTitle.setTag(null);
        this.authorType.setTag(null);
        this.authorsPage.setTag(null);
        this.btnListenArticle.setTag(null);
        this.llSeconTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.viewBg.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.sysarex.android.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.sysarex.android.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every block in executeBindings except the derived
                // 0x80 one tests a mask that includes it, so all views are rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric variable id, and each id matches the one its setter passes to
        // notifyPropertyChanged. An unknown id returns false, telling the caller the variable does
        // not belong to this layout.
        if (11 == variableId) {
            setMainTitleVisibility((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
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

    public void setMainTitleVisibility(@Nullable java.lang.Boolean MainTitleVisibility) {
        this.mMainTitleVisibility = MainTitleVisibility;
    }
    /**
     * Each setter below stores its value and sets its own dirty bit under the lock: colour 0x2,
     * navigator 0x4, first-of-section 0x8, type text 0x10, row data 0x20. It then notifies
     * observers with the same id used in setVariable and schedules executeBindings.
     */
    public void setColumnistColorData(@Nullable com.common.library.data.model.local.sysarex.ColumnistColorData ColumnistColorData) {
        this.mColumnistColorData = ColumnistColorData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setAuthorNavigator(@Nullable com.sysarex.android.ui.authors.AuthorNavigator AuthorNavigator) {
        this.mAuthorNavigator = AuthorNavigator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIsFirstOfSection(@Nullable java.lang.Boolean IsFirstOfSection) {
        this.mIsFirstOfSection = IsFirstOfSection;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setColumnistTypeTextData(@Nullable java.lang.String ColumnistTypeTextData) {
        this.mColumnistTypeTextData = ColumnistTypeTextData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setRebuildColumnistData(@Nullable com.common.library.data.model.local.sysarex.RebuildColumnistData RebuildColumnistData) {
        this.mRebuildColumnistData = RebuildColumnistData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during this pass then
        // sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.common.library.data.model.local.sysarex.ColumnistColorData columnistColorData = mColumnistColorData;
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        java.lang.Boolean isFirstOfSection = mIsFirstOfSection;
        java.lang.String columnistTypeTextData = mColumnistTypeTextData;
        int columnistColorDataMainColor = 0;
        java.lang.String rebuildColumnistDataColumnListColumnistName = null;
        java.lang.String rebuildColumnistDataColumnListTitle = null;
        int columnistColorDataSecondaryColor = 0;
        com.common.library.data.model.sysarex.AuthorListModel.ColumnistListData.ColumnistItemList rebuildColumnistDataColumnList = null;
        java.lang.String rebuildColumnistDataColumnListPublishDate = null;
        java.lang.String rebuildColumnistDataColumnListImageUrl = null;
        boolean authorOutstandingViewBgBooleanTrueIsFirstOfSection = false;
        boolean rebuildColumnistDataColumnListGonePodcastlerViewBtnListenArticle = false;
        com.common.library.data.model.local.sysarex.RebuildColumnistData rebuildColumnistData = mRebuildColumnistData;
        java.lang.String rebuildColumnistDataSectionType = null;
        boolean isFirstOfSectionGone = false;

        // Mask 0x42 means the colour data changed or a full refresh is due. A null
        // ColumnistColorData leaves both colours at 0, which is fully transparent when applied as
        // an ARGB colour.
        if ((dirtyFlags & 0x42L) != 0) {



                if (columnistColorData != null) {
                    // read columnistColorData.secondaryColor
                    columnistColorDataSecondaryColor = columnistColorData.getSecondaryColor();
                    // read columnistColorData.mainColor
                    columnistColorDataMainColor = columnistColorData.getMainColor();
                }
        }
        // Mask 0x68 covers a change to the first-of-section flag, a change to the row data, or a
        // full refresh. safeUnbox turns a null Boolean into false, so a null flag counts as not
        // first, and the second title row is then hidden.
        if ((dirtyFlags & 0x68L) != 0) {


                // read !isFirstOfSection
                isFirstOfSectionGone = !androidx.databinding.ViewDataBinding.safeUnbox(isFirstOfSection);
            if ((dirtyFlags & 0x68L) != 0) {
                // Sets a local follow-up bit. 0x80 means the row is first of its section and the
                // section type must still be checked; 0x100 means it is not first, so the answer
                // is already known.
                if (isFirstOfSectionGone) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x60 covers a change to the row data or a full refresh. Each nested value falls
        // back to null when the data or its columnList is null.
        if ((dirtyFlags & 0x60L) != 0) {



                // The listen flag ends true unless sectionType equals the podcastler name, and a
                // null sectionType also gives true; that value is later passed to isGone for
                // btnListenArticle.
                if (rebuildColumnistData != null) {
                    // read rebuildColumnistData.columnList
                    rebuildColumnistDataColumnList = rebuildColumnistData.getColumnList();
                    // read rebuildColumnistData.sectionType
                    rebuildColumnistDataSectionType = rebuildColumnistData.getSectionType();
                }
                // read rebuildColumnistData.columnList.columnistName
                rebuildColumnistDataColumnListColumnistName = (rebuildColumnistDataColumnList != null) ? rebuildColumnistDataColumnList.getColumnistName() : null;
                // read rebuildColumnistData.columnList.title
                rebuildColumnistDataColumnListTitle = (rebuildColumnistDataColumnList != null) ? rebuildColumnistDataColumnList.getTitle() : null;
                // read rebuildColumnistData.columnList.publishDate
                rebuildColumnistDataColumnListPublishDate = (rebuildColumnistDataColumnList != null) ? rebuildColumnistDataColumnList.getPublishDate() : null;
                // read rebuildColumnistData.columnList.imageUrl
                rebuildColumnistDataColumnListImageUrl = (rebuildColumnistDataColumnList != null) ? rebuildColumnistDataColumnList.getImageUrl() : null;

                // read rebuildColumnistData.sectionType.equals(ColumnistSectionTypeEnum.podcastler.name())
                rebuildColumnistDataColumnListGonePodcastlerViewBtnListenArticle = (rebuildColumnistDataSectionType != null) ? rebuildColumnistDataSectionType.equals(ColumnistSectionTypeEnum.podcastler.name()) : false;
                // read !rebuildColumnistData.sectionType.equals(ColumnistSectionTypeEnum.podcastler.name())
                rebuildColumnistDataColumnListGonePodcastlerViewBtnListenArticle = !rebuildColumnistDataColumnListGonePodcastlerViewBtnListenArticle;
        }
        // Reached only when the row is first of its section. sectionType is read again because
        // this block can run without the 0x60 block, for example when only isFirstOfSection
        // changed. The result is true unless the type equals the AuthorOfDay name.
        if ((dirtyFlags & 0x80L) != 0) {



                // read rebuildColumnistData.sectionType
                rebuildColumnistDataSectionType = (rebuildColumnistData != null) ? rebuildColumnistData.getSectionType() : rebuildColumnistDataSectionType;

                // read rebuildColumnistData.sectionType.equals(ColumnistSectionTypeEnum.AuthorOfDay.name())
                authorOutstandingViewBgBooleanTrueIsFirstOfSection = (rebuildColumnistDataSectionType != null) ? rebuildColumnistDataSectionType.equals(ColumnistSectionTypeEnum.AuthorOfDay.name()) : false;
                // read !rebuildColumnistData.sectionType.equals(ColumnistSectionTypeEnum.AuthorOfDay.name())
                authorOutstandingViewBgBooleanTrueIsFirstOfSection = !authorOutstandingViewBgBooleanTrueIsFirstOfSection;
        }
        // Combines both checks: isGone gets false only for a row that is first of its section and
        // whose type is AuthorOfDay. For example, first with AuthorOfDay gives false, first with
        // podcastler gives true, and not first gives true without reading the type.
        if ((dirtyFlags & 0x68L) != 0) {



                // read !isFirstOfSection ? @android:bool/true : isFirstOfSectionGone
                isFirstOfSectionGone = isFirstOfSectionGone ? true : authorOutstandingViewBgBooleanTrueIsFirstOfSection;
        }
        // Text, image and listen-button visibility are refreshed only for row data changes or a
        // full refresh, not when colours or flags change.
        if ((dirtyFlags & 0x60L) != 0) {

            com.common.library.base.BindingAdapterKt.setTextGone(this.authorArticleDate, rebuildColumnistDataColumnListPublishDate);
            com.common.library.base.BindingAdapterKt.imageUrl(this.authorImage, rebuildColumnistDataColumnListImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, rebuildColumnistDataColumnListColumnistName);
            com.common.library.base.BindingAdapterKt.setTextGone(this.authorTitle, rebuildColumnistDataColumnListTitle);
            com.common.library.base.BindingAdapterKt.isGone(this.btnListenArticle, rebuildColumnistDataColumnListGonePodcastlerViewBtnListenArticle);
        }
        // The main colour drives both the image stroke and the background view, and the secondary
        // colour is used for the name text.
        if ((dirtyFlags & 0x42L) != 0) {

            this.authorImage.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(columnistColorDataMainColor));
            this.authorName.setTextColor(columnistColorDataSecondaryColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewBg, androidx.databinding.adapters.Converters.convertColorToDrawable(columnistColorDataMainColor));
        }
        // The type label comes from its own string variable, not from the row data.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorType, columnistTypeTextData);
        }
        // Listeners are attached only on a full refresh. They read the current fields when
        // clicked, so later setter calls do not need to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.authorsPage.setOnClickListener(mCallback3);
            this.btnReadArticle.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.common.library.base.BindingAdapterKt.isGone(this.llSeconTitle, isFirstOfSectionGone);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // rebuildColumnistData != null
        boolean rebuildColumnistDataJavaLangObjectNull = false;
        // authorNavigator != null
        boolean authorNavigatorJavaLangObjectNull = false;
        // rebuildColumnistData.columnList
        com.common.library.data.model.sysarex.AuthorListModel.ColumnistListData.ColumnistItemList rebuildColumnistDataColumnList = null;
        // rebuildColumnistData.columnList != null
        boolean rebuildColumnistDataColumnListJavaLangObjectNull = false;
        // authorNavigator
        com.sysarex.android.ui.authors.AuthorNavigator authorNavigator = mAuthorNavigator;
        // rebuildColumnistData
        com.common.library.data.model.local.sysarex.RebuildColumnistData rebuildColumnistData = mRebuildColumnistData;
        // rebuildColumnistData.columnList.itemId
        java.lang.String rebuildColumnistDataColumnListItemId = null;
        // rebuildColumnistData.columnList.columnistId
        java.lang.String rebuildColumnistDataColumnListColumnistId = null;


        // Picks the action by the source id passed from OnClickListener. Each case does nothing if
        // the navigator, the row data or its columnList is null.
        switch(sourceId) {
            case 1: {
                // API Condition check & localize variables
                // authorNavigator != null
                authorNavigatorJavaLangObjectNull = (authorNavigator) != (null);
                // rebuildColumnistData != null
                rebuildColumnistDataJavaLangObjectNull = (rebuildColumnistData) != (null);

                if(authorNavigatorJavaLangObjectNull && rebuildColumnistDataJavaLangObjectNull) {
                    // API Condition apply inside
                    // rebuildColumnistData.columnList
                    rebuildColumnistDataColumnList = rebuildColumnistData.getColumnList();
                    // rebuildColumnistData.columnList != null
                    rebuildColumnistDataColumnListJavaLangObjectNull = (rebuildColumnistDataColumnList) != (null);

                    if(rebuildColumnistDataColumnListJavaLangObjectNull) {
                        // API Condition apply inside
                        // rebuildColumnistData.columnList.itemId
                        rebuildColumnistDataColumnListItemId = rebuildColumnistDataColumnList.getItemId();

                        // Source 1, from the read-article button or its container, sends the item
                        // id to the navigator.
                        authorNavigator.onReadNewsRequest(rebuildColumnistDataColumnListItemId);
                    }
                }
                break;
            }
            case 2: {
                // API Condition check & localize variables
                // authorNavigator != null
                authorNavigatorJavaLangObjectNull = (authorNavigator) != (null);
                // rebuildColumnistData != null
                rebuildColumnistDataJavaLangObjectNull = (rebuildColumnistData) != (null);

                if(authorNavigatorJavaLangObjectNull && rebuildColumnistDataJavaLangObjectNull) {
                    // API Condition apply inside
                    // rebuildColumnistData.columnList
                    rebuildColumnistDataColumnList = rebuildColumnistData.getColumnList();
                    // rebuildColumnistData.columnList != null
                    rebuildColumnistDataColumnListJavaLangObjectNull = (rebuildColumnistDataColumnList) != (null);

                    if(rebuildColumnistDataColumnListJavaLangObjectNull) {
                        // API Condition apply inside
                        // rebuildColumnistData.columnList.columnistId
                        rebuildColumnistDataColumnListColumnistId = rebuildColumnistDataColumnList.getColumnistId();

                        // Source 2, from authorsPage, sends the columnist id instead.
                        authorNavigator.onAuthorsPage(rebuildColumnistDataColumnListColumnistId);
                    }
                }
                break;
            }
        }
    }
}
