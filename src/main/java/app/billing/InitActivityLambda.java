/*
 * Runs as a two-argument coroutine body that passes a fragment and its view to a new single-thread
 * executor, then completes at once. The coroutine machinery calls create to bind a continuation,
 * or invoke with a scope and a continuation. Both paths build a new instance that carries the same
 * fragment and view, so these fields are fixed for each launch. invokeSuspend never suspends: it
 * posts a UiRunnableTwo with code 3 to the executor and returns Unit, so the coroutine can finish
 * before the runnable runs.
 */
package app.billing;

import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ui.UiRunnableTwo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.controller.MainViewFragment$initActivity$5", f = "MainViewFragment.kt", l = {}, m = "invokeSuspend")
public final class InitActivityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final View view;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke builds a new instance instead of reusing this one, so each call runs with its own
        // continuation while sharing the captured fragment and view.
        InitActivityLambda initActivityLambda = new InitActivityLambda(this.fragment, this.view, continuation);
        Unit unit = Unit.INSTANCE;
        initActivityLambda.invokeSuspend(unit);
        return unit;
    }

    public InitActivityLambda(MainFragment mainFragment, View view2, Continuation<? super InitActivityLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mainFragment;
        this.view = view2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitActivityLambda(this.fragment, this.view, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so a failed result never reaches the
        // executor.
        ResultKt.throwOnFailure(obj);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        MainFragment fragment2 = this.fragment;
        View view2 = this.view;
        newSingleThreadExecutor.execute(new UiRunnableTwo(fragment2, view2, 3));
        return Unit.INSTANCE;
    }
}
