/*
 * Wraps an optional no-argument Kotlin callback as a Runnable so it can be handed to any API that
 * takes Runnables.
 */
package app.ads.interstitial;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int caseIndex;

    public CallbackRunnable(Function0 completionCallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = completionCallback;
    }

    @Override
    public final void run() {
        Function0 completionCallback = this.callback;
        // Whatever caseIndex holds, run invokes the callback when it is non-null; a null callback
        // makes run do nothing.
        switch (this.caseIndex) {
            case 0:
                if (completionCallback != null) {
                    completionCallback.invoke();
                }
                return;
            default:
                if (completionCallback != null) {
                    completionCallback.invoke();
                }
                return;
        }
    }
}
