/*
 * Coroutine body that loads a MusicListFragment's tracks and then hands display work to the UI
 * thread. invokeSuspend reads the MediaStoreReader from the fragment's lazy view model and stores
 * getMusicTracks into the fragment's tracks field on the calling thread. It then posts a
 * MusicListTask of kind 2 through the activity. create and invoke rebuild the lambda with a new
 * continuation and return whatever its body returns.
 */
package app.casting;

import android.app.Activity;
import app.cast.control.MediaStoreReader;
import app.continuation.ContinuationHandle;
import app.coroutines.SuspendTask;
import app.functions.BinaryFunction;
import app.result.ResultUtils;
import app.runtime.EmptyResult;
import app.scope.TaskScope;

public final class OpenAlbumSuspendLambda extends SuspendTask implements BinaryFunction {
    public final MusicListFragment fragment;

    public OpenAlbumSuspendLambda(MusicListFragment musicListFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = musicListFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new OpenAlbumSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAlbumSuspendLambda) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(EmptyResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        final MusicListFragment musicListFragment = this.fragment;
        MediaStoreReader mediaStoreReader = (MediaStoreReader) musicListFragment.viewModelLazy.getValue();
        musicListFragment.tracks = mediaStoreReader.getMusicTracks();
        Activity activity = musicListFragment.getActivity();
        // With no attached activity the UI task is never posted and null is returned instead of
        // EmptyResult, even though tracks has already been updated.
        if (activity != null) {
            activity.runOnUiThread(new MusicListTask(musicListFragment, 2));
            return EmptyResult.INSTANCE;
        }
        return null;
    }
}
