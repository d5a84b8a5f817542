/*
 * Carries newsId and sectiontype to a ViewModelProvider so it can build NewsDetailViewModel, which
 * has no no-argument constructor; a requested class that is neither NewsDetailViewModel nor one of
 * its supertypes raises IllegalArgumentException.
 */
package com.sysarex.android.viewmodel.newsDetailViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class NewsDetailViewModelFactory implements ViewModelProvider.Factory {
    String newsId;
    String sectiontype;

    public NewsDetailViewModelFactory(String newsId, String sectiontype) {
        this.newsId = newsId;
        this.sectiontype = sectiontype;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(NewsDetailViewModel.class))
            throw new IllegalArgumentException("Unknown ViewModel class");
        // Each call builds a new view model, and its constructor starts the detail request at
        // once.
        return (T) new NewsDetailViewModel(newsId, sectiontype);
    }

    }
