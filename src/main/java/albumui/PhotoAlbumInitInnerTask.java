/*
 * Coroutine step launched by PhotoAlbumInitTask inside runBlocking; it only checks its resume
 * result and returns Unit, so it completes as soon as it runs.
 */
package albumui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoAlbumFr$initView$1$1", f = "PhotoAlbumFr.kt", l = {}, m = "invokeSuspend")
public final class PhotoAlbumInitInnerTask extends SuspendLambda implements Function2<Object, Object, Object>
{
    public PhotoAlbumInitInnerTask(final Continuation<? super PhotoAlbumInitInnerTask> continuation) {
        super(2, (Continuation)continuation);
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new PhotoAlbumInitInnerTask((Continuation)continuation);
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        // invoke checks a Unit result, which always passes, and returns Unit.
        new PhotoAlbumInitInnerTask((Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure result passed on resume is rethrown here; otherwise the step finishes at once.
        ResultKt.throwOnFailure(o);
        return Unit.INSTANCE;
    }
}
