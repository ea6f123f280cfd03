/*
 * Shows the device's image folders in a two-column grid and opens an ImageViewFragment for a
 * clicked folder. onCreateView sets up the grid, creates the MediaQuery that MediaScanTask reads,
 * and launches a GlobalScope coroutine whose body runs MediaScanTask in mode 0 on a new
 * single-thread executor; that task later writes folders and posts a UI update. It then calls
 * runBlocking on PhotoAlbumInitTask, which blocks the calling thread until that coroutine and its
 * child finish, and only then returns the view.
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
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.AlbumFolder;
import app.cast.control.ItemSpacingDecoration;
import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class PhotoAlbumFragment extends Fragment implements PictureClickListener {
    /**
     * Cleared in onDestroyView, so entries never outlive the current view.
     */
    public Map<Integer, View> viewCache;
    /**
     * Null until MediaScanTask's mode 0 assigns the scanned list from its worker thread.
     */
    public ArrayList<AlbumFolder> folders;
    /**
     * Must be set before MediaScanTask runs, since that task throws when it finds it unset.
     */
    public MediaQuery videosImagesQuery;
    
    public PhotoAlbumFragment() {
        this.viewCache = new LinkedHashMap<Integer, View>();
    }
    
    @Override
    public void onFolderClick(final String picturefolderpath, final String folderName) {
        final Bundle bundle = new Bundle();
        bundle.putString("picturefolderpath", picturefolderpath);
        bundle.putString("folderName", folderName);
        final Fragment fragment = new ImageViewFragment();
        fragment.setArguments(bundle);
        final FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(zenrevo.tvcast.casttotv.screencast.miracast.R.id.displayContainer_photoAlbmum, fragment, this.getTag());
            transaction.addToBackStack(this.getTag());
            transaction.commit();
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
    public void onPictureClicked(final MediaViewHolder mediaViewHolder, final int n, final ArrayList<MediaItem> list, final MediaItem mediaItem) {
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(zenrevo.tvcast.casttotv.screencast.miracast.R.layout.fragment_photo_album, viewGroup, false);
        ((AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.folderRecycler)).setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        ((AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.folderRecycler)).addItemDecoration(new ItemSpacingDecoration(this.getContext()));
        // Throws NullPointerException if the layout has no folderRecycler view.
        Objects.requireNonNull((AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.folderRecycler));
        // Created before the launch below, so it is in place when MediaScanTask reads it.
        this.videosImagesQuery = new MediaQuery(this.requireContext());

        // Coroutine body that starts the image folder scan on a background thread.
        @DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoAlbumFr$onCreateView$1", f = "PhotoAlbumFr.kt", l = {}, m = "invokeSuspend")
        final class PhotoAlbumLoadTask extends SuspendLambda implements Function2<Object, Object, Object>
        {
            PhotoAlbumLoadTask(final Continuation<? super PhotoAlbumLoadTask> continuation) {
                super(2, (Continuation)continuation);
            }
            
            @Override
            public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
                return (Continuation<Unit>)(Continuation)new PhotoAlbumLoadTask((Continuation)continuation);
            }
            
            @Override
            public Object invoke(final Object o, final Object o2) {
                final PhotoAlbumLoadTask task = new PhotoAlbumLoadTask((Continuation)o2);
                final Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            
            @Override
            public final Object invokeSuspend(final Object o) {
                ResultKt.throwOnFailure(o);
                final ExecutorService service = Executors.newSingleThreadExecutor();
                service.execute(new MediaScanTask(PhotoAlbumFragment.this, inflate, 0));
                return Unit.INSTANCE;
            }
        }

        // With EmptyCoroutineContext, kotlinx.coroutines runs the launch on Dispatchers.Default;
        // the body only queues the scan, so this coroutine ends quickly.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoAlbumLoadTask(null));
        final Job runBlocking;
        try {
            // runBlocking waits for PhotoAlbumInitTask and the child it launches, then returns
            // that child's Job; the child does no work, so the wait is short.
            runBlocking = (Job)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PhotoAlbumInitTask(null));
        } catch (InterruptedException e) {
            // Kotlin's runBlocking declares this for Java callers; the original call let it propagate.
            throw new IllegalStateException(e);
        }
        return inflate;
    }
}
