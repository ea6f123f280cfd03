/*
 * Resumes a suspended ConfigUpdater.update call: the incoming result goes into value, label is
 * flagged, and update runs again with this same continuation object.
 */
package firebase.sessions;

import coroutines.Continuation;

import suspending.ContinuationBase;

public final class ConfigUpdateContinuation extends ContinuationBase {
    public final ConfigUpdater updater;
    public Object value;
    public ConfigUpdater parent;
    public int label;

    public ConfigUpdateContinuation(ConfigUpdater configUpdater, Continuation completion) {
        super(completion);
        this.updater = configUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.updater.update(this);
    }
}
