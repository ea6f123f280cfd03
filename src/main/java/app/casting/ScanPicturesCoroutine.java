/*
 * Starts the picture scan for ImageViewFragment. The body passes the fragment, folder path and
 * result list to a task on a newly created single-thread executor and finishes at once, without
 * waiting for that task.
 */
package app.casting;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public final class ScanPicturesCoroutine extends dd.i_2 implements hd.p_2 {
    public final ImageViewFragment fragment;
    public final String folderPath;
    public final ArrayList pictures;

    public ScanPicturesCoroutine(ImageViewFragment fragment, String folderPath, ArrayList pictures, bd.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.folderPath = folderPath;
        this.pictures = pictures;
    }

    /**
     * Makes a fresh instance with the same fragment, path and list, bound to the given
     * continuation.
     */
    @Override
    public final bd.e_2 a(Object obj, bd.e_2 continuation) {
        return new ScanPicturesCoroutine(this.fragment, this.folderPath, this.pictures, continuation);
    }

    /**
     * Builds a new instance through a, runs its body directly with zc.j_2.a and returns that same
     * value.
     */
    @Override
    public final Object l(Object obj, Object obj2) {
        ScanPicturesCoroutine coroutine = (ScanPicturesCoroutine) a((qd.y_2) obj, (bd.e_2) obj2);
        zc.j_2 result = zc.j_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Object o(Object obj) {
        ae.j_2.G(obj);
        Executors.newSingleThreadExecutor().execute(new androidx.emoji2.text.m_2(this.fragment, this.folderPath, this.pictures, 16));
        return zc.j_2.a;
    }
}
