/*
 * Moves ImageViewFragment's startup loading off the caller's thread. The fragment launches it in
 * GlobalScope on the IO dispatcher, and create builds a fresh instance holding the same fragment
 * and root view. invokeSuspend then submits a MediaLoadTask for them to a new single-thread
 * executor and finishes at once, since nothing in it suspends.
 */
package albumui;

import android.view.View;

import java.util.concurrent.Executors;

import app.cast.controls.MediaLoadTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.ImageViewFr$initView$1",
        f = "ImageViewFr.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ImageViewInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both fields are fixed at construction and copied into each instance that create makes.
    public final ImageViewFragment imageFragment;
    public final View rootView;

    public ImageViewInitCoroutine(ImageViewFragment imageFragment, View rootView, Continuation<? super ImageViewInitCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.imageFragment = imageFragment;
        this.rootView = rootView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImageViewInitCoroutine(imageFragment, rootView, (Continuation<? super ImageViewInitCoroutine>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any task is submitted.
        ResultKt.throwOnFailure(result);
        Executors.newSingleThreadExecutor()
                .execute(new MediaLoadTask(imageFragment, rootView, 1));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((ImageViewInitCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded; this always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
