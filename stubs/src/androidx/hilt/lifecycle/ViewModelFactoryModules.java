package androidx.hilt.lifecycle;

import dagger.Module;

/**
 * Stand-in for the modules of the retired androidx.hilt:hilt-lifecycle-viewmodel library, which no
 * registry serves at any version. App_HiltComponents installs them; view model factories come from
 * hilt-android's own HiltViewModelFactory, so they bind nothing.
 */
public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    @Module
    public abstract static class ActivityModule {
    }

    @Module
    public abstract static class FragmentModule {
    }
}
