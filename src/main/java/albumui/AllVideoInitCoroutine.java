package albumui;

import java.util.concurrent.Executors;

import ads.appopen.ActionRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Hands the fragment to an ActionRunnable on a new single-thread executor; nothing in
 * invokeSuspend suspends.
 */
@DebugMetadata(
        c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.AllVideoFr$initViews$1",
        f = "AllVideoFr.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AllVideoInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllVideoFragment fragment;

    public AllVideoInitCoroutine(AllVideoFragment fragment, Continuation<? super AllVideoInitCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // value is ignored; the copy keeps the same fragment and takes the new completion.
        return (Continuation<Unit>) (Continuation) new AllVideoInitCoroutine(fragment, (Continuation<? super AllVideoInitCoroutine>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Executors.newSingleThreadExecutor().execute(new ActionRunnable(fragment, 3));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every call builds a fresh instance through create, so each one starts its own executor
        // and returns Unit.INSTANCE.
        return ((AllVideoInitCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
