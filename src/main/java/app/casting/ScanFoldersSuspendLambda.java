/*
 * Coroutine body for an AllVideosFragment that queues a PictureListUpdater of kind 1 on a newly
 * created single-thread executor and returns EmptyResult immediately, without waiting for it.
 * create produces a copy holding the same fragment but tied to a new continuation. invoke builds
 * that copy, runs its body directly and discards the result in favour of EmptyResult.
 */
package app.casting;

import app.continuation.ContinuationHandle;
import app.coroutines.SuspendTask;
import app.functions.BinaryFunction;
import app.result.ResultUtils;
import app.runtime.EmptyResult;
import app.scope.TaskScope;
import java.util.concurrent.Executors;

public final class ScanFoldersSuspendLambda extends SuspendTask implements BinaryFunction {
    public final AllVideosFragment fragment;

    public ScanFoldersSuspendLambda(AllVideosFragment allVideosFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = allVideosFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ScanFoldersSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScanFoldersSuspendLambda scanFoldersSuspendLambda = (ScanFoldersSuspendLambda) create((TaskScope) obj, (ContinuationHandle) obj2);
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        scanFoldersSuspendLambda.invokeSuspend(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure, so no updater is started in that
        // case.
        ResultUtils.throwOnFailure(obj);
        // A fresh executor per call means the updater runs on a separate thread and finishes
        // independently of this method.
        Executors.newSingleThreadExecutor().execute(new PictureListUpdater(this.fragment, 1));
        return EmptyResult.INSTANCE;
    }
}
