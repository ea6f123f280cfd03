/*
 * Coroutine body that, for a MusicListFragment, starts a MusicListTask of kind 3 on a newly
 * created single-thread executor and returns at once without waiting for it. create copies the
 * fragment into a fresh instance bound to a new continuation, and invoke builds that instance,
 * runs its body directly and returns EmptyResult.
 */
package app.casting;

import app.continuation.ContinuationHandle;
import app.coroutines.SuspendTask;
import app.functions.BinaryFunction;
import app.result.ResultUtils;
import app.runtime.EmptyResult;
import app.scope.TaskScope;
import java.util.concurrent.Executors;

public final class LoadImagesSuspendLambda extends SuspendTask implements BinaryFunction {
    public final MusicListFragment fragment;

    public LoadImagesSuspendLambda(MusicListFragment musicListFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = musicListFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new LoadImagesSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadImagesSuspendLambda loadImagesSuspendLambda = (LoadImagesSuspendLambda) create((TaskScope) obj, (ContinuationHandle) obj2);
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        loadImagesSuspendLambda.invokeSuspend(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any work is queued.
        ResultUtils.throwOnFailure(obj);
        // A new executor is made on each call, so each run gets its own thread, and the task may
        // still be running after this method returns.
        Executors.newSingleThreadExecutor().execute(new MusicListTask(this.fragment, 3));
        return EmptyResult.INSTANCE;
    }
}
