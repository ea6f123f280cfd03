package albumui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.MediaQuery;
import app.media.MusicListener;
import app.media.Track;
import coroutines.internal.b0_2;
import coroutines.internal.i0_2;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Shows albums in a two-column grid. Opening one pushes an AlbumDetailFragment onto the back stack
 * above this fragment.
 */
public final class MusicArtistFragment extends Fragment implements MusicListener
{
    public Map<Integer, View> viewCache;
    
    public MusicArtistFragment() {
        // musicList starts empty rather than null, so reads before the first load see no tracks.
        this.viewCache = new LinkedHashMap<Integer, View>();
        this.musicList = new ArrayList<Track>();
    }
    
    public ArrayList<Track> musicList;
    
    @Override
    public void openFolder(final String musicfolderpath, final String folderNamemusic, final long albumid) {
        // The keys are plain strings, so any fragment that reads this bundle must use these exact
        // names.
        final Bundle bundle = new Bundle();
        bundle.putString("musicfolderpath", musicfolderpath);
        bundle.putLong("albumid", albumid);
        bundle.putString("folderNamemusic", folderNamemusic);
        final Fragment fragment = new AlbumDetailFragment();
        fragment.a0(bundle);
        final BackStackRecord transaction = new BackStackRecord(this.W().v());
        transaction.doAddOp(zenrevo.tvcast.casttotv.screencast.miracast.R.id.artist_fragment, fragment, this.I, 1);
        transaction.addToBackStack(this.I);
        transaction.d();
    }
    
    @Override
    public void G(final Bundle bundle) {
        super.G(bundle);
    }
    
    @Override
    public void J() {
        // Empties the view cache so that no stale view is reused by a later view hierarchy.
        this.N = true;
        this.viewCache.clear();
    }
    
    @Override
    public void onMusicClick(final ArrayList<Track> list, final int n, final Track track) {
        // Clicks are not forwarded anywhere from this fragment.
        v.d_2.f(list, "music");
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        v.d_2.f(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(zenrevo.tvcast.casttotv.screencast.miracast.R.layout.fragment_music_artist, viewGroup, false);
        // A recreated view starts from an empty list until the background load replaces it.
        this.musicList = new ArrayList<Track>();
        final AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.music_folder_artist);
        // Two columns regardless of screen width.
        autoFitRecyclerView.setLayoutManager(new GridLayoutManager(this.l(), 2));
        final MediaQuery queryHelper = new MediaQuery(this.X());

        // Coroutine body that hands the album query to a background thread.
        @ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicArtistFr$onCreateView$1", f = "MusicArtistFr.kt", l = {}, m = "invokeSuspend")
        final class MusicArtistInitTask extends ea.h_2 implements ja.p_2
        {
            MusicArtistInitTask(final ca.d_2<? super MusicArtistInitTask> continuation) {
                super(2, (ca.d_2)continuation);
            }
            
            @Override
            public final ca.d_2<aa.h_2> a(final Object o, final ca.d_2<?> continuation) {
                return (ca.d_2<aa.h_2>)(ca.d_2)new MusicArtistInitTask((ca.d_2)continuation);
            }
            
            @Override
            public Object g(final Object o, final Object o2) {
                final MusicArtistInitTask task = new MusicArtistInitTask((ca.d_2)o2);
                final aa.h_2 unit = aa.h_2.a;
                task.k(unit);
                return unit;
            }
            
            @Override
            public final Object k(final Object o) {
                d.d_2.m(o);
                final ExecutorService service = Executors.newSingleThreadExecutor();
                // Each view creation starts its own executor. Both the album query and the
                // hand-off to the UI thread run on that worker thread, not on the main thread.
                service.execute(new ArtistLoadTask(MusicArtistFragment.this, queryHelper, inflate));
                return aa.h_2.a;
            }
        }

        // The coroutine only queues the worker, so the view is returned before any albums are
        // loaded.
        d.c_2.d(i0_2.l, b0_2.b, 0, new MusicArtistInitTask(null), 2, null);
        return inflate;
    }
}
