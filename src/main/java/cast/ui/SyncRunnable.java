/*
 * Defers applying a route selector with a request id to its RouterController. The work runs under
 * the controller's lock, so it cannot overlap other code that synchronizes on that lock.
 */
package cast.ui;

public final class SyncRunnable implements Runnable {
    public final RouterController owner;
    public final int requestId;
    public final d1.CastRouteSelector request;

    public SyncRunnable(RouterController routerController, d1.CastRouteSelector castRouteSelector, int id) {
        this.owner = routerController;
        this.request = castRouteSelector;
        this.requestId = id;
    }

    @Override
    public final void run() {
        RouterController routerController = this.owner;
        d1.CastRouteSelector castRouteSelector = this.request;
        int id = this.requestId;
        // Holding the owner's lock serialises this call with other users of that lock.
        synchronized (routerController.lock) {
            routerController.applySelector(castRouteSelector, id);
        }
    }
}
