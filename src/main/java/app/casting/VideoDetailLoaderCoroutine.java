/*
 * Starts the loading step for VideoDetailFragment. The body starts a BackgroundTask with the
 * fragment, folder path, video list and adapter on a newly created single-thread executor, and
 * finishes without waiting for it. a makes a copy bound to a new continuation, and l builds one
 * through a and runs its body with zc.j_2.a.
 */
package app.casting;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.cast.control.FolderPictureAdapter;
import tasks.BackgroundTask;

public final class VideoDetailLoaderCoroutine extends dd.i_2 implements hd.p_2 {
    public final VideoDetailFragment fragment;
    public final String folderPath;
    public final ArrayList videos;
    /**
     * The adapter that VideoDetailFragment attached to its recycler before launching, so the
     * background task gets the instance already on screen.
     */
    public final FolderPictureAdapter adapter;

    public VideoDetailLoaderCoroutine(VideoDetailFragment videoDetailFragment, String str, ArrayList arrayList, FolderPictureAdapter folderPictureAdapter, bd.e_2 continuation) {
        super(2, continuation);
        this.fragment = videoDetailFragment;
        this.folderPath = str;
        this.videos = arrayList;
        this.adapter = folderPictureAdapter;
    }

    @Override
    public final bd.e_2 a(Object obj, bd.e_2 continuation) {
        return new VideoDetailLoaderCoroutine(this.fragment, this.folderPath, this.videos, this.adapter, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        VideoDetailLoaderCoroutine coroutine = (VideoDetailLoaderCoroutine) a((qd.y_2) obj, (bd.e_2) obj2);
        zc.j_2 result = zc.j_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        ae.j_2.G(obj);
        Executors.newSingleThreadExecutor().execute(new BackgroundTask(this.fragment, this.folderPath, this.videos, this.adapter, 4));
        return zc.j_2.a;
    }
}
