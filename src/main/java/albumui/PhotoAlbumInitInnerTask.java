package albumui;

/**
 * Child coroutine body with no work of its own. It completes as soon as it runs and returns Unit.
 */
@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoAlbumFr$initView$1$1", f = "PhotoAlbumFr.kt", l = {}, m = "invokeSuspend")
public final class PhotoAlbumInitInnerTask extends ea.h_2 implements ja.p_2
{
    public PhotoAlbumInitInnerTask(final ca.d_2<? super PhotoAlbumInitInnerTask> continuation) {
        super(2, (ca.d_2)continuation);
    }
    
    @Override
    public final ca.d_2<aa.h_2> a(final Object o, final ca.d_2<?> continuation) {
        return (ca.d_2<aa.h_2>)(ca.d_2)new PhotoAlbumInitInnerTask((ca.d_2)continuation);
    }
    
    @Override
    public Object g(final Object o, final Object o2) {
        new PhotoAlbumInitInnerTask((ca.d_2)o2);
        final aa.h_2 unit = aa.h_2.a;
        d.d_2.m(unit);
        return unit;
    }
    
    @Override
    public final Object k(final Object o) {
        d.d_2.m(o);
        return aa.h_2.a;
    }
}
