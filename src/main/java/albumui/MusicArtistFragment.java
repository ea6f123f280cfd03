/*
 * Shows the device's music albums in a two-column grid and opens an AlbumDetailFragment for a
 * chosen album. onCreateView inflates the layout, then launches a coroutine on the IO dispatcher
 * whose body hands an ArtistLoadTask to a new single-thread executor; that task fills musicList
 * from a MediaQuery and posts the UI update. musicList is therefore written from a background
 * thread after onCreateView has returned, and is reset to an empty list each time the view is
 * created.
 */
package albumui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.MediaQuery;
import app.media.MusicListener;
import app.media.Track;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class MusicArtistFragment extends Fragment implements MusicListener
{
    /**
     * Cleared in onDestroyView, so entries never outlive the current view.
     */
    public Map<Integer, View> viewCache;
    
    public MusicArtistFragment() {
        this.viewCache = new LinkedHashMap<Integer, View>();
        this.musicList = new ArrayList<Track>();
    }
    
    /**
     * Replaced, not appended to, by ArtistLoadTask on its worker thread.
     */
    public ArrayList<Track> musicList;
    
    @Override
    public void openFolder(final String musicfolderpath, final String folderNamemusic, final long albumid) {
        final Bundle bundle = new Bundle();
        bundle.putString("musicfolderpath", musicfolderpath);
        bundle.putLong("albumid", albumid);
        bundle.putString("folderNamemusic", folderNamemusic);
        final Fragment fragment = new AlbumDetailFragment();
        fragment.setArguments(bundle);
        final FragmentTransaction transaction = this.requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(zenrevo.tvcast.casttotv.screencast.miracast.R.id.artist_fragment, fragment, this.getTag());
        transaction.addToBackStack(this.getTag());
        transaction.commit();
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
    public void onMusicSelected(final ArrayList<Track> list, final int n, final Track track) {
        // Only checks that the list is non-null; selection is not handled here.
        Intrinsics.checkNotNullParameter(list, "music");
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(zenrevo.tvcast.casttotv.screencast.miracast.R.layout.fragment_music_artist, viewGroup, false);
        // musicList is emptied before the load starts, so a recreated view starts from an empty
        // list until ArtistLoadTask replaces it.
        this.musicList = new ArrayList<Track>();
        final AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.music_folder_artist);
        autoFitRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        // The query helper and the inflated view are captured by the coroutine class below and
        // passed on to ArtistLoadTask.
        final MediaQuery queryHelper = new MediaQuery(this.requireContext());

        // Coroutine body that hands the album query to a background thread.
        @DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicArtistFr$onCreateView$1", f = "MusicArtistFr.kt", l = {}, m = "invokeSuspend")
        final class MusicArtistInitTask extends SuspendLambda implements Function2<Object, Object, Object>
        {
            MusicArtistInitTask(final Continuation<? super MusicArtistInitTask> continuation) {
                super(2, (Continuation)continuation);
            }
            
            @Override
            public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
                // create and invoke ignore their first argument, since the body uses no coroutine
                // scope.
                return (Continuation<Unit>)(Continuation)new MusicArtistInitTask((Continuation)continuation);
            }
            
            @Override
            public Object invoke(final Object o, final Object o2) {
                // invoke runs the body directly on a fresh instance and always returns Unit.
                final MusicArtistInitTask task = new MusicArtistInitTask((Continuation)o2);
                final Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            
            @Override
            public final Object invokeSuspend(final Object o) {
                ResultKt.throwOnFailure(o);
                // Each run creates a new single-thread executor; the coroutine returns as soon as
                // the task is queued, without waiting for the albums.
                final ExecutorService service = Executors.newSingleThreadExecutor();
                service.execute(new ArtistLoadTask(MusicArtistFragment.this, queryHelper, inflate));
                return Unit.INSTANCE;
            }
        }

        // GlobalScope ties the launch to no lifecycle; the view is returned at once while loading
        // goes on.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MusicArtistInitTask(null));
        return inflate;
    }
}
