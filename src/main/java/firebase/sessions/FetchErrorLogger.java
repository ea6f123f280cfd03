/*
 * Logs a remote-config fetch failure at error level under the SessionConfigFetcher tag, packaged
 * as a two-argument suspend lambda.
 */
package firebase.sessions;

import android.util.Log;

import coroutines.Continuation;

import failures.ResultChecks;

import app.functions.BinaryFunction;

import results.EmptyResult;

import suspending.SuspendLambdaBase;

public final class FetchErrorLogger extends SuspendLambdaBase implements BinaryFunction {
    public Object errorMessage;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before anything is logged.
        ResultChecks.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.errorMessage));
        return EmptyResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance holding the message and runs its body at once with the unit
        // value, so logging happens before invoke returns the unit.
        FetchErrorLogger fetchErrorLogger = (FetchErrorLogger) create((String) obj, (Continuation) obj2);
        EmptyResult unit = EmptyResult.INSTANCE;
        fetchErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Arity 2 matches the message and continuation arguments that invoke receives.
        FetchErrorLogger fetchErrorLogger = new FetchErrorLogger(2, completion);
        fetchErrorLogger.errorMessage = obj;
        return fetchErrorLogger;
    }

    public FetchErrorLogger(int arity, Continuation completion) {
        super(arity, completion);
    }
}
