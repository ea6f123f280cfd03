package app.tasks;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import asynctasks.Continuation;
import asynctasks.SuccessContinuation;
import asynctasks.Task;
import asynctasks.TaskCompletionSource;
import asynctasks.Tasks;
import billing.BillingResult;
import billing.SkuDetailsParams;
import billing.SkuDetailsResponseListener;
import callbacks.PurchaseStatusObserver;
import configs.ConfigContainer;
import crashreports.TaskUtils;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import persistence.ClientMetricsStore;
import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import storage.TinyDB;
import synchronization.SynchronizationGuard;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SplashActivity;

/**
 * One adapter for several callback interfaces. How target is cast depends on which method the
 * caller invokes, and then() also branches on kind.
 */
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, SuccessContinuation, Continuation,
        SkuDetailsResponseListener {
    // Selects which callback this instance stands for.
    public final int kind;
    public final Object target;

    @Override
    public void onSkuDetailsLoaded(BillingResult result, List list) {
        SplashActivity activity = (SplashActivity) this.target;
        int marker = SplashActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A non-null list must hold at least two entries: monthly at index 0 and yearly at index
        // 1. A shorter list throws IndexOutOfBoundsException.
        if (list != null) {
            SkuDetails monthlyDetails = (SkuDetails) list.get(0);
            TinyDB tinyDB = activity.tinyDB;
            if (tinyDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                throw null;
            }
            String monthlyKey = activity.getString(R.string.MonthlySKU);
            Intrinsics.checkNotNullExpressionValue(monthlyKey, "getString(R.string.MonthlySKU)");
            tinyDB.putObject(monthlyKey, monthlyDetails);
            SkuDetails yearlyDetails = (SkuDetails) list.get(1);
            TinyDB yearlyTinyDB = activity.tinyDB;
            if (yearlyTinyDB == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                throw null;
            }
            String yearlyKey = activity.getString(R.string.YearlySKU);
            Intrinsics.checkNotNullExpressionValue(yearlyKey, "getString(R.string.YearlySKU)");
            yearlyTinyDB.putObject(yearlyKey, yearlyDetails);
            Logger2.Delegate logger = Logger2.DELEGATE;
            logger.log("onBillingSetupFinished Yearly: %s", yearlyDetails.getSubscriptionPeriod());
            logger.log("onBillingSetupFinished Yearly JSON: %s", yearlyDetails.a);
            logger.log("onBillingSetupFinished Monthly: %s", monthlyDetails.toString());
            logger.log("onBillingSetupFinished Monthly JSON: %s", monthlyDetails.a);
        }
        // The in-app query below runs whether or not the subscription list was null.
        ArrayList skuIds = new ArrayList<>();
        String removeAdsId = activity.getString(R.string.REMOVE_AD_INAPP_ID);
        Intrinsics.checkNotNullExpressionValue(removeAdsId, "getString(R.string.REMOVE_AD_INAPP_ID)");
        skuIds.add(removeAdsId);
        // The params get their own copy of the id list.
        ArrayList skuIdsCopy = new ArrayList<>(skuIds);
        com.android.billingclient.api.a_2 billingClient = activity.billingClient;
        Intrinsics.checkNotNull(billingClient);
        SkuDetailsParams params = new SkuDetailsParams();
        params.skuType = "inapp";
        params.skuList = skuIdsCopy;
        billingClient.e(params, new PurchaseStatusObserver(activity));
    }

    @Override
    public Task then(Object input) {
        switch (kind) {
            // Activation waits until both fetched and activated configs finish, whether they
            // succeed or fail.
            case 3: {
                RemoteConfig remoteConfig = (RemoteConfig) target;
                Void unused = (Void) input;
                Task<ConfigContainer> fetchedTask = remoteConfig.fetchedConfigsCache.get();
                Task<ConfigContainer> activatedTask = remoteConfig.activatedConfigsCache.get();
                return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.executor,
                        new ActivateContinuation(remoteConfig, fetchedTask, activatedTask));
            }
            default: {
                // Every other kind ignores the input container and returns target as an already
                // completed task.
                com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
                ConfigContainer container = (ConfigContainer) input;
                int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
                return Tasks.forResult(response);
            }
        }
    }

    @Override
    public Object onTaskComplete(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        ExecutorService executorService = TaskUtils.EXECUTOR;
        // Copies the task's outcome onto the source. A failed task must carry a non-null
        // exception.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public Object call() {
        return ((ClientMetricsStore) this.target).loadClientMetrics();
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
