package albumui;

import android.view.View;

import java.util.concurrent.Executors;

import list.ListLoadRunnable;

/**
 * Coroutine body for the music list. It only queues ListLoadRunnable on a new single-thread
 * executor, so it completes at once and the list fills later.
 */
@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicListFr$initView$1", f = "MusicListFr.kt", l = {}, m = "invokeSuspend")
public final class MusicListInitTask extends ea.h_2 implements ja.p_2
{
    public final MusicListFragment fragment;
    public final View view;
    
    public MusicListInitTask(final MusicListFragment fragment, final View view, final ca.d_2<? super MusicListInitTask> continuation) {
        super(2, (ca.d_2)continuation);
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final ca.d_2<aa.h_2> a(final Object o, final ca.d_2<?> continuation) {
        // Each new continuation gets a fresh task bound to the same fragment and view.
        return (ca.d_2<aa.h_2>)(ca.d_2)new MusicListInitTask(this.fragment, this.view, (ca.d_2)continuation);
    }
    
    @Override
    public Object g(final Object o, final Object o2) {
        final MusicListInitTask task = new MusicListInitTask(this.fragment, this.view, (ca.d_2)o2);
        final aa.h_2 unit = aa.h_2.a;
        task.k(unit);
        return unit;
    }
    
    @Override
    public final Object k(final Object o) {
        d.d_2.m(o);
        Executors.newSingleThreadExecutor().execute(new ListLoadRunnable(this.fragment, this.view, 2));
        return aa.h_2.a;
    }
}
