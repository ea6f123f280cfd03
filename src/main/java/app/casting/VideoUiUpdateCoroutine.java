/*
 * A suspend block, chained by PhotoLoadCoroutine after it empties photoList, that posts
 * PictureRefresher code 1 for its PhotosFragment onto the activity's UI thread.
 */
package app.casting;

public final class VideoUiUpdateCoroutine extends dd.i_2 implements hd.p_2 {
    public final PhotosFragment owner;


    public VideoUiUpdateCoroutine(PhotosFragment fragment, bd.e_2 continuation) {
        super(2, continuation);
        owner = fragment;
    }

    @Override
    public final bd.e_2 a(Object value, bd.e_2 continuation) {
        return new VideoUiUpdateCoroutine(owner, continuation);
    }

    @Override
    public final Object l(Object scope, Object continuation) {
        // Each run uses a new instance tied to the given continuation.
        VideoUiUpdateCoroutine coroutine = (VideoUiUpdateCoroutine) this.a((qd.y_2) scope, (bd.e_2) continuation);
        zc.j_2 unit = zc.j_2.a;
        coroutine.o(unit);
        // o's result is ignored here, and unit is returned in its place.
        return unit;
    }

    @Override
    public final Object o(Object result) {
        ae.j_2.G(result);
        final PhotosFragment fragment = owner;
        // requireActivity throws if the fragment has been detached by the time this runs, so no
        // refresh is posted then.
        fragment.requireActivity().runOnUiThread(new PictureRefresher(fragment, 1));
        return zc.j_2.a;
    }
}
