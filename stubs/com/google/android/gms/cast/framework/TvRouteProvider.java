// Stand-in for the Cast SDK (the TV): the TV on the network, as a MediaRouter route provider.
// It publishes one route, named as the TV, with the receiver's cast control category and the
// TV's CastDevice in its extras; CastContext turns selecting that route into a CastSession.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

final class TvRouteProvider extends MediaRouteProvider {
    private static final String ROUTE_ID = "cast-tv";
    private final MediaRouteDescriptor route;

    TvRouteProvider(Context context, String tvName, String controlCategory) {
        super(context);
        Bundle extras = new Bundle();
        CastDevice.create("cast-tv:" + tvName, tvName).putInBundle(extras);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(controlCategory);
        route = new MediaRouteDescriptor.Builder(ROUTE_ID, tvName)
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
                .setEnabled(true)
                .setExtras(extras)
                .build();
        publish(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED);
    }

    /** The route's connection state, which the cast buttons show. */
    private void publish(int connectionState) {
        MediaRouteDescriptor state = new MediaRouteDescriptor.Builder(route).setConnectionState(connectionState).build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(state).build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        // Selecting and unselecting are followed by CastContext through MediaRouter's callbacks.
        return ROUTE_ID.equals(routeId) ? new RouteController() {
            @Override
            public void onSelect() {
                publish(MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED);
            }

            @Override
            public void onUnselect(int reason) {
                publish(MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED);
            }
        } : null;
    }
}
