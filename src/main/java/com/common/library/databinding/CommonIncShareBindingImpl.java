/*
 * Binds the fullPath string to the three share buttons. setFullPath stores the value, sets flag
 * 0x1 and asks for a rebind, and invalidateAll sets 0x2. executeBindings clears the flags and,
 * when either flag is set, passes the current fullPath to shareOnSocialMedia for each button. No
 * field is observed, so a new value reaches the buttons only through setFullPath.
 */
package com.common.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonIncShareBindingImpl extends CommonIncShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonIncShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root row at 0 and the three buttons at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonIncShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is shareCommon, slot 3 is shareTwitter and
        // slot 2 is shareWhatsapp. There are zero observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareCommon.setTag(null);
        this.shareTwitter.setTag(null);
        this.shareWhatsapp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-bind flag, so the buttons are bound even if fullPath is never
                // set, in which case they get null.
                mDirtyFlags = 0x2L;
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
        // 8 is BR.fullPath.
        if (8 == variableId) {
            setFullPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullPath(@Nullable java.lang.String FullPath) {
        this.mFullPath = FullPath;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setFullPath from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fullPath = mFullPath;

        // Example: setFullPath alone leaves 0x1, which passes the 0x3 mask, so all three buttons
        // get the new value, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            com.common.library.base.BindingAdapterKt.shareOnSocialMedia(this.shareCommon, fullPath);
            com.common.library.base.BindingAdapterKt.shareOnSocialMedia(this.shareTwitter, fullPath);
            com.common.library.base.BindingAdapterKt.shareOnSocialMedia(this.shareWhatsapp, fullPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullPath
        flag 1 (0x2L): null
    flag mapping end*/
}
