/*
 * Provides three shared suppliers whose c returns a static media list chosen by classId. It
 * returns TrackRegistry.tracks for 0 and 2 and RouteRegistry.routes for 1. The inner switch tests
 * the same classId as the outer one, so every outer branch gives the same answer.
 */
package app.activity;

import java.util.ArrayList;

import app.adapters.RouteRegistry;
import app.adapters.TrackRegistry;

public final class PlaylistSupplier extends id.j_2 implements hd.a_2 {
    public static final PlaylistSupplier FIRST_INSTANCE = new PlaylistSupplier(0);
    public static final PlaylistSupplier SECOND_INSTANCE = new PlaylistSupplier(1);
    public static final PlaylistSupplier THIRD_INSTANCE = new PlaylistSupplier(2);
    /**
     * Values other than 0 and 1 fall back to TrackRegistry.tracks.
     */
    public final int classId;

    public PlaylistSupplier(int i) {
        super(0);
        this.classId = i;
    }

    /**
     * The list is read from the static field on each call, not captured at construction. After
     * VideoCastStatusCallback assigns a new playlist to TrackRegistry.tracks, the next call
     * returns that new list.
     */
    @Override // hd.a_2
    public final Object c() {
        int i = this.classId;
        switch (i) {
            case 0: {
                ArrayList list;
                switch (i) {
                    case 0:
                        list = TrackRegistry.tracks;
                        break;
                    case 1:
                        list = RouteRegistry.routes;
                        break;
                    default:
                        list = TrackRegistry.tracks;
                        break;
                }
                return list;
            }
            case 1: {
                ArrayList list;
                switch (i) {
                    case 0:
                        list = TrackRegistry.tracks;
                        break;
                    case 1:
                        list = RouteRegistry.routes;
                        break;
                    default:
                        list = TrackRegistry.tracks;
                        break;
                }
                return list;
            }
            default: {
                ArrayList list;
                switch (i) {
                    case 0:
                        list = TrackRegistry.tracks;
                        break;
                    case 1:
                        list = RouteRegistry.routes;
                        break;
                    default:
                        list = TrackRegistry.tracks;
                        break;
                }
                return list;
            }
        }
    }
}
