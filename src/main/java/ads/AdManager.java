/*
 * Holds the app's remote-config values. Flags and strings are read from the FirebaseRemoteConfig
 * singleton on every call, while three JSON-encoded models are parsed by loadModels into static
 * fields that callers read afterwards. parse copies a boolean from the JSON object into each
 * declared field whose name matches a key. Until loadModels runs, the fields hold
 * default-constructed models, so readers get defaults rather than null.
 */
package ads;

import android.util.Log;

import com.evvabex.easy.photo.compress.advertisement.remote_config.FlooringAdModel;
import com.evvabex.easy.photo.compress.advertisement.remote_config.InterstitialScreenControl;
import com.evvabex.easy.photo.compress.advertisement.remote_config.NativeAdScreenControl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * The app's remote-config facade: flags and strings by key, and the three @Keep models that
 * SplashCoroutine parses after the fetch (each keeps its defaults until then).
 * Callers' other names: getBoolean / isFlagEnabled / getFlag = isEnabled; getStringValue /
 * getValue = getString. Model fields, one a meaning: adFloors = the ad-unit floors (also called
 * adUnits, adUnitIds, adUnitConfig, interstitialConfig, configuration, remoteConfig for the floor
 * getters); adConfig = the interstitial switches per transition (also config, navConfig,
 * flowConfig, featureConfig, appSettings, interstitialScreens, interstitialData, screenConfig /
 * adSettings / remoteConfig for the go_ / back_from_ getters); nativeScreens = native-or-banner
 * per screen (also nativeData, screenAds, screenConfig / adSettings / adConfig for the
 * native_b_ad_ getters).
 */
public final class AdManager {
    /**
     * loadModels swaps in new instances rather than changing these, so a caller that kept an
     * earlier reference keeps the earlier values.
     */
    public static FlooringAdModel adFloors = new FlooringAdModel();
    public static InterstitialScreenControl adConfig = new InterstitialScreenControl();
    public static NativeAdScreenControl nativeScreens = new NativeAdScreenControl();

    public static boolean isEnabled(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /** Parses the models from their JSON remote-config values. */
    public static void loadModels() {
        // Each parse starts from a new default model, so a reload with a broken value resets that
        // model to defaults instead of keeping the values loaded before.
        adFloors = parse("c_flooring_ad_model", new FlooringAdModel());
        adConfig = parse("e_interstitial_screen_control", new InterstitialScreenControl());
        nativeScreens = parse("e_native_ad_screen_control", new NativeAdScreenControl());
    }

    /** Sets each field of model named in the JSON object (hence @Keep); absent ones keep their defaults. */
    private static <T> T parse(String key, T model) {
        try {
            JSONObject json = new JSONObject(getString(key));
            // getDeclaredFields covers only fields declared on the model's own class, not
            // inherited ones, and JSON keys that match no field are ignored.
            for (Field field : model.getClass().getDeclaredFields()) {
                if (json.has(field.getName())) {
                    field.setAccessible(true);
                    field.setBoolean(model, json.getBoolean(field.getName()));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            // Fields set before a failing key keep their new values, and the rest stay at their
            // defaults.
            Log.w("AdManager", "Remote config " + key + " is not a valid model; defaults kept", e);
        }
        return model;
    }
}
