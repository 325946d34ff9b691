/*
 * Each fragment's component is built from its activity's component and keeps both that component
 * and the application-wide component it carries. Injected fragment code reaches activity and
 * singleton bindings through these two fields. The injector interfaces shown here declare no
 * methods, so implementing them only lets a fragment cast its component to the type it expects.
 * View-model factories are not built here but taken from the activity.
 */
package di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt's fragment component (FragmentC), written by hand: every fragment's generated injector
 * interface, and the Hilt view-model factory for fragments.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        home.HomeFragmentInjector, app.gallery.AllImageComponent, app.gallery.BrowserComponent,
        app.gallery.GalleryComponent, clicks.MainViewPagerInjector, compressscreen.CompressFragmentComponent,
        convertformat.ConvertFormatInjector, factory.LanguageFragmentInjector, imagecompress.ResizeImageEntryPoint,
        premium.PremiumComponent, privacypolicy.PrivacyPolicyFragmentInjector,
        qualityselection.QualitySelectionFragmentInjector, result.ResultEntryPoint,
        selected.ViewSelectedImagesComponent, splash.SplashComponent, viewimage.ViewImageEntryPoint,
        app.callbacks.ImageCropFragmentInjector, app.dialog.RateUsDialogFragmentInjector, app.dialog.ExitDialogFragmentInjector,
        app.dialog.ThemedDialogFragmentInjector, app.dialog.ConversionDialogFragmentInjector {
    /**
     * The constructor reads this component's singleton component at once, so it must not be null.
     */
    public final ActivityComponentImpl activityComponent;
    public final AppComponent singletonComponent;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
        // Copied from the activity component, so the fragment and its activity share one singleton
        // component.
        this.singletonComponent = activityComponent.singletonComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Because this delegates, a fragment's view models come from the same factory source as
        // its activity's.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
