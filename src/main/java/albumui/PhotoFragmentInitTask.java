package albumui;

import android.view.View;

import java.util.ArrayList;

import coroutines.internal.b0_2;
import coroutines.internal.i0_2;

/**
 * Coroutine body for PhotoFragment. It resets pictures to an empty list, then launches
 * PhotoFragmentLoadTask with the same fragment and view.
 */
@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoFragment$initView$1", f = "PhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class PhotoFragmentInitTask extends ea.h_2 implements ja.p_2
{
    public final PhotoFragment fragment;
    public final View view;
    
    public PhotoFragmentInitTask(final PhotoFragment fragment, final View view, final ca.d_2<? super PhotoFragmentInitTask> continuation) {
        super(2, (ca.d_2)continuation);
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final ca.d_2<aa.h_2> a(final Object o, final ca.d_2<?> continuation) {
        return (ca.d_2<aa.h_2>)(ca.d_2)new PhotoFragmentInitTask(this.fragment, this.view, (ca.d_2)continuation);
    }
    
    @Override
    public Object g(final Object o, final Object o2) {
        return new PhotoFragmentInitTask(this.fragment, this.view, (ca.d_2)o2).k(aa.h_2.a);
    }
    
    @Override
    public final Object k(final Object o) {
        d.d_2.m(o);
        // The reset happens before the load is launched, so entries from an earlier run are
        // dropped before the new load begins.
        this.fragment.pictures = new ArrayList<>();
        // Returns the result of the launch rather than Unit.
        return d.c_2.d(i0_2.l, b0_2.b, 0, new PhotoFragmentLoadTask(this.fragment, this.view, null), 2, null);
    }
}
