/*
 * Coroutine step that PhotoAlbumFragment.onCreateView runs through runBlocking. create and invoke
 * store the receiver scope on a new instance, and invokeSuspend launches a PhotoAlbumInitInnerTask
 * in that scope and returns its Job, so runBlocking waits for that child before it returns.
 */
package albumui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoAlbumFr$initView$1", f = "PhotoAlbumFr.kt", l = {}, m = "invokeSuspend")
public final class PhotoAlbumInitTask extends SuspendLambda implements Function2<Object, Object, Object>
{
    // Receiver CoroutineScope from create or invoke; null on an instance built only through the
    // constructor.
    public Object scope;
    
    public PhotoAlbumInitTask(final Continuation<? super PhotoAlbumInitTask> continuation) {
        super(2, (Continuation)continuation);
    }
    
    @Override
    public final Continuation<Unit> create(final Object scope, final Continuation<?> continuation) {
        final PhotoAlbumInitTask photoAlbumInitTask = new PhotoAlbumInitTask((Continuation)continuation);
        // invokeSuspend casts scope to CoroutineScope and launches in it, so scope must be set before k runs.
        photoAlbumInitTask.scope = scope;
        return (Continuation<Unit>)(Continuation)photoAlbumInitTask;
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        final PhotoAlbumInitTask photoAlbumInitTask = new PhotoAlbumInitTask((Continuation)o2);
        photoAlbumInitTask.scope = o;
        // Returns whatever the child launch in invokeSuspend returns.
        return photoAlbumInitTask.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // Launching in the given scope makes the inner task a child of the runBlocking coroutine,
        // which therefore does not finish until the child does.
        return BuildersKt.launch((CoroutineScope)this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoAlbumInitInnerTask(null));
    }
}
