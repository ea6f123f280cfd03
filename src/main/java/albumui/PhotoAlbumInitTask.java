package albumui;

/**
 * Outer coroutine body. It keeps the scope it was started in and launches PhotoAlbumInitInnerTask
 * as a child of that scope.
 */
@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoAlbumFr$initView$1", f = "PhotoAlbumFr.kt", l = {}, m = "invokeSuspend")
public final class PhotoAlbumInitTask extends ea.h_2 implements ja.p_2
{
    public Object scope;
    
    public PhotoAlbumInitTask(final ca.d_2<? super PhotoAlbumInitTask> continuation) {
        super(2, (ca.d_2)continuation);
    }
    
    @Override
    public final ca.d_2<aa.h_2> a(final Object scope, final ca.d_2<?> continuation) {
        final PhotoAlbumInitTask photoAlbumInitTask = new PhotoAlbumInitTask((ca.d_2)continuation);
        // k casts scope to sa.v_2 and launches in it, so scope must be set before k runs.
        photoAlbumInitTask.scope = scope;
        return (ca.d_2<aa.h_2>)(ca.d_2)photoAlbumInitTask;
    }
    
    @Override
    public Object g(final Object o, final Object o2) {
        final PhotoAlbumInitTask photoAlbumInitTask = new PhotoAlbumInitTask((ca.d_2)o2);
        photoAlbumInitTask.scope = o;
        // Returns whatever the child launch in k returns.
        return photoAlbumInitTask.k(aa.h_2.a);
    }
    
    @Override
    public final Object k(final Object o) {
        d.d_2.m(o);
        return d.c_2.m((sa.v_2)this.scope, null, 0, new PhotoAlbumInitInnerTask(null), 3, null);
    }
}
