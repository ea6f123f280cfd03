/*
 * Shows images in a four-column grid with pull-to-refresh, and passes item clicks to the host
 * activity when it implements PictureListener. onCreateView checks the three required views,
 * builds the grid and adapter, and starts PhotoLoadCoroutine. That coroutine empties photoList and
 * chains VideoUiUpdateCoroutine, which posts PictureRefresher code 1 on the UI thread. It also
 * registers a FragmentCallback on the VolumeViewModel state against the view lifecycle. b() runs
 * on every resume and as the swipe layout's refresh method: it launches PhotoUiUpdateCoroutine
 * (PictureRefresher code 2) and posts PictureRefresher code 0 two seconds later.
 */
package app.casting;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import app.cast.control.MediaViewHolder;
import app.cast.control.PictureListener;
import app.datastore.FragmentCallback;
import app.datastore.FragmentInitializer;
import cast.volume.VolumeViewModel;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public class PhotosFragment extends Fragment implements PictureListener, v1.j_2 {

    /**
     * Resolved through a() in onCreateView; the codes 11 and 12 and the provider code 5 are passed
     * through unchanged.
     */
    public final x0_2 viewModel = com.bumptech.glide.e_2.h(this, id.r_2.a(VolumeViewModel.class), new q1_2(this, 11), new ActivityExtrasProvider(this, 5), new q1_2(this, 12));
    /**
     * Built once in the constructor from a FragmentInitializer with code 11.
     */
    public final zc.g_2 deferredState;
    /**
     * Replaced with an empty list by PhotoLoadCoroutine each time onCreateView runs.
     */
    public ArrayList photoList;
    public FolderPictureAdapter photoAdapter;
    public FragmentBinding binding;
    /**
     * Set only when the attaching activity implements PictureListener; clicks are dropped while it
     * is null.
     */
    public PictureListener host;

    public static final int INITIAL_STATE = 0;

    public PhotosFragment(){
        FragmentInitializer initializer = new FragmentInitializer(this, 11);
        deferredState = new zc.g_2(initializer);
    }

	@Override
    public void b() {
        // Launched in the background, so the refresh it posts can run before or after the delayed
        // one below.
        com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new PhotoUiUpdateCoroutine(this, null), 2);

        Handler handler = new Handler();
        // The two-second delay is fixed and does not wait for the coroutine above.
        handler.postDelayed((Runnable) (new PictureRefresher(this, 0)), 2000L);
    }

	@Override
    public void onFolderSelected(String pictureFolderName, String pictureFolderPath) {
        //empty - Not required
    }

	@Override
    public void onPictureClicked(@NonNull MediaViewHolder holder, int position, ArrayList pictureList, @NonNull pictureFacer pictureFacer) {
        final PictureListener callback = host;
        if (callback != null) {
            callback.onPictureClicked(holder, position, pictureList, pictureFacer);
        }

    }

	@Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is swallowed so the fragment still works, with host left null.
            host = (PictureListener) activity;
        } catch (ClassCastException ignored) {
        }
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// From API 29 the URI comes from getContentUri("external"), and below that from
		// EXTERNAL_CONTENT_URI.
		Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_photo, null, false);

        // id holds the view being checked, so a null lookup can be reported by name at the end.
        int id = R.id.loader;

        ProgressBar loader = (ProgressBar) com.bumptech.glide.d_2.l(R.id.loader, rootView);

        if (loader != null) {
            id = R.id.recycler;

            AutoFitRecyclerView recycler = (AutoFitRecyclerView) com.bumptech.glide.d_2.l(R.id.recycler, rootView);

            if (recycler != null) {
                id = R.id.swipe_layout;

                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.l(R.id.swipe_layout, rootView);

                if (swipeLayout != null) {
                    FrameLayout layout = (FrameLayout) rootView;

                    // The views are handed over as loader, recycler and swipe layout, in that
                    // order.
                    FragmentBinding binding = new FragmentBinding(layout, loader, recycler, swipeLayout);

                    this.binding = binding;

                    getActivity();

                    // Four columns, sized against the current activity.
                    recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));

                    ItemSpacingDecoration decoration = new ItemSpacingDecoration(getContext());
                    binding.recycler.addItemDecoration(decoration);

                    binding.recycler.hasFixedSize();

                    photoAdapter = new FolderPictureAdapter(1);

                    binding.recycler.setAdapter(photoAdapter);

                    // Starts the photo load chain; the returned job is kept only in this local.
                    qd.c0_2 imageJob =
                            (qd.c0_2) com.bumptech.glide.e_2.t(new PhotoLoadCoroutine(this, null));

                    VolumeViewModel viewModel = (VolumeViewModel) this.viewModel.a();

                    androidx.lifecycle.v_2 lifecycleOwner = this.getViewLifecycleOwner();

                    // Bound to the view lifecycle owner, with wrapper code 5 and callback code 13.
                    viewModel.state.d(lifecycleOwner, new ObserverWrapper(5, new FragmentCallback(this, 13)));

                    binding.swipeLayout.setOnRefreshListener(this);

                    FrameLayout root = binding.root;

                    return root;
                }
            }
        }

        // Reached only when a required view is null; the id left in id names it.
        Resources resources = rootView.getResources();
        String resourceName = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reruns the refresh coroutine and the delayed refresher.
        b();

    }

}
