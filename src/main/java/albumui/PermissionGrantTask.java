/*
 * Coroutine body that PhotoFragment launches once the storage read permission is granted. When
 * run, it hands a PhotoScanRunnable built from the owning fragment to a newly created
 * single-thread executor. It then completes at once with Unit, so the scan runs on the executor's
 * thread rather than the coroutine's.
 */
package albumui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.scan.PhotoScanRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoFragment$onRequestPermissionsResult$1",
        f = "PhotoFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PermissionGrantTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public Object invoke(Object scope, Object barrier) {
        // Each call builds a fresh copy bound to the given continuation through create, then runs
        // that copy's body with Unit as the resumed value; the scope argument is not used.
        return ((PermissionGrantTask)this.create(scope, (Continuation)barrier)).invokeSuspend(Unit.INSTANCE);
    }


    public PermissionGrantTask( PhotoFragment photoFragment, Continuation continuation) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.photoFragment = photoFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation task = (Continuation)(new PermissionGrantTask(this.photoFragment, completion));
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value resumed into the coroutine is a failure result.
        ResultKt.throwOnFailure(result);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The coroutine does not wait for the scan; it returns right after the runnable is queued.
        executor.execute((new PhotoScanRunnable(this.photoFragment, 2)));
        return Unit.INSTANCE;
    }

    public final PhotoFragment photoFragment;
}
