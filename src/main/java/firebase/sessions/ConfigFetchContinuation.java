/*
 * Holds the state of a suspended ConfigFetcher.fetch call. On resume it saves the incoming result
 * in input, flags label and calls fetch again with itself as the continuation.
 */
package firebase.sessions;

import coroutines.Continuation;

import locking.LockHandle;

import suspending.ContinuationBase;

public final class ConfigFetchContinuation extends ContinuationBase {
    public int label;
    public LockHandle suspendOwner;
    public final ConfigFetcher fetcher;
    public Object input;
    public Object lastResult;

    public ConfigFetchContinuation(ConfigFetcher configFetcher, Continuation completion) {
        super(completion);
        this.fetcher = configFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetch(this);
    }
}
