/*
 * Shows the device's music tracks in a vertical list and forwards track selections to the host
 * activity. Loading is started from onCreateView and again from onRequestPermissionsResult for
 * request code 1; both put a fresh MediaQuery in loader and launch a coroutine on the IO
 * dispatcher that queues an ActionRunnable with code 4 for this fragment.
 */
package albumui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.media.MediaQuery;
import app.media.MusicListener;
import app.media.Track;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class MusicListFragment extends Fragment implements MusicListener
{
    public Map<Integer, View> viewCache;
    /**
     * Null when the host activity does not implement MusicListener; onMusicSelected then does
     * nothing.
     */
    public MusicListener listener;
    public MediaQuery loader;
    public ArrayList<Track> musicList;
    
    public MusicListFragment() {
        super();
        this.viewCache = new LinkedHashMap<Integer, View>();
        this.musicList = new ArrayList<Track>();
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails with ClassCastException for other hosts, and the catch leaves
            // listener unchanged.
            this.listener = (MusicListener)activity;
        }
        catch (ClassCastException ex) {
            // the host activity does not handle music clicks
        }
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
    
    @Override
    public void onMusicSelected(final ArrayList<Track> arrayList, final int n, final Track track) {
        Intrinsics.checkNotNullParameter(arrayList, "music");
        // Passes the same list, index and track straight to the host listener.
        final MusicListener listener = this.listener;
        if (listener != null) {
            listener.onMusicSelected(arrayList, n, track);
        }
    }
    
    @Override
    public void openFolder(final String s, final String s2, final long n) {
    }
    
    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        Intrinsics.checkNotNullParameter(array, "permissions");
        // Results for any other request code are ignored.
        if (n != 1) {
            return;
        }
        // Only the result array's length is checked, not its grant values, so any non-empty result
        // restarts the load with a new MediaQuery.
        if (array2.length != 0) {
            final MediaQuery loader = new MediaQuery(this.requireContext());
            this.loader = loader;
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MusicListPermissionTask(this, null));
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(zenrevo.tvcast.casttotv.screencast.miracast.R.layout.fragment_music_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        this.musicList = new ArrayList<Track>();
        final AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.recycler_music_list);
        autoFitRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // A new MediaQuery replaces any loader left from an earlier view.
        this.loader = new MediaQuery(this.requireContext());
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MusicListInitTask(this, inflate, null));
        return inflate;
    }
}
