/*
 * Shows the device's videos in a four-column grid with pull-to-refresh. onCreateView checks the
 * three required child views, builds the binding, grid and adapter, and starts a background folder
 * scan. It then registers a FragmentCallback on the VolumeViewModel state against the view
 * lifecycle. b() runs on every resume and is the interface method this fragment offers when it
 * registers itself as the swipe layout's refresh listener; it starts a video scan and posts a list
 * update two seconds later. Item clicks go to the hosting activity only when that activity
 * implements PictureListener.
 */
package app.casting;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import qd.r0_2;

import app.binding.FragmentBinding;
import app.cast.control.FolderPictureAdapter;
import app.cast.control.ItemSpacingDecoration;
import app.cast.control.MediaStoreReader;
import app.cast.control.MediaViewHolder;
import app.cast.control.PictureListener;
import app.datastore.FragmentCallback;
import cast.volume.VolumeViewModel;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class AllVideosFragment extends Fragment implements PictureListener, v1.j_2 {


    /**
     * Resolved through a() in onCreateView to reach the VolumeViewModel whose state gets the
     * callback.
     */
    public final x0_2 viewModel2 = com.bumptech.glide.e_2.h(this, id.r_2.a(VolumeViewModel.class), new q1_2(this, 1), new ActivityExtrasProvider(this, 0), new q1_2(this, 2));
    public FragmentBinding binding;
    /**
     * Reassigned several times during setup, and its last assignment in onCreateView is an empty
     * list.
     */
    public ArrayList videoList;
    /**
     * Set in onAttach only when the activity implements PictureListener; while it is null, clicks
     * are dropped.
     */
    public PictureListener host2;
    /**
     * Built in onCreate and again in onCreateView; getAllVideos is only called on it when it is
     * already non-null.
     */
    public MediaStoreReader videoLoader;
    public FolderPictureAdapter videoAdapter;

    public static final int INITIAL_STATE = 0;

    @Override
    public void b() {
        // Launches the video scan in the background and returns at once.
        com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new ScanVideosSuspendLambda(this, null), 2);
        // The two-second delay is fixed and not tied to the scan finishing, so a slow scan can
        // finish after this update runs.
        new Handler().postDelayed(new PictureListUpdater(this, 0), 2000L);

    }

    @Override
    public void onFolderSelected(String pictureFolderName, String pictureFolderPath) {
        //empty not required
    }

    @Override
    public void onPictureClicked(MediaViewHolder holder, int position, ArrayList pictureList, pictureFacer pictureFacer) {
        // Read once into a local so the null check and the call see the same reference.
        final PictureListener hostCallback = host2;
        if (hostCallback != null) {
            hostCallback.onPictureClicked(holder, position, pictureList, pictureFacer);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is swallowed, so the fragment still runs under an activity that does
            // not implement PictureListener, with host2 left null.
            host2 = (PictureListener) activity;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoList = new ArrayList();
        // On first creation videoLoader is still null at this point, so videoList becomes null;
        // the loader is only built on the next line.
        videoList = videoLoader != null ? videoLoader.getAllVideos() : null;
        Context requireContext = requireContext();
        videoLoader = new MediaStoreReader(requireContext);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.fragment_all_video, (ViewGroup) null, false);
        int i = R.id.all_video_swipe;
        // The required views are checked in order. i holds the id being checked, so a null result
        // can be named in the exception below.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.l(R.id.all_video_swipe, view);
        if (swipeRefreshLayout != null) {
            i = R.id.recycler_video;
            AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) com.bumptech.glide.d_2.l(R.id.recycler_video, view);
            if (autoFitRecyclerView != null) {
                i = R.id.video_loader;
                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.l(R.id.video_loader, view);
                if (progressBar != null) {
                    binding = new FragmentBinding((FrameLayout) view, swipeRefreshLayout, autoFitRecyclerView, progressBar);
                    videoList = new ArrayList();
                    // Here videoLoader already exists from onCreate, so getAllVideos runs, but its
                    // list is replaced by an empty one before the scan starts.
                    videoList = videoLoader != null ? videoLoader.getAllVideos() : null;
                    Context requireContext = requireContext();
                    videoLoader = new MediaStoreReader(requireContext);
                    getActivity();
                    binding.recycler.setLayoutManager(new GridLayoutManager(4));
                    ItemSpacingDecoration decorator = new ItemSpacingDecoration(getContext());
                    binding.recycler.addItemDecoration(decorator);
                    binding.recycler.hasFixedSize();
                    videoAdapter = new FolderPictureAdapter(1);
                    binding.recycler.setAdapter(videoAdapter);
                    videoList = new ArrayList();
                    // The folder scan runs in the background while the view is returned without
                    // waiting for it.
                    com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new ScanFoldersSuspendLambda(this, null), 2);
                    VolumeViewModel volumeViewModel = (VolumeViewModel) viewModel2.a();
                    androidx.lifecycle.v_2 viewLifecycleOwner = getViewLifecycleOwner();
                    // Registered against the view lifecycle owner, not the fragment itself, with
                    // wrapper code 0 and callback code 8.
                    volumeViewModel.state.d(viewLifecycleOwner, new ObserverWrapper(0, new FragmentCallback(this, 8)));
                    binding.swipeLayout.setOnRefreshListener(this);
                    FrameLayout frameLayout = binding.root;

                    return frameLayout;
                }
            }
        }
        // Reached only when a required view is null; the message names the resource for the id
        // left in i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Needs request code 1 and a non-empty results array before the first entry is read. A
        // denial, or an empty array from a cancelled request, starts no scan.
        if (requestCode == 1 && (!(grantResults.length == 0)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new ScanAudioSuspendLambda(this, null), 2);

        }
        // Passed to the superclass whatever the request code or outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume repeats the scan and the delayed list update.
        b();
    }
}
