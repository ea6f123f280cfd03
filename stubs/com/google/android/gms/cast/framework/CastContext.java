// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.framework.CastContext.
// The app-wide Cast entry point, joined to the real androidx MediaRouter: when the system property
// cast.tv names a TV (e.g. -Dcast.tv="Living Room TV"), a TvRouteProvider publishes it as a route
// of the cast control category, so the route chooser lists it; selecting that route starts a
// CastSession (SessionManager), unselecting it ends the session. The cast state reads
// 1 (no TV), 2 (a TV, not connected), 3 (connecting) or 4 (connected).
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.util.Log;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static final String TAG = "CastTV";
    private static CastContext sharedInstance;

    private final Context appContext;
    private final MediaRouter mediaRouter;
    private final String receiverCategory;
    private final MediaRouteSelector mergedSelector;
    private final SessionManager sessionManager;
    private final TvRouteProvider tvProvider;
    private final MediaRouter.Callback routerCallback = new RouterCallback();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private int lastCastState;

    private CastContext(Context appContext) {
        this.appContext = appContext;
        this.mediaRouter = MediaRouter.getInstance(appContext);
        // No options provider names another receiver, so the default media receiver is used.
        this.receiverCategory = CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID);
        this.mergedSelector = new MediaRouteSelector.Builder().addControlCategory(receiverCategory).build();
        this.sessionManager = new SessionManager(this);
        String tvName = System.getProperty("cast.tv");
        if (tvName != null && !tvName.trim().isEmpty()) {
            tvProvider = new TvRouteProvider(appContext, tvName.trim(), receiverCategory);
            mediaRouter.addProvider(tvProvider);
            Log.i(TAG, "TV on the network: " + tvName.trim());
        } else {
            tvProvider = null;
        }
        mediaRouter.addCallback(mergedSelector, routerCallback);
        lastCastState = getCastState();
    }

    public static CastContext getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (CastContext.class) {
            // A new application (a new start of the app in the same process) gets a new context.
            if (sharedInstance == null || sharedInstance.appContext != appContext) {
                if (sharedInstance != null) {
                    sharedInstance.release();
                }
                sharedInstance = new CastContext(appContext);
            }
            return sharedInstance;
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The selector of the routes this app can cast to (the receiver's cast category). */
    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }

    public int getCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            return CastState.CONNECTED;
        }
        if (session != null && session.isConnecting()) {
            return CastState.CONNECTING;
        }
        for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
            if (!route.isDefault() && route.isEnabled() && route.matchesSelector(mergedSelector)) {
                return CastState.NOT_CONNECTED;
            }
        }
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (listener == null) {
            throw new NullPointerException("CastStateListener can't be null");
        }
        if (!castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    String getReceiverCategory() {
        return receiverCategory;
    }

    /** Tells the cast state listeners when the state moved. */
    void updateCastState() {
        int state = getCastState();
        if (state == lastCastState) {
            return;
        }
        lastCastState = state;
        Log.i(TAG, "cast state " + CastState.toString(state));
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(state);
        }
    }

    /** Hands MediaRouter back to the phone's own route when the session with the TV ends. */
    void unselectRoute(String routeId) {
        MediaRouter.RouteInfo selected;
        try {
            selected = mediaRouter.getSelectedRoute();
        } catch (IllegalStateException noRouteYet) {
            return;
        }
        if (selected.getId().equals(routeId)) {
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        }
    }

    private void release() {
        mediaRouter.removeCallback(routerCallback);
        if (tvProvider != null) {
            mediaRouter.removeProvider(tvProvider);
        }
    }

    private final class RouterCallback extends MediaRouter.Callback {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            updateCastState();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            updateCastState();
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            updateCastState();
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            CastDevice device = CastDevice.getFromBundle(route.getExtras());
            if (device != null && route.matchesSelector(mergedSelector)) {
                sessionManager.startSession(device, route.getId());
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            sessionManager.routeUnselected(route.getId());
        }
    }
}
