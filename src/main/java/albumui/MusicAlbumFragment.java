/*
 * Shows music albums in a two-column grid and opens an album's detail screen on request.
 * onCreateView builds a MediaQuery and launches the inner MusicAlbumLoadCoroutine in GlobalScope
 * on the IO dispatcher. That coroutine submits a MusicAlbumLoadTask to a new executor, which fills
 * albumList from the query and then posts a UiRunnable to the activity's UI thread. openFolder
 * packs the album details into a Bundle and replaces the album container with an
 * AlbumDetailFragment, added to the back stack.
 */
package albumui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import kotlin.NotImplementedError;
import kotlin.ResultKt;
import kotlin.Unit;
import app.media.MediaQuery;
import app.media.MusicListener;
import app.media.Track;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class MusicAlbumFragment extends Fragment implements MusicListener {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Replaced as a whole by MusicAlbumLoadTask on a worker thread. UI-thread code sees the new
     * list because the task posts its UI work only after the assignment.
     */
    public ArrayList<Track> albumList = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View superView = inflater.inflate(R.layout.fragment_music_album, container, false);
        AutoFitRecyclerView musicFragment = superView.findViewById(R.id.music_folder_album);
        // Two columns, unlike the four used by the image and video grids, and no spacing
        // decoration is added here.
        musicFragment.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        // Built on the calling thread and handed to the coroutine; the album query itself runs on
        // the worker.
        MediaQuery loader = new MediaQuery(this.requireContext());

        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new MusicAlbumLoadCoroutine(loader, superView, null));
        return superView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public MusicAlbumFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMusicSelected(ArrayList<Track> arrayList, int i, Track track) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Example: openFolder("/Music/A", "A", 7) yields a Bundle with musicfolderpath=/Music/A,
     * folderNamemusic=A and albumid=7 as the detail fragment's arguments.
     */
    @Override
    public void openFolder(String albumName, String folderName, long i) {
        Bundle b = new Bundle();
        b.putString("musicfolderpath", albumName);
        b.putLong("albumid", i);
        b.putString("folderNamemusic", folderName);
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        fragment.setArguments(b);
        FragmentManager fragmentManager = this.getFragmentManager();
        // When it is null, the detail fragment is built but never shown.
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The detail fragment goes into R.id.music_album under this fragment's tag, and the
            // back stack entry gets the same name.
            fragmentTransaction.replace(R.id.music_album, fragment, this.getTag());
            fragmentTransaction.addToBackStack(this.getTag());
            // commit is asynchronous, so the replacement happens on a later main-thread pass, and
            // it throws if called after the activity state has been saved.
            fragmentTransaction.commit();
        }
    }

    @DebugMetadata(
            c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicAlbumFr$onCreateView$1",
            f = "MusicAlbumFr.kt",
            l = {},
            m = "invokeSuspend"
    )
    public final class MusicAlbumLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final MediaQuery loader;
        public final View rootView;

        public MusicAlbumLoadCoroutine(MediaQuery loader, View rootView, Continuation<? super MusicAlbumLoadCoroutine> $completion) {
            super(2, (Continuation) $completion);
            this.loader = loader;
            this.rootView = rootView;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new MusicAlbumLoadCoroutine(loader, rootView, (Continuation<? super MusicAlbumLoadCoroutine>) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows a failure delivered as the resume result before anything is submitted.
            ResultKt.throwOnFailure(result);
            Executors.newSingleThreadExecutor()
                    .execute(new MusicAlbumLoadTask(MusicAlbumFragment.this, loader, rootView));
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            ((MusicAlbumLoadCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
            // The result of invokeSuspend is discarded; this always returns Unit.INSTANCE.
            return Unit.INSTANCE;
        }
    }
}
