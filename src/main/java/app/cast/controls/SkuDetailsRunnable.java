/*
 * Runnable whose type picks between two unrelated jobs on an activity. Type 0 attaches a
 * VideoAdapter over the image screen's pictures, and DeferredUiRunnable posts it to the UI thread
 * after those pictures are loaded. Any other type polls an AutoDetectSubsActivity until its
 * monthly and yearly subscription details are both present. It then publishes them through the
 * activity's SubscriptionViewModel.
 */
package app.cast.controls;

import android.os.Handler;

import com.android.billingclient.api.SkuDetails;

import ib.SubscriptionViewModel;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.CostumImageExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;

public final class SkuDetailsRunnable implements Runnable {

    public final int type;

    /**
     * The activity the branch works on. Its class must match type, or the cast fails.
     */
    public final Object target;

    public SkuDetailsRunnable(androidx.appcompat.app.AppCompatActivity baseActivity, int i) {

        this.type = i;

        this.target = baseActivity;
    }

    @Override
    public final void run() {

        switch (this.type) {

            case 0:
                CostumImageExpanded activity = (CostumImageExpanded) this.target;

                ((AutoFitRecyclerView) activity.findViewById(R.id.expanded_controller_recycler)).setAdapter(new app.media.ui.VideoAdapter(activity.pictures, activity, activity));
                break;

            default:
                AutoDetectSubsActivity activity2 = (AutoDetectSubsActivity) this.target;

                int requestCode = AutoDetectSubsActivity.DEFAULT_FLAG;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");

                // Retry every second until both subscription details are loaded.
                if (activity2.monthlySkuDetails == null || activity2.yearlySkuDetails == null) {

                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one. There is no retry limit, so polling continues for as
                    // long as either detail stays null.
                    new Handler().postDelayed(new SkuDetailsRunnable(activity2, 1), 1000L);

                } else {
                    SubscriptionViewModel subscriptionViewModel = activity2.viewModel;
                    // Throws if the activity's viewModel is not set by the time both details
                    // arrive.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(subscriptionViewModel);
                    // Creates the holder on first use so that postValue always has a target.
                    if (subscriptionViewModel.monthlyDetails == null) {
                        subscriptionViewModel.monthlyDetails = new androidx.lifecycle.MutableLiveData<>();
                    }
                    androidx.lifecycle.MutableLiveData<SkuDetails> monthlyData = subscriptionViewModel.monthlyDetails;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(monthlyData);
                    // postValue hands the value to the main thread, where observers receive it
                    // later.
                    monthlyData.postValue(activity2.monthlySkuDetails);

                    SubscriptionViewModel subscriptionViewModel2 = activity2.viewModel;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(subscriptionViewModel2);
                    if (subscriptionViewModel2.yearlyDetails == null) {
                        subscriptionViewModel2.yearlyDetails = new androidx.lifecycle.MutableLiveData<>();
                    }
                    androidx.lifecycle.MutableLiveData<SkuDetails> yearlyData = subscriptionViewModel2.yearlyDetails;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(yearlyData);

                    yearlyData.postValue(activity2.yearlySkuDetails);
                    break;
                }
        }
    }
}
