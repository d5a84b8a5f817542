/*
 * Lets a ViewModelProvider build MainViewModel through its no-argument constructor; a requested
 * class that is neither MainViewModel nor one of its supertypes is rejected with
 * IllegalArgumentException.
 */
package com.sysarex.android.viewmodel.mainViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MainViewModelFactory implements ViewModelProvider.Factory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(MainViewModel.class))
            throw new IllegalArgumentException("Unknown ViewModel class");
        return (T) new MainViewModel();
    }
}
