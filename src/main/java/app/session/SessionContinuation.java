/*
 * Holds the saved locals of a suspended session step (holder, iterator, maps, mutex, session) so
 * that StoreValueState.step can pick up where it stopped.
 */
package app.session;

import continuation.ContinuationBase;

import coroutines.Continuation;

import java.util.Iterator;
import java.util.Map;

import sync.Mutex;

public final class SessionContinuation extends ContinuationBase {
    public StoreHolder holder;
    public Iterator iterator;
    public Map map;
    public Mutex mutex;
    public final StoreValueState owner;
    public Object session;
    public Map state;
    public Object subscriber;
    public int label;

    public SessionContinuation(StoreValueState storeValueState, Continuation continuation) {
        super(continuation);
        this.owner = storeValueState;
    }

    @Override
    public final Object resume(Object obj) {
        this.subscriber = obj;
        // Sets the sign bit of the label before handing this object back to owner.step, so the
        // label carries a flag on top of its state number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.step(this);
    }
}
