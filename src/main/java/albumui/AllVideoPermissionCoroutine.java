/*
 * Carries AllVideoFragment's permission-result work onto a worker thread.
 * onRequestPermissionsResult launches it in GlobalScope on the IO dispatcher. The coroutine
 * machinery then calls create to get a fresh instance bound to the same fragment and the given
 * completion, and invokeSuspend submits the task.
 */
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
 * Runs an ActionRunnable for the fragment on its own single-thread executor. It returns Unit.INSTANCE at
 * once because nothing suspends.
 */
@DebugMetadata(
        c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.AllVideoFr$onRequestPermissionsResult$1",
        f = "AllVideoFr.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AllVideoPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllVideoFragment fragment;

    public AllVideoPermissionCoroutine(AllVideoFragment fragment, Continuation<? super AllVideoPermissionCoroutine> $completion) {
        // Arity 2 matches the two parameters of Function2.invoke. The completion may be null,
        // which is what the fragment passes.
        super(2, (Continuation) $completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AllVideoPermissionCoroutine(fragment, (Continuation<? super AllVideoPermissionCoroutine>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A new executor is made on each run, so repeated permission results each get their own
        // thread.
        Executors.newSingleThreadExecutor().execute(new ActionRunnable(fragment, 3));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Returns whatever invokeSuspend returns, which here is always Unit.INSTANCE.
        return ((AllVideoPermissionCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
