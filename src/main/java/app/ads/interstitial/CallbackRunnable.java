package app.ads.interstitial;

import app.functions.CompletionCallback;

/**
 * Runs the stored callback when it is non-null. Case 0 and every other caseIndex, negatives
 * included, behave the same, so the index changes nothing observable.
 */
public final class CallbackRunnable implements Runnable {
    public final CompletionCallback callback;
    public final int caseIndex;

    public CallbackRunnable(CompletionCallback completionCallback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = completionCallback;
    }

    @Override
    public final void run() {
        CompletionCallback completionCallback = this.callback;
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
