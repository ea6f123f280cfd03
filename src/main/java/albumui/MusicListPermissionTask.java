package albumui;

import java.util.concurrent.Executors;

import ads.appopen.ActionRunnable;

/**
 * Coroutine body run after request code 1 returns results. It queues ActionRunnable for this
 * fragment on a new single-thread executor.
 */
@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicListFr$onRequestPermissionsResult$1", f = "MusicListFr.kt", l = {}, m = "invokeSuspend")
public final class MusicListPermissionTask extends ea.h_2 implements ja.p_2
{
    public final MusicListFragment fragment;
    
    public MusicListPermissionTask(final MusicListFragment fragment, final ca.d_2<? super MusicListPermissionTask> continuation) {
        super(2, (ca.d_2)continuation);
        this.fragment = fragment;
    }
    
    @Override
    public final ca.d_2<aa.h_2> a(final Object o, final ca.d_2<?> continuation) {
        return (ca.d_2<aa.h_2>)(ca.d_2)new MusicListPermissionTask(this.fragment, (ca.d_2)continuation);
    }
    
    @Override
    public Object g(final Object o, final Object o2) {
        // Does the same work as k directly for this fragment and always returns Unit.
        final MusicListFragment fragment = this.fragment;
        new MusicListPermissionTask(fragment, (ca.d_2)o2);
        final aa.h_2 unit = aa.h_2.a;
        d.d_2.m(unit);
        Executors.newSingleThreadExecutor().execute(new ActionRunnable(fragment, 4));
        return unit;
    }
    
    @Override
    public final Object k(final Object o) {
        d.d_2.m(o);
        Executors.newSingleThreadExecutor().execute(new ActionRunnable(this.fragment, 4));
        return aa.h_2.a;
    }
}
