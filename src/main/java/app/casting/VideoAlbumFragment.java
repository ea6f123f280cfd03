/*
 * Lists video folders in a two-column grid. onCreateView checks the required child views and
 * attaches a FolderPictureAdapter. It then asks the MediaStoreReader from lazyPresenter for all
 * videos with a FolderListCallback, makes the fragment the swipe-refresh listener and observes the
 * VolumeViewModel state for the view's lifetime. b reloads the list with a second callback and
 * posts a delayed action two seconds later; onResume runs it too. Choosing a folder opens
 * VideoDetailFragment in album_container, with the folder path and name as arguments.
 */
package app.casting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

import actions.DelayedAction;
import bindings.FragmentVideoAlbumBinding;
import callbacks.InstanceFactory;
import callbacks.ResultCallback;
import app.cast.control.FolderPictureAdapter;
import app.cast.control.ItemSpacingDecoration;
import app.cast.control.MediaStoreReader;
import app.cast.control.MediaViewHolder;
import app.cast.control.PictureListener;
import cast.volume.VolumeViewModel;

public final class VideoAlbumFragment extends Fragment implements PictureListener, v1.j_2 {
    public static final int ADAPTER_MODE = 0;
    public FolderPictureAdapter adapter;
    public FragmentVideoAlbumBinding binding;
    /**
     * The result of a() is cast to MediaStoreReader and used for each video query in this
     * fragment.
     */
    public final zc.g_2 lazyPresenter = new zc.g_2(new InstanceFactory(this, 12));
    public final x0_2 viewModel = com.bumptech.glide.e_2.h(this, id.r_2.a(VolumeViewModel.class), new q1_2(this, 13), new ActivityExtrasProvider(this, 6), new q1_2(this, 14));

    /**
     * Requests the folder list again, using FolderListCallback with 1 instead of the 0 used in
     * onCreateView. DelayedAction is then posted through a Handler on the main looper, so it runs
     * on the UI thread after 2000 ms.
     */
    @Override
    public final void b() {
        ((MediaStoreReader) this.lazyPresenter.a()).getAllVideos("VIDEOS", new FolderListCallback(this, 1));
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 3), 2000L);
    }

    /**
     * The keys "videofolderpath" and "folderNameVideo" must match what VideoDetailFragment reads.
     * Renaming either side leaves the detail screen without its path or title.
     */
    @Override
    public final void onFolderSelected(String folderPath, String folderName) {
        Bundle bundle = new Bundle();
        bundle.putString("videofolderpath", folderPath);
        bundle.putString("folderNameVideo", folderName);
        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
        videoDetailFragment.setArguments(bundle);
        // With no fragment manager, the selection is dropped and no transaction is made.
        FragmentManager supportFragmentManager = getFragmentManager();
        if (supportFragmentManager != null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            transaction.d(R.id.album_container, videoDetailFragment, getTag(), 2);
            transaction.c(getTag());
            transaction.f(false);
        }
    }

    @Override
    public final void onPictureClicked(MediaViewHolder mediaHolder, int index, ArrayList mediaList, pictureFacer facer) {
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h8.d0_2.f(layoutInflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_video_album, (ViewGroup) null, false);
        FrameLayout frameLayout = (FrameLayout) view;
        int missingId = R.id.empty_video_album;
        // The empty-state text view is only checked for presence, but missingId still names it if
        // it is absent.
        if (((TextView) com.bumptech.glide.d_2.l(R.id.empty_video_album, view)) != null) {
            missingId = R.id.video_alblum_swipe;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.l(R.id.video_alblum_swipe, view);
            if (swipeRefreshLayout != null) {
                missingId = R.id.video_folder_album;
                AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) com.bumptech.glide.d_2.l(R.id.video_folder_album, view);
                if (autoFitRecyclerView != null) {
                    FragmentVideoAlbumBinding fragmentVideoAlbumBinding = new FragmentVideoAlbumBinding(frameLayout, swipeRefreshLayout, autoFitRecyclerView);
                    this.binding = fragmentVideoAlbumBinding;
                    autoFitRecyclerView.addItemDecoration(new ItemSpacingDecoration(getContext()));
                    FragmentVideoAlbumBinding fragmentVideoAlbumBinding2 = this.binding;
                    if (fragmentVideoAlbumBinding2 != null) {
                        fragmentVideoAlbumBinding2.recyclerView.hasFixedSize();
                        FragmentVideoAlbumBinding fragmentVideoAlbumBinding3 = this.binding;
                        if (fragmentVideoAlbumBinding3 != null) {
                            getActivity();
                            // Two columns here, against four in the detail grid.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
                            fragmentVideoAlbumBinding3.recyclerView.setLayoutManager(gridLayoutManager);
                            this.adapter = new FolderPictureAdapter(0);
                            FragmentVideoAlbumBinding fragmentVideoAlbumBinding4 = this.binding;
                            if (fragmentVideoAlbumBinding4 != null) {
                                fragmentVideoAlbumBinding4.recyclerView.setAdapter(this.adapter);
                                ((MediaStoreReader) this.lazyPresenter.a()).getAllVideos("VIDEOS", new FolderListCallback(this, 0));
                                FragmentVideoAlbumBinding fragmentVideoAlbumBinding5 = this.binding;
                                if (fragmentVideoAlbumBinding5 != null) {
                                    // Passing this makes the fragment itself receive the
                                    // swipe-to-refresh callback.
                                    fragmentVideoAlbumBinding5.swipeRefresh.setOnRefreshListener(this);
                                    VolumeViewModel volumeViewModel = (VolumeViewModel) this.viewModel.a();
                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                    // The observer is bound to the view's lifecycle owner rather
                                    // than the fragment. It is therefore tied to this view
                                    // instance, not to the fragment's whole life.
                                    volumeViewModel.state.d(viewLifecycleOwner, new ObserverAdapter(6, new ResultCallback(this, 14)));
                                    FragmentVideoAlbumBinding fragmentVideoAlbumBinding6 = this.binding;
                                    if (fragmentVideoAlbumBinding6 != null) {
                                        FrameLayout root = fragmentVideoAlbumBinding6.rootView;
                                        return root;
                                    }
                                    h8.d0_2.P("binding");
                                    throw null;
                                }
                                h8.d0_2.P("binding");
                                throw null;
                            }
                            h8.d0_2.P("binding");
                            throw null;
                        }
                        h8.d0_2.P("binding");
                        throw null;
                    }
                    h8.d0_2.P("binding");
                    throw null;
                }
            }
        }
        // Reached when one of the three required views is missing; missingId holds the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // onResume follows onCreateView, so b requests the folder list again every time the
        // fragment resumes, including its first display.
        b();
    }
}
