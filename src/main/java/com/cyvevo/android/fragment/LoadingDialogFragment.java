package com.cyvevo.android.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cyvevo.android.helper.ShowDialogHelper;

/**
 * A spinner shown while one front end hands over to the other.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return ShowDialogHelper.dialog(requireActivity());
    }
}
