/*
 * Runs one of five small jobs, chosen by taskType, against a target whose type depends on that
 * choice. The jobs are: 0 gates and shows an app-open ad for an AppOpenManager, 1 asks
 * AutoDetectSubsActivity to query subscriptions, 2 binds a VideoAdapter in VideosExpanded, 3 loads
 * videos for AllVideoFragment, and any other value loads songs for MusicListFragment. The two
 * loading jobs store their result on the fragment, then post a UiUpdateRunnable to the activity's
 * UI thread. A target that does not match its taskType fails with ClassCastException.
 */
package ads.appopen;

import albumui.AllVideoFragment;
import albumui.MusicListFragment;

import android.app.Activity;

import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;

import kotlin.jvm.functions.Function0;

import com.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.Unit;

import app.media.ui.VideoAdapter;
import app.media.MediaQuery;

import java.util.ArrayList;

import logging.Logger;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;
import app.tasks.SkuDetailsListener;

import ui.UiUpdateRunnable;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ActionRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs on target.
    public final int taskType;
    public final Object target;

    public ActionRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // Starts null so that case 3 stores null in videoList when the fragment has no loader.
        ArrayList arrayList = null;
        switch (this.taskType) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Throws if target is null, before any manager field is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appOpenManager, "this$0");
                // Shows the app-open ad only when every condition allows it; otherwise reloads and finishes.
                if (InterAdsManagerKt.isSubscribed(appOpenManager.context) || appOpenManager.showCount == appOpenManager.maxShowCount || appOpenManager.isShowingAd || !appOpenManager.isAdAvailable() || !appOpenManager.isInitialDelayOver() || appOpenManager.currentActivity == null) {
                    // When an ad is already on screen, this returns without fetching or running
                    // onComplete, because that show's callback runs onComplete when it is
                    // dismissed or fails.
                    if (!appOpenManager.isShowingAd) {
                        Logger.Tree tree = Logger.tree;
                        tree.debug("AOA ad not available " + appOpenManager.isShowingAd, new Object[0]);
                        if (!appOpenManager.isInitialDelayOver()) {
                            tree.debug("AOA The Initial Delay period is not over yet.");
                        }
                        // In loadMode 2 a new ad is fetched only once the initial delay is over;
                        // in every other mode it is fetched at once.
                        int i = appOpenManager.settings.loadMode;
                        if (i != 2) {
                            appOpenManager.fetchAd();
                        } else if (i == 2 && appOpenManager.isInitialDelayOver()) {
                            appOpenManager.fetchAd();
                        }
                        // onComplete runs here on the skip path, or later from AppOpenShowCallback
                        // on dismiss or failure, so a shown ad delays the caller until it closes.
                        Function0<Unit> cancelAction = appOpenManager.onComplete;
                        if (cancelAction != null) {
                            cancelAction.invoke();
                            return;
                        }
                        return;
                    }
                    return;
                }
                AppOpenAd openAd = appOpenManager.appOpenAd;
                if (openAd != null) {
                    // AppOpenShowCallback runs the incrementer when the ad appears, so showCount
                    // rises once per actual show. For example, with maxShowCount 3, the third show
                    // makes showCount 3 and the gate above then skips every later call.
                    AdCountIncrementer adCountIncrementer = new AdCountIncrementer(appOpenManager);
                    openAd.setFullScreenContentCallback(new AppOpenShowCallback(appOpenManager, adCountIncrementer));
                }
                AppOpenAd openAd2 = appOpenManager.appOpenAd;
                if (openAd2 != null) {
                    // currentActivity was checked non-null by the gate above.
                    openAd2.show(appOpenManager.currentActivity);
                    return;
                }
                return;
            case 1:
                AutoDetectSubsActivity task = (AutoDetectSubsActivity) this.target;
                task.querySubscriptions();
                return;
            case 2:
                VideosExpanded videosExpanded = (VideosExpanded) this.target;
                // Looks up the recycler in VideosExpanded's layout and gives it an adapter over
                // that activity's pictures list.
                AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) videosExpanded.findViewById(R.id.expanded_controller_recycler_media);
                VideoAdapter adapter = new VideoAdapter(videosExpanded.pictures, videosExpanded, videosExpanded);
                autoFitRecyclerView.setAdapter(adapter);
                return;
            case 3:
                AllVideoFragment allVideoFragment = (AllVideoFragment) this.target;
                MediaQuery mediaQuery = allVideoFragment.videoLoader;
                if (mediaQuery != null) {
                    arrayList = mediaQuery.queryVideosByPath("");
                }
                allVideoFragment.videoList = arrayList;
                Activity activity = allVideoFragment.getActivity();
                if (activity != null) {
                    // The UI refresh is posted only while the fragment is attached; a detached
                    // fragment keeps the new list without refreshing.
                    activity.runOnUiThread(new UiUpdateRunnable(allVideoFragment, 2));
                    return;
                }
                return;
            default:
                // Handles every taskType other than 0 to 3. Unlike case 3, a null
                // loader throws instead of leaving the list null.
                MusicListFragment musicListFragment = (MusicListFragment) this.target;
                MediaQuery mediaQuery2 = musicListFragment.loader;
                if (mediaQuery2 != null) {
                    arrayList = mediaQuery2.querySongs();
                    musicListFragment.musicList = arrayList;
                    Activity activity2 = musicListFragment.getActivity();
                    if (activity2 != null) {
                        activity2.runOnUiThread(new UiUpdateRunnable(musicListFragment, 3));
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loader");
                throw null;
        }
    }
}
