/*
 * Suspendable two-argument callback that takes a boolean and, when it is true, finishes the held
 * premium activity. invoke builds a fresh instance through create, which stores the boolean in
 * shouldFinish, then runs invokeSuspend on that instance straight away; invokeSuspend checks its
 * result argument for failure, logs, and finishes the activity only if the flag is set.
 */
package app.mirror.ui;

import coroutines.Continuation;
import suspending.SuspendLambda;
import app.functions.BinaryFunction;
import io.stream.adapter.ResultKt;
import logging.Logger;
import logging.LoggerHolder;
import core.EmptyResult;

import zenrevo.tvcast.casttotv.screencast.miracast.controller.Premium_1_Activity;

public final class PremiumFinishAction extends SuspendLambda implements BinaryFunction {

    public final Premium_1_Activity activity;
    /**
     * Set only by create; an instance made directly by the constructor keeps false.
     */
    public boolean shouldFinish;

    public PremiumFinishAction(Premium_1_Activity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PremiumFinishAction result = new PremiumFinishAction(activity, completion);
        result.shouldFinish = (Boolean) value;
        return result;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        boolean booleanValue = (Boolean) value;
        Continuation completion = (Continuation) value1;
        // The work runs on the new instance, so the receiver's own shouldFinish is never read
        // here.
        PremiumFinishAction invoked = (PremiumFinishAction) create(booleanValue, completion);
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        invoked.invokeSuspend(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        boolean z = this.shouldFinish;
        Logger logger = LoggerHolder.INSTANCE;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        if (z) {
            int i = Premium_1_Activity.initMarker;
            this.activity.finish();
        }
        return EmptyResult.INSTANCE;
    }
}
