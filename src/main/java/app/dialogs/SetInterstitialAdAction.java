package app.dialogs;

import com.blue.line.adsmanager.InterAdPair;

import ja.l_2;

import zenrevo.tvcast.casttotv.screencast.miracast.DApp;

/**
 * One-argument callback that stores the received ad pair on the app, then runs onReady.
 */
public final class SetInterstitialAdAction
        extends ka.g_2 implements l_2 {
    public final DApp app;
    public final ja.a_2<aa.h_2> onReady;

    @Override
    public Object i(Object object) {
        InterAdPair interAdPair = (InterAdPair) object;
        v.d_2.f(interAdPair, "ad");
        // Assigned before onReady runs, so the callback already sees the new ad pair.
        app.interAdPair = interAdPair;
        onReady.b();
        return aa.h_2.a;
    }

    public SetInterstitialAdAction(DApp application, ja.a_2<aa.h_2> onReady) {
        super(1);
        this.app = application;
        this.onReady = onReady;
    }
}
