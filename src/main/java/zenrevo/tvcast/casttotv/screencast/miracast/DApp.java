/*
 * At process start, this Application sets up Firebase, billing, Play services availability, remote
 * config and the AppLovin SDK. Remote config gets fetch settings and string defaults, then starts
 * a fetch-and-activate whose result is only logged. The AppLovin SDK is initialized with the "max"
 * mediation provider. loadInterAd is a separate entry point that hands an ad slot to
 * loadInterstitialAd.
 */
package zenrevo.tvcast.casttotv.screencast.miracast;

import app.ads.interstitial.AdUnitSlot;
import app.dialogs.NoOpCallback;
import app.dialogs.SetInterstitialAdAction;

import ads.app.pdf.mediation_ads_manager.InterAdPair;
import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;

import android.app.Activity;
import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.shady.billing.initializer.BillingInitializer;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import logging.Logger2;

public class DApp extends Application {

      public static final int DEFAULT_VALUE = 0;

      public GoogleApiAvailability playServicesAvailability;

      public InterAdPair interAdPair, secondInterAd;

      public final void loadInterAd(
              Activity activity,
              AdUnitSlot splashInterAd,
              Boolean isShowRestartTimer,
              Function0 completeListener
      ) {
         Logger2.log(new Object[0]);
         // isShowRestartTimer must not be null; a null value throws here, before any ad request is
         // made.
         Intrinsics.checkNotNull(isShowRestartTimer);
         // completeListener is passed twice: once wrapped in SetInterstitialAdAction, which is
         // bound to this application, and once as its own argument. NoOpCallback fills one
         // callback slot and the last argument is null.
         InterAdsManagerKt.loadInterstitialAd(
                 activity, splashInterAd, isShowRestartTimer,
                 new SetInterstitialAdAction(this, completeListener),
                 NoOpCallback.INSTANCE,
                 completeListener, null
         );
      }

      @Override
      public void onCreate() {
         super.onCreate();

         FirebaseApp.initializeApp(this);
         FirebaseApp.initializeApp(this);

         // init subscriptions
         BillingInitializer initializer = new BillingInitializer();

         playServicesAvailability = GoogleApiAvailability.getInstance();

         // remote config
         FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

         // A 60-second fetch timeout and a 5-second minimum interval mean a second fetch within 5
         // seconds may be served from cache rather than the network.
         FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                 .setFetchTimeoutInSeconds(60L)
                 .setMinimumFetchIntervalInSeconds(5L)
                 .build();

         if (remoteConfig != null) {
            remoteConfig.setConfigSettingsAsync(settings);
         }

         if (remoteConfig != null) {
            remoteConfig.setConfigSettingsAsync(settings);
         }

         Task task = null;
         if (remoteConfig != null) {
            // All four flags default to true until fetched values are activated.
            Pair[] pairs = {
                    new Pair("load_app_open_ad", Boolean.TRUE),
                    new Pair("show_splash_subs_screen", Boolean.TRUE),
                    new Pair("show_main_native_ad", Boolean.TRUE),
                    new Pair("show_splash_inter_ad", Boolean.TRUE)
            };
            Map<String, Object> defaultValues = MapsKt.mapOf(pairs);
            HashMap hashMap = new HashMap();
            Iterator it = defaultValues.entrySet().iterator();

            while (true) {
               if ( !it.hasNext()) {
                  break;
               }

               Map.Entry entry = (Map.Entry) it.next();
               Object value = entry.getValue();

               // Remote config defaults are stored as strings. Byte arrays are decoded with the
               // platform charset and everything else goes through toString, so Boolean.TRUE
               // becomes "true".
               if (value instanceof byte[]) {
                  hashMap.put(entry.getKey(), new String((byte[]) value));
               }
               else {
                  hashMap.put(entry.getKey(), entry.getValue().toString());
               }
            }

            remoteConfig.setDefaultsAsync(hashMap);
         }

         if (remoteConfig != null) {
            // Fetches the remote values, then activates them.
            task = remoteConfig.fetchAndActivate();
         }

         // task stays null only when remoteConfig is null. In that case this check throws, so
         // onCreate depends on getInstance returning a value.
         Intrinsics.checkNotNull(task);
         task.addOnCompleteListener(done -> Logger2.log("remote config fetched: %s", done.isSuccessful()));

         String appCode = "max";

         // The mediation provider is set before initializeSdk; the completion callback does
         // nothing.
         AppLovinSdk.getInstance(getApplicationContext()).setMediationProvider(appCode);

         AppLovinSdk.initializeSdk(getApplicationContext(), configuration -> { });
      }

}
