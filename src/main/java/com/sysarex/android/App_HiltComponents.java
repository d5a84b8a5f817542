/*
 * Defines the application's Hilt component tree as Dagger components and subcomponents. SingletonC
 * is the only @Component and is the root. Each child is reached through a builder module listed in
 * its parent's modules, and that module's @Binds exposes the child's Builder under Hilt's generic
 * builder type. The resulting tree is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. The injector interfaces a component implements decide which
 * component injects the matching app, activity or fragment class.
 */
package com.sysarex.android;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesFragment_GeneratedInjector;
import com.sysarex.android.ui.authors.allArticles.AuthorAllArticlesViewModel_HiltModules;
import com.sysarex.android.ui.authors.detail.AuthorDetailFragment_GeneratedInjector;
import com.sysarex.android.ui.authors.detail.AuthorDetailViewModel_HiltModules;
import com.sysarex.android.ui.authors.home.AuthorsFragment_GeneratedInjector;
import com.sysarex.android.ui.authors.home.AuthorsViewModel_HiltModules;
import com.sysarex.android.ui.spor.SporViewModel_HiltModules;
import com.sysarex.android.view.activity.MainActivity_GeneratedInjector;
import com.sysarex.android.view.fragment.SporFragment_GeneratedInjector;
import com.common.library.di.NetworkModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a holder for nested types; the private constructor keeps it from being instantiated.
 */
public final class App_HiltComponents {
    private App_HiltComponents() {}

    /**
     * Activity-level child of ActivityRetainedC. It implements MainActivity_GeneratedInjector, so
     * MainActivity is injected here, and its builder modules make FragmentC and ViewC its
     * children.
     */
    @Subcomponent(
        modules = {
            App_HiltComponents.FragmentCBuilderModule.class,
            App_HiltComponents.ViewCBuilderModule.class,
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            ViewModelFactoryModules.ActivityModule.class
        }
    )
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // Dagger generates this builder; the @Binds in ActivityCBuilderModule lets
        // ActivityRetainedC hand it out as an ActivityComponentBuilder.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }

    }

    /**
     * Child of SingletonC that sits above ActivityC and ViewModelC, and the only subcomponent here
     * with a scope annotation. Each of the four view models has its KeyModule installed here and
     * its BindsModule installed in ViewModelC, so both levels must be edited when a view model is
     * added or removed.
     */
    @Subcomponent(
        modules = {
            App_HiltComponents.ActivityCBuilderModule.class,
            App_HiltComponents.ViewModelCBuilderModule.class,
            AuthorAllArticlesViewModel_HiltModules.KeyModule.class,
            AuthorDetailViewModel_HiltModules.KeyModule.class,
            AuthorsViewModel_HiltModules.KeyModule.class,
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            SporViewModel_HiltModules.KeyModule.class
        }
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }

    }

    /**
     * Fragment-level child of ActivityC; through the four fragment injector interfaces it
     * implements, it injects AuthorAllArticlesFragment, AuthorDetailFragment, AuthorsFragment and
     * SporFragment.
     */
    @Subcomponent(
        modules = {
            App_HiltComponents.ViewWithFragmentCBuilderModule.class,
            ViewModelFactoryModules.FragmentModule.class
        }
    )
    public abstract static class FragmentC implements AuthorAllArticlesFragment_GeneratedInjector, AuthorDetailFragment_GeneratedInjector, AuthorsFragment_GeneratedInjector, SporFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }

    }

    /**
     * Child of SingletonC that installs no modules of its own.
     */
    @Subcomponent
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }

    }

    @Component(modules = {App_HiltComponents.ActivityRetainedCBuilderModule.class, App_HiltComponents.ServiceCBuilderModule.class, ApplicationContextModule.class, NetworkModule.class})
    @Singleton
    public abstract static class SingletonC implements App_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Child of ActivityC with no modules of its own.
     */
    @Subcomponent
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }

    }

    /**
     * Child of ActivityRetainedC that holds the view-model bindings; each BindsModule pairs with
     * the KeyModule of the same view model installed in ActivityRetainedC.
     */
    @Subcomponent(
        modules = {
            AuthorAllArticlesViewModel_HiltModules.BindsModule.class,
            AuthorDetailViewModel_HiltModules.BindsModule.class,
            AuthorsViewModel_HiltModules.BindsModule.class,
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            SporViewModel_HiltModules.BindsModule.class
        }
    )
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }

    }

    /**
     * Child of FragmentC and the deepest level of the tree, with no modules of its own.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }

    }

    /**
     * Installed by ActivityRetainedC; listing ActivityC in subcomponents is what makes ActivityC a
     * child there.
     */
    @Module(subcomponents = App_HiltComponents.ActivityC.class)
    interface ActivityCBuilderModule {
        /**
         * Exposes ActivityC's builder under the generic ActivityComponentBuilder type, which is
         * the type Hilt's activity component manager asks for.
         */
        @Binds
        ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
    }

    /**
     * Installed only by SingletonC, which makes ActivityRetainedC the root's child.
     */
    @Module(subcomponents = App_HiltComponents.ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
    }

    @Module(subcomponents = App_HiltComponents.FragmentC.class)
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
    }

    @Module(subcomponents = App_HiltComponents.ServiceC.class)
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
    }

    /**
     * Installed by ActivityC alongside FragmentCBuilderModule.
     */
    @Module(subcomponents = App_HiltComponents.ViewC.class)
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, so each ViewModelC is created under the retained component
     * rather than under an activity.
     */
    @Module(subcomponents = App_HiltComponents.ViewModelC.class)
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
    }

    /**
     * Installed by FragmentC, so a ViewWithFragmentC can only be built where a fragment component
     * exists.
     */
    @Module(subcomponents = App_HiltComponents.ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
    }
}
