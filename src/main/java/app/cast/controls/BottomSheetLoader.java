package app.cast.controls;

import java.util.concurrent.Executors;

import app.media.MediaQuery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded$bottomSheet$1", f = "MusicExpanded.kt", l = {}, m = "invokeSuspend")
public final class BottomSheetLoader extends ea.h_2 implements ja.p_2 {
    public final MusicExpanded activity;
    public final MediaQuery store;
    public final AutoFitRecyclerView recycler;

    public BottomSheetLoader(MusicExpanded musicExpanded, MediaQuery mediaQuery, AutoFitRecyclerView autoFitRecyclerView, ca.d_2<? super BottomSheetLoader> continuation) {
        super(2, (ca.d_2) continuation);
        this.activity = musicExpanded;
        this.store = mediaQuery;
        this.recycler = autoFitRecyclerView;
    }

    @Override
    public final Object k(Object result) {
        d.d_2.m(result);
        // The query runs on its own thread so this block does not hold its dispatcher. The block
        // completes before the list is loaded.
        Executors.newSingleThreadExecutor().execute(new RefreshGridRunnable(this.activity, this.store, this.recycler));
        return aa.h_2.a;
    }

    @Override
    public final ca.d_2<aa.h_2> a(Object value, ca.d_2<?> continuation) {
        // a and g each build a new instance with the same activity, store and recycler, so every
        // run carries its own continuation.
        return (ca.d_2<aa.h_2>) (ca.d_2) new BottomSheetLoader(this.activity, this.store, this.recycler, (ca.d_2) continuation);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        sa.v_2 coroutineScope = (sa.v_2) scope;
        ca.d_2 completion = (ca.d_2) continuation;
        BottomSheetLoader loader = new BottomSheetLoader(this.activity, this.store, this.recycler, completion);
        aa.h_2 unit = aa.h_2.a;
        // g runs the new instance at once and returns the same unit value that k returns.
        loader.k(unit);
        return unit;
    }
}
