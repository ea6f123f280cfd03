/*
 * Launched by MusicListFragment.onCreateView on the IO dispatcher with the fragment and its
 * inflated view; each new instance made by create or invoke carries both along.
 */
package albumui;

import android.view.View;

import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ads.appopen.ActionRunnable;

/**
 * Coroutine body for the music list. It only queues ActionRunnable on a new single-thread
 * executor, so it completes at once and the list fills later.
 */
@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicListFr$initView$1", f = "MusicListFr.kt", l = {}, m = "invokeSuspend")
public final class MusicListInitTask extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final MusicListFragment fragment;
    public final View view;
    
    public MusicListInitTask(final MusicListFragment fragment, final View view, final Continuation<? super MusicListInitTask> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // create copies fragment and view into the new instance and ignores the receiver argument.
        return (Continuation<Unit>)(Continuation)new MusicListInitTask(this.fragment, this.view, (Continuation)continuation);
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        // invoke runs the body on a fresh instance straight away and returns Unit whatever the
        // body returns.
        final MusicListInitTask task = new MusicListInitTask(this.fragment, this.view, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // Each call makes its own executor, so every launch queues ActionRunnable on a separate
        // thread.
        Executors.newSingleThreadExecutor().execute(new ActionRunnable(this.fragment, 4));
        return Unit.INSTANCE;
    }
}
