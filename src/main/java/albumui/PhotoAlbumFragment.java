package albumui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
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
import app.media.GridSpacingDecoration;
import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import coroutines.internal.i0_2;
import coroutines.internal.o0_2;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Shows image folders in a two-column grid filled by a background scan. Opening a folder pushes
 * ImageViewFragment onto the back stack.
 */
public final class PhotoAlbumFragment extends Fragment implements PictureClickListener {
    public Map<Integer, View> viewCache;
    public ArrayList<AlbumFolder> folders;
    public MediaQuery videosImagesQuery;
    
    public PhotoAlbumFragment() {
        this.viewCache = new LinkedHashMap<Integer, View>();
    }
    
    @Override
    public void openPhotoFolder(final String picturefolderpath, final String folderName) {
        // The keys are plain strings, so the fragment that reads this bundle must use these exact
        // names.
        final Bundle bundle = new Bundle();
        bundle.putString("picturefolderpath", picturefolderpath);
        bundle.putString("folderName", folderName);
        final Fragment fragment = new ImageViewFragment();
        fragment.a0(bundle);
        final FragmentManager fragmentManager = this.C;
        // When C is null, opening a folder does nothing.
        if (fragmentManager != null) {
            final FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            transaction.g(zenrevo.tvcast.casttotv.screencast.miracast.R.id.displayContainer_photoAlbmum, fragment, this.I);
            transaction.addToBackStack(this.I);
            transaction.d();
        }
    }
    
    @Override
    public void G(final Bundle bundle) {
        super.G(bundle);
    }
    
    @Override
    public void J() {
        this.N = true;
        this.viewCache.clear();
    }
    
    @Override
    public void onFolderClick(final MediaViewHolder mediaViewHolder, final int n, final ArrayList<MediaItem> list, final MediaItem mediaItem) {
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        v.d_2.f(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(zenrevo.tvcast.casttotv.screencast.miracast.R.layout.fragment_photo_album, viewGroup, false);
        ((AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.folderRecycler)).setLayoutManager(new GridLayoutManager(this.j(), 2));
        ((AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.folderRecycler)).g(new GridSpacingDecoration(this.l()));
        // Throws if the layout has no folderRecycler.
        Objects.requireNonNull((AutoFitRecyclerView)inflate.findViewById(zenrevo.tvcast.casttotv.screencast.miracast.R.id.folderRecycler));
        // Must be set before the scan below is launched, because MediaScanTask throws when this
        // query is null.
        this.videosImagesQuery = new MediaQuery(this.X());

        // Coroutine body that starts the image folder scan on a background thread.
        @ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PhotoAlbumFr$onCreateView$1", f = "PhotoAlbumFr.kt", l = {}, m = "invokeSuspend")
        final class PhotoAlbumLoadTask extends ea.h_2 implements ja.p_2
        {
            PhotoAlbumLoadTask(final ca.d_2<? super PhotoAlbumLoadTask> continuation) {
                super(2, (ca.d_2)continuation);
            }
            
            @Override
            public final ca.d_2<aa.h_2> a(final Object o, final ca.d_2<?> continuation) {
                return (ca.d_2<aa.h_2>)(ca.d_2)new PhotoAlbumLoadTask((ca.d_2)continuation);
            }
            
            @Override
            public Object g(final Object o, final Object o2) {
                final PhotoAlbumLoadTask task = new PhotoAlbumLoadTask((ca.d_2)o2);
                final aa.h_2 unit = aa.h_2.a;
                task.k(unit);
                return unit;
            }
            
            @Override
            public final Object k(final Object o) {
                d.d_2.m(o);
                final ExecutorService service = Executors.newSingleThreadExecutor();
                // Mode 0 selects the image-folder scan and its UI update.
                service.execute(new MediaScanTask(PhotoAlbumFragment.this, inflate, 0));
                return aa.h_2.a;
            }
        }

        // Launching only queues the scan. The folders arrive later through UiRunnable, after the
        // view has been returned.
        d.c_2.d(i0_2.l, null, 0, new PhotoAlbumLoadTask(null), 3, null);
        // PhotoAlbumInitTask launches PhotoAlbumInitInnerTask in the scope it is given. Neither
        // task touches the view or the folder list.
        final o0_2 runBlocking = (o0_2)d.c_2.o(null, new PhotoAlbumInitTask(null), 1, null);
        return inflate;
    }
}
