/*
 * Coroutine step launched by PhotoFragmentInitTask on the IO dispatcher; it passes the fragment
 * and view to a UiRunnableTwo with code 2 on a new single-thread executor and finishes without
 * waiting for that runnable.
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
import ui.UiRunnableTwo;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoFragment$initView$1$1", f = "PhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class PhotoFragmentLoadTask extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final PhotoFragment fragment;
    public final View view;
    
    public PhotoFragmentLoadTask(final PhotoFragment fragment, final View view, final Continuation<? super PhotoFragmentLoadTask> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new PhotoFragmentLoadTask(this.fragment, this.view, (Continuation)continuation);
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        // invoke runs the body on a fresh instance straight away and returns Unit regardless of
        // what invokeSuspend returns.
        final PhotoFragmentLoadTask task = new PhotoFragmentLoadTask(this.fragment, this.view, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // Each run creates its own executor thread; the coroutine returns as soon as the runnable
        // is queued.
        Executors.newSingleThreadExecutor().execute(new UiRunnableTwo(this.fragment, this.view, 2));
        return Unit.INSTANCE;
    }
}
