package albumui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.z_2;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import app.core.NotImplementedError;
import app.core.Unit;
import app.media.MediaQuery;
import app.media.MusicListener;
import app.media.Track;
import ca.Continuation;
import app.util2.c_2;
import app.util2.d_2;
import ea.DebugMetadata;
import ea.SuspendLambda;
import ja.Function2;
import coroutines.internal.b0_2;
import coroutines.internal.i0_2;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class MusicAlbumFragment extends Fragment implements MusicListener {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Starts empty and is replaced from a background thread by MusicAlbumLoadTask.
     */
    public ArrayList<Track> albumList = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View superView = inflater.inflate(R.layout.fragment_music_album, container, false);
        AutoFitRecyclerView musicFragment = superView.findViewById(R.id.music_folder_album);
        // Two columns.
        musicFragment.setLayoutManager(new GridLayoutManager(this.l(), 2));
        MediaQuery loader = new MediaQuery(this.X());

        // The loader is created on this thread and handed to the coroutine. The coroutine is an
        // inner class and reaches this fragment through MusicAlbumFragment.this.
        c_2.d(i0_2.l, b0_2.b, 0,
                new MusicAlbumLoadCoroutine(loader, superView, null), 2, null);
        return superView;
    }

    @Override
    public void J() {
        // super.J is not called; N is set directly before the cache is cleared.
        this.N = true;
        viewCache.clear();
    }

    public MusicAlbumFragment() {
        super();
    }

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
    }

    @Override
    public void onAlbumsLoaded(ArrayList<Track> arrayList, int i, Track track) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void openAlbum(String albumName, String folderName, long i) {
        // albumName is stored under musicfolderpath, and folderName under folderNamemusic.
        Bundle b = new Bundle();
        b.putString("musicfolderpath", albumName);
        b.putLong("albumid", i);
        b.putString("folderNamemusic", folderName);
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        fragment.a0(b);
        z_2 fragmentManager = this.C;
        // When C is null, the detail fragment is built but never shown.
        if (fragmentManager != null) {
            h0_2 fragmentTransaction = new a_2(fragmentManager);
            // The detail fragment goes into R.id.music_album under tag I, and c is called with the
            // same I.
            fragmentTransaction.g(R.id.music_album, fragment, this.I);
            fragmentTransaction.c(this.I);
            fragmentTransaction.d();
        }
    }

    /**
     * Inner class so the task gets the enclosing fragment. It starts MusicAlbumLoadTask on its own
     * single-thread executor and returns without suspending.
     */
    @DebugMetadata(
            c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.MusicAlbumFr$onCreateView$1",
            f = "MusicAlbumFr.kt",
            l = {},
            m = "invokeSuspend"
    )
    public final class MusicAlbumLoadCoroutine extends SuspendLambda implements Function2 {
        public final MediaQuery loader;
        public final View rootView;

        public MusicAlbumLoadCoroutine(MediaQuery loader, View rootView, Continuation<? super MusicAlbumLoadCoroutine> $completion) {
            super(2, (Continuation) $completion);
            this.loader = loader;
            this.rootView = rootView;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // value is ignored; the loader and root view carry over with the new completion.
            return (Continuation<Unit>) (Continuation) new MusicAlbumLoadCoroutine(loader, rootView, (Continuation<? super MusicAlbumLoadCoroutine>) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            d_2.m(result);
            Executors.newSingleThreadExecutor()
                    .execute(new MusicAlbumLoadTask(MusicAlbumFragment.this, loader, rootView));
            return Unit.a;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            ((MusicAlbumLoadCoroutine) (Continuation) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.a);
            // The result of invokeSuspend is discarded; this always returns Unit.a.
            return Unit.a;
        }
    }
}
