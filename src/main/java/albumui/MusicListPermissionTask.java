/*
 * Coroutine step launched from MusicListFragment.onRequestPermissionsResult on the IO dispatcher;
 * it queues an ActionRunnable with code 4 for the fragment on a new single-thread executor and
 * completes without waiting for it.
 */
package albumui;

import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ads.appopen.ActionRunnable;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicListFr$onRequestPermissionsResult$1", f = "MusicListFr.kt", l = {}, m = "invokeSuspend")
public final class MusicListPermissionTask extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final MusicListFragment fragment;
    
    public MusicListPermissionTask(final MusicListFragment fragment, final Continuation<? super MusicListPermissionTask> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new MusicListPermissionTask(this.fragment, (Continuation)continuation);
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        // invoke repeats the body of invokeSuspend inline with this task's fragment; the check on
        // Unit always passes.
        final MusicListFragment fragment = this.fragment;
        new MusicListPermissionTask(fragment, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Executors.newSingleThreadExecutor().execute(new ActionRunnable(fragment, 4));
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the coroutine was resumed with a failure result, before anything is queued.
        ResultKt.throwOnFailure(o);
        Executors.newSingleThreadExecutor().execute(new ActionRunnable(this.fragment, 4));
        return Unit.INSTANCE;
    }
}
