/*
 * Binds the error/loading page to a BaseViewModel's serviceState LiveData. Three events each set
 * their own dirty flag and ask for a rebind: setBaseVm, a change in serviceState and
 * invalidateAll. executeBindings then clears the flags, registers serviceState again as observed
 * field 0 and works out which of the spinner and the error block is visible. The retry button gets
 * its click listener only on a full bind, and a click reads the current view model.
 */
package com.common.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The retry button asks the view model for a new request (RequestTypeEnum.REFRESH), which
 * BaseFragment answers with initStartRequest.
 */
public class CommonErrorLoadingPageBindingImpl extends CommonErrorLoadingPageBinding implements com.common.library.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommonErrorLoadingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, in order the root frame, the progress bar, the error container and the retry
        // button, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonErrorLoadingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is baseVm.serviceState.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.common.library.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 exists because the full bind it requests is what attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both the 0x7 test and the 0x4 test in executeBindings, so
                // a full bind updates visibility and also attaches the listener.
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
        // 3 is BR.baseVm.
        if (3 == variableId) {
            setBaseVm((com.common.library.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable com.common.library.base.BaseViewModel BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 3 changed, before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseVmServiceState((androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseVmServiceState(androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> BaseVmServiceState, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which asks for a rebind; any other id changes
        // nothing.
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.common.library.base.BaseViewModel baseVm = mBaseVm;
        androidx.lifecycle.LiveData<com.common.library.data.enums.ApiStateEnum> baseVmServiceState = null;
        com.common.library.data.enums.ApiStateEnum baseVmServiceStateGetValue = null;
        boolean baseVmServiceStateGetValueLOADING = false;
        boolean baseVmServiceStateGetValueERROR = false;

        // Any of the three flags means visibility must be worked out again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the state stays null, both booleans stay false and neither
                // view is shown.
                if (baseVm != null) {
                    // read baseVm.serviceState
                    baseVmServiceState = baseVm.getServiceState();
                }
                // Registering on every pass moves observation to the current view model's
                // LiveData, or drops it when that is null.
                updateLiveDataRegistration(0, baseVmServiceState);


                if (baseVmServiceState != null) {
                    // read baseVm.serviceState.getValue()
                    baseVmServiceStateGetValue = baseVmServiceState.getValue();
                }


                // read baseVm.serviceState.getValue() == com.common.library.data.enums.ApiStateEnum.LOADING
                baseVmServiceStateGetValueLOADING = (baseVmServiceStateGetValue) == (com.common.library.data.enums.ApiStateEnum.LOADING);
                // read baseVm.serviceState.getValue() == com.common.library.data.enums.ApiStateEnum.ERROR
                baseVmServiceStateGetValueERROR = (baseVmServiceStateGetValue) == (com.common.library.data.enums.ApiStateEnum.ERROR);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: SUCCESS or a null value makes both comparisons false, so the spinner and
            // the error block are hidden together.
            com.common.library.base.BindingAdapterKt.visibleGone(this.mboundView1, baseVmServiceStateGetValueLOADING);
            com.common.library.base.BindingAdapterKt.visibleGone(this.mboundView2, baseVmServiceStateGetValueERROR);
        }
        // The listener never changes, so it is attached only when a full bind was requested.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mBaseVm is read at click time, so a view model set after the listener was attached is
        // the one used.
        com.common.library.base.BaseViewModel baseVm = mBaseVm;
        boolean baseVmJavaLangObjectNull = false;

        baseVmJavaLangObjectNull = (baseVm) != (null);
        // A click before any view model has been set does nothing.
        if (baseVmJavaLangObjectNull) {

            baseVm.updateRequestType(com.common.library.data.enums.RequestTypeEnum.REFRESH);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseVm.serviceState
        flag 1 (0x2L): baseVm
        flag 2 (0x4L): null
    flag mapping end*/
}
