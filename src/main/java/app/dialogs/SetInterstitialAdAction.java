/*
 * Callback that receives a loaded InterAdPair, stores it on the application object and then runs
 * onReady, so onReady already sees the new ad.
 */
package app.dialogs;

import ads.app.pdf.mediation_ads_manager.InterAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zenrevo.tvcast.casttotv.screencast.miracast.DApp;

public final class SetInterstitialAdAction
        extends Lambda implements Function1 {
    public final DApp app;
    public final Function0<Unit> onReady;

    @Override
    public Object invoke(Object object) {
        // Any other type throws ClassCastException, and a null throws at the next check; in both
        // cases the app field is left unchanged.
        InterAdPair interAdPair = (InterAdPair) object;
        Intrinsics.checkNotNullParameter(interAdPair, "ad");
        app.interAdPair = interAdPair;
        onReady.invoke();
        return Unit.INSTANCE;
    }

    public SetInterstitialAdAction(DApp application, Function0<Unit> onReady) {
        super(1);
        this.app = application;
        this.onReady = onReady;
    }
}
