package zenrevo.tvcast.casttotv.screencast.miracast;

import app.ads.interstitial.AdUnitSlot;

import ad.MapUtils;

import ads.app.pdf.mediation_ads_manager.InterAdPair;
import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;

import io.stream.adapter.LazyValue;
import io.stream.adapter.j_2;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.emoji2.text.w_2;

import c7.ConfigCompleteListener;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.shady.billing.initializer.BillingInitializer;

import app.ui.task.EmptyTask;

import h8.KotlinIntrinsics;

import app.functions.CompletionCallback;

import ja.PictureListFragment;
import ja.ProfileSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import k.DeferredInit;

import oe.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import s6.FetchContinuation;

import util.executor.InlineExecutor;

import app.datastore.MultiStepContinuation;

import xb.RemoteConfig;
import xb.RemoteConfigContinuation;
import xb.RemoteConfigProvider;

import ya.SettingsCallable;

import yb.ConfigSnapshot;
import yb.ConfigSnapshotBuilder;
import yb.FetchHandler;
import yb.FetchMetadata;

import zc.KeyValuePair;
import zc.ResultFailure;

public class DApp extends Application {

      public static final int DEFAULT_VALUE = 0;

      public GoogleApiAvailability playServicesAvailability;

      public InterAdPair firstInterAd, secondInterAd;

      public final void loadInterAd(
              Activity activity,
              AdUnitSlot splashInterAd,
              Boolean isShowRestartTimer,
              CompletionCallback completeListener
      ) {
         Logger2.log(new Object[0]);
         // Fails fast on null before the Boolean is passed on.
         KotlinIntrinsics.checkNotNull(isShowRestartTimer);
         InterAdsManagerKt.loadInterstitialAd(
                 activity, splashInterAd, isShowRestartTimer,
                 new MultiStepContinuation(splashInterAd, this, completeListener, 3),
                 EmptyTask.zeroInstance,
                 completeListener, null
         );
      }

      @Override
      public void onCreate() {
         super.onCreate();

         PictureListFragment.initialize(this);
         PictureListFragment.initialize(this);

         // init subscriptions
         BillingInitializer initializer = new BillingInitializer();

         playServicesAvailability = GoogleApiAvailability.getInstance();

         // remote config
         Object result;
         // Any throwable from the provider lookup becomes a failure value instead of ending
         // onCreate.
         try {
            Object systemProvider = PictureListFragment.getInstance().get(RemoteConfigProvider.class);
            result = ((RemoteConfigProvider) systemProvider).getDefault();
         } catch ( Throwable e ) {
            result = j_2.j(e);
         }

         boolean failed = result instanceof ResultFailure;
         // On failure remoteConfig is null and every remote config step below is skipped.
         if (failed) {
            result = null;
         }

         RemoteConfig remoteConfig = (RemoteConfig) result;

         int[] backoffIntervals = FetchHandler.BACKOFF_INTERVALS;

         w_2 settings = new w_2();
         settings.a = 60L;
         settings.b = 5L;

         if (remoteConfig != null) {
            SettingsCallable call = new SettingsCallable(remoteConfig, settings, 2);
            Tasks.call(remoteConfig.executor, call);
         }

         if (remoteConfig != null) {
            SettingsCallable call = new SettingsCallable(remoteConfig, settings, 2);
            Tasks.call(remoteConfig.executor, call);
         }

         InlineExecutor executor;

         Task task = null;
         executor = InlineExecutor.INSTANCE;
         if (remoteConfig != null) {
            // In-app defaults used until a fetched config is activated.
            KeyValuePair[] pairs = {
                    new KeyValuePair("load_app_open_ad", Boolean.TRUE),
                    new KeyValuePair("show_splash_subs_screen", Boolean.TRUE),
                    new KeyValuePair("show_main_native_ad", Boolean.TRUE),
                    new KeyValuePair("show_splash_inter_ad", Boolean.TRUE)
            };
            Map<String, Object> defaultValues = MapUtils.mapOf(pairs);
            HashMap hashMap = new HashMap();
            Iterator it = defaultValues.entrySet().iterator();

            while (true) {
               if ( !it.hasNext()) {
                  break;
               }

               Map.Entry entry = (Map.Entry) it.next();
               Object value = entry.getValue();

               // All values are stored as strings: byte arrays are decoded with the platform
               // charset, anything else uses toString, so Boolean.TRUE becomes "true".
               if (value instanceof byte[]) {
                  hashMap.put(entry.getKey(), new String((byte[]) value));
               }
               else {
                  hashMap.put(entry.getKey(), entry.getValue().toString());
               }
            }

            ConfigSnapshot defaults = null;
            boolean defaultsFailed = false;
            // If the defaults cannot be built as JSON, nothing is written to defaultsCache.
            try {
               ConfigSnapshotBuilder builder = ConfigSnapshot.newBuilder();
               builder.configs = new JSONObject(hashMap);
               defaults = builder.build();
            }
            catch ( JSONException e2) {
               Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
               Tasks.forResult(null);
               defaultsFailed = true;
            }
            if (!defaultsFailed) {
               remoteConfig.defaultsCache.put(defaults).onSuccessTask(executor, new ProfileSource(21));
            }
         }

         if (remoteConfig != null) {
            FetchHandler fetchHandler = remoteConfig.fetchHandler;
            FetchMetadata metadata = fetchHandler.metadata;
            long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
            // The stored interval wins; the handler default applies only when none has been saved.
            long longValue = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);

            // Copied so the fetch-type header is added to this request only and
            // fetchHandler.customHeaders is left as it was.
            HashMap hashMap2 = new HashMap(fetchHandler.customHeaders);
            hashMap2.put("X-Firebase-RC-Fetch-Type", "BASE/1");

            Task cachedConfigs = fetchHandler.fetchedCache.get();

            FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, longValue, hashMap2);
            // The fetch starts only once the cached fetched configs are read, on the fetch
            // handler's executor.
            Task continueWithTask = cachedConfigs.continueWithTask(fetchHandler.executor, fetchContinuation);

            Task fetch = continueWithTask.onSuccessTask(executor, new ProfileSource(22));

            RemoteConfigContinuation remoteConfigContinuation = new RemoteConfigContinuation(remoteConfig);
            // RemoteConfigContinuation runs only after a successful fetch, on the remote config
            // executor.
            task = fetch.onSuccessTask(remoteConfig.executor, remoteConfigContinuation);
         }

         KotlinIntrinsics.checkNotNull(task);
         task.addOnCompleteListener(new ConfigCompleteListener());

         DeferredInit deferredInit = new DeferredInit(this, 10);

         LazyValue lazyValue = new LazyValue(deferredInit);

         String appCode = "max";

         // The mediation provider has to be set before initializeSdk; keep this order.
         AppLovinSdk.getInstance(getApplicationContext()).setMediationProvider(appCode);

         AppLovinSdk.initializeSdk(getApplicationContext(), new ProfileSource(24));
      }

}
