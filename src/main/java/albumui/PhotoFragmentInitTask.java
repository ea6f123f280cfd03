/*
 * Coroutine step for PhotoFragment: it resets the fragment's pictures to an empty list, then
 * launches PhotoFragmentLoadTask on the IO dispatcher in GlobalScope and returns that Job. The
 * fragment and view given at construction are handed on to each new instance and to the load task.
 */
package albumui;

import android.view.View;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoFragment$initView$1", f = "PhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class PhotoFragmentInitTask extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final PhotoFragment fragment;
    public final View view;
    
    public PhotoFragmentInitTask(final PhotoFragment fragment, final View view, final Continuation<? super PhotoFragmentInitTask> continuation) {
        super(2, (Continuation)continuation);
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new PhotoFragmentInitTask(this.fragment, this.view, (Continuation)continuation);
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        // invoke returns the result of invokeSuspend, the Job of the launch, rather than Unit.
        return new PhotoFragmentInitTask(this.fragment, this.view, (Continuation)o2).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // pictures is reset before the launch, so no earlier list remains when the load task is
        // queued.
        this.fragment.pictures = new ArrayList<>();
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PhotoFragmentLoadTask(this.fragment, this.view, null));
    }
}
