package albumui;

import java.util.concurrent.Executors;

import app.core.Unit;
import app.scan.PhotoScanRunnable;
import ca.Continuation;
import app.util2.d_2;
import ea.DebugMetadata;
import ea.SuspendLambda;
import ja.Function2;

/**
 * Hands the fragment to a PhotoScanRunnable on a new single-thread executor; nothing in
 * invokeSuspend suspends.
 */
@DebugMetadata(
        c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.AllVideoFr$initViews$1",
        f = "AllVideoFr.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AllVideoInitCoroutine extends SuspendLambda implements Function2 {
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
        d_2.m(result);
        Executors.newSingleThreadExecutor().execute(new PhotoScanRunnable(fragment, 1));
        return Unit.a;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every call builds a fresh instance through create, so each one starts its own executor
        // and returns Unit.a.
        return ((AllVideoInitCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.a);
    }
}
