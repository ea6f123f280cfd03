/*
 * Coroutine body launched from VideoDetailFragment.onCreateView. It carries the fragment and its
 * root view. When run, it hands a MediaScanTask built from both to a newly created single-thread
 * executor and completes with Unit without waiting.
 */
package albumui;

import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.VideoDetailFr$initView$1",
        f = "VideoDetailFr.kt",
        l = {},
        m = "invokeSuspend"
)
public final class VideoDetailInitTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public Object invoke(Object scope, Object barrier) {
        // Each call builds a fresh copy bound to the given continuation through create, then runs
        // it with Unit as the resumed value; the scope argument is ignored.
        return ((VideoDetailInitTask)this.create(scope, (Continuation)barrier)).invokeSuspend(Unit.INSTANCE);
    }


    public VideoDetailInitTask(final VideoDetailFragment f, final View va,Continuation continuation ) {
        super(2, continuation);
        this.fragment = f;
        this.view = va;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy shares the same fragment and view references.
        Continuation task = (Continuation)(new VideoDetailInitTask(this.fragment, this.view, completion));
        return task;
    }


    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows if the value resumed into the coroutine is a failure result.
        ResultKt.throwOnFailure(result);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute((new MediaScanTask(this.fragment,this.view, 1)));
        // Returns as soon as the task is queued on the executor.
        return Unit.INSTANCE;
    }

    public final VideoDetailFragment fragment;
    public final View view;
}
