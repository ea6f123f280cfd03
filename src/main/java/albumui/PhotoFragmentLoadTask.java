package albumui;

import android.view.View;

import java.util.concurrent.Executors;

import ui.UiRunnableTwo;

/**
 * Inner coroutine body. It queues UiRunnableTwo on a new single-thread executor and returns
 * without waiting, so pictures are filled after the coroutine completes.
 */
@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoFragment$initView$1$1", f = "PhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class PhotoFragmentLoadTask extends ea.h_2 implements ja.p_2
{
    public final PhotoFragment fragment;
    public final View view;
    
    public PhotoFragmentLoadTask(final PhotoFragment fragment, final View view, final ca.d_2<? super PhotoFragmentLoadTask> continuation) {
        super(2, (ca.d_2)continuation);
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final ca.d_2<aa.h_2> a(final Object o, final ca.d_2<?> continuation) {
        return (ca.d_2<aa.h_2>)(ca.d_2)new PhotoFragmentLoadTask(this.fragment, this.view, (ca.d_2)continuation);
    }
    
    @Override
    public Object g(final Object o, final Object o2) {
        // Builds a fresh task for the given continuation and always returns Unit, whatever k
        // returns.
        final PhotoFragmentLoadTask task = new PhotoFragmentLoadTask(this.fragment, this.view, (ca.d_2)o2);
        final aa.h_2 unit = aa.h_2.a;
        task.k(unit);
        return unit;
    }
    
    @Override
    public final Object k(final Object o) {
        d.d_2.m(o);
        Executors.newSingleThreadExecutor().execute(new UiRunnableTwo(this.fragment, this.view, 2));
        return aa.h_2.a;
    }
}
