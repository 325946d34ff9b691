/*
 * Runs as a coroutine body with no suspension points: it starts the defaults load and the fetch,
 * registers a completion listener and returns at once. The listener later loads the ad models into
 * AdManager. It then asks InterstitialAdLoader for the splash interstitial, passing three unit
 * ids. The ad config read there is whatever is active when the fetch completes.
 */
package splash;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.splash_screen.SplashFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdManager;
import interstitial.InterstitialAdLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Started by the splash screen: sets the in-app Remote Config defaults, fetches and activates,
 * then parses the config models into AdManager and preloads the splash interstitial that
 * "get started" may show (go_splash_to_home).
 */
public final class SplashCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashFragment fragment;

    public SplashCoroutine(SplashFragment fragment, Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance bound to the same fragment.
        return new SplashCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SplashCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(obj);
        FirebaseRemoteConfig remoteConfig = fragment.getRemoteConfig();
        // This call is not awaited; the fetch starts right after it.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The completion listener runs on success and on failure alike, so the ad models load even
        // when the fetch fails.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            AdManager.loadModels();
            InterstitialAdLoader.loadInterstitial(fragment, AdManager.adConfig.getGo_splash_to_home(),
                    AdManager.getString("d_splash_interstitial_id_high"),
                    AdManager.getString("d_splash_interstitial_id_medium"),
                    AdManager.getString("d_splash_interstitial_id_low"));
        });
        return Unit.INSTANCE;
    }
}
