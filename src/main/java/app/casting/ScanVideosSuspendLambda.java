/*
 * Coroutine body for an AllVideosFragment that starts a PictureListUpdater of kind 3 on a newly
 * created single-thread executor and returns EmptyResult without waiting. create gives a copy with
 * the same fragment bound to a new continuation. invoke builds that copy, runs its body directly
 * and returns EmptyResult regardless of what the body produced.
 */
package app.casting;

import app.continuation.ContinuationHandle;
import app.coroutines.SuspendTask;
import app.functions.BinaryFunction;
import app.result.ResultUtils;
import app.runtime.EmptyResult;
import app.scope.TaskScope;
import java.util.concurrent.Executors;

public final class ScanVideosSuspendLambda extends SuspendTask implements BinaryFunction {
    public final AllVideosFragment fragment;

    public ScanVideosSuspendLambda(AllVideosFragment allVideosFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = allVideosFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ScanVideosSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanVideosSuspendLambda scanVideosSuspendLambda = (ScanVideosSuspendLambda) create((TaskScope) obj, (ContinuationHandle) obj2);
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        scanVideosSuspendLambda.invokeSuspend(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried by the resume value is rethrown here, before any thread is started.
        ResultUtils.throwOnFailure(obj);
        // Each call creates its own executor, so the updater runs on a separate thread after this
        // method has returned.
        Executors.newSingleThreadExecutor().execute(new PictureListUpdater(this.fragment, 3));
        return EmptyResult.INSTANCE;
    }
}
