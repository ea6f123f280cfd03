/*
 * Shows image folders in a two-column grid and opens a folder's pictures in a new
 * ImageViewFragment when one is selected. Folder data comes from a MediaStoreReader reached
 * through readerLazy. onCreateView wires the recycler, adapter, spacing and refresh listener and
 * starts one load, and onResume starts another through loadImages; each load delivers its results
 * to a FolderLoadCallback. A VolumeViewModel's state is observed for the life of the view and
 * forwarded to a FragmentStateHandler.
 */
package app.casting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cast.control.FolderPictureAdapter;
import app.cast.control.ItemSpacingDecoration;
import app.cast.control.MediaStoreReader;
import app.cast.control.MediaViewHolder;
import app.cast.control.PictureListener;
import app.databinding.FragmentVideoAlbumBinding;
import app.datastore.FragmentStateHandler;
import app.datastore.FragmentValueFactory;
import app.intrinsics.KotlinIntrinsics;
import app.lambda.ClassReferences;
import app.refresh.RefreshListener;
import app.runtime.LazyValue;
import cast.volume.VolumeViewModel;
import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class PhotoAlbumFragment extends Fragment implements PictureListener, RefreshListener {
    public FolderPictureAdapter adapter;
    /**
     * Assigned in onCreateView only after all three required views are found; each later read
     * throws if it is still null.
     */
    public FragmentVideoAlbumBinding binding;
    /**
     * Its value is cast to MediaStoreReader wherever it is read, so the factory of kind 10 must
     * produce one.
     */
    public final LazyValue readerLazy;
    public final ViewModelLazy viewModel;

    public PhotoAlbumFragment() {
        FragmentValueFactory readerFactory = new FragmentValueFactory(this, 10);
        this.readerLazy = new LazyValue(readerFactory);
        final PhotoAlbumFragment photoAlbumFragment = this;
        // The view model's creation extras come from ActivityExtrasProvider, which always reads
        // the host activity's defaults, so the model can only be resolved while the fragment is
        // attached.
        this.viewModel = com.bumptech.glide.e_2.h(this, ClassReferences.classOf(VolumeViewModel.class), new q1_2(photoAlbumFragment, 9), new ActivityExtrasProvider(photoAlbumFragment, 4), new q1_2(photoAlbumFragment, 10));
    }

    @Override
    public final void loadImages() {
        MediaStoreReader readerLazy = (MediaStoreReader) this.readerLazy.getValue();
        FolderLoadCallback folderLoadCallback = new FolderLoadCallback(this,1);
        // "IMAGES" selects which media the reader lists folders for. Results arrive asynchronously
        // at callback kind 1, not at the kind 0 used in onCreateView.
        readerLazy.loadFoldersAsync("IMAGES", folderLoadCallback);
    }

    @Override
    public final void onFolderSelected(String folderPath, String folderName) {
        // The folder path and display name reach the new fragment as arguments under these two
        // keys.
        Bundle bundle = new Bundle();
        bundle.putString("picturefolderpath", folderPath);
        bundle.putString("folderName", folderName);
        Fragment photoViewFragment = new ImageViewFragment();
        photoViewFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        // Without a fragment manager, as when the fragment is not attached, the selection is
        // dropped and nothing is shown.
        if (fragmentManager != null) {
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentTransaction.d(R.id.displayContainer_photoAlbmum, photoViewFragment, getTag(), 2);
            fragmentTransaction.c(getTag());
            fragmentTransaction.f(false);
        }
    }

    @Override
    public final void onPictureClicked(MediaViewHolder holder, int i10, ArrayList paths, pictureFacer picturefacer) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and without attaching, so the root returned at the end is left
        // for the framework to place.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_photo_album, null, false);
        FrameLayout frameLayout = (FrameLayout) inflate;
        // i10 always holds the ID being looked up, so a failed lookup reports that exact view. For
        // example, if the recycler is missing, the message names the folderRecycler resource.
        int i10 = R.id.empty;
        // The empty-state TextView must exist for the layout to be accepted, though it is not kept
        // in the binding.
        if (((TextView) com.bumptech.glide.d_2.l(R.id.empty, inflate)) != null) {
            i10 = R.id.folderRecycler;
            AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) com.bumptech.glide.d_2.l(R.id.folderRecycler, inflate);
            if (autoFitRecyclerView != null) {
                i10 = R.id.swipe_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.d_2.l(R.id.swipe_layout, inflate);
                if (swipeRefreshLayout != null) {
                    this.binding = new FragmentVideoAlbumBinding(frameLayout, autoFitRecyclerView, swipeRefreshLayout);
                    getActivity();
                    // A grid of two columns per row, with spacing added by the decoration below.
                    autoFitRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    FragmentVideoAlbumBinding fragmentvideoalbumBinding = this.binding;
                    if (fragmentvideoalbumBinding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(getContext());
                    fragmentvideoalbumBinding.folderRecycler.addItemDecoration(itemSpacingDecoration);
                    FragmentVideoAlbumBinding fragmentvideoalbumBinding2 = this.binding;
                    if (fragmentvideoalbumBinding2 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentvideoalbumBinding2.folderRecycler.hasFixedSize();
                    // A new adapter is created each time the view is created, stored in the field
                    // and then attached to the recycler.
                    FolderPictureAdapter folderPictureAdapter = this.adapter = new FolderPictureAdapter(0);
                    FragmentVideoAlbumBinding fragmentvideoalbumBinding3 = this.binding;
                    if (fragmentvideoalbumBinding3 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentvideoalbumBinding3.folderRecycler.setAdapter(folderPictureAdapter);
                    ((MediaStoreReader) readerLazy.getValue()).loadFoldersAsync("IMAGES", new FolderLoadCallback(this,0));
                    VolumeViewModel volumeviewmodel = (VolumeViewModel) viewModel.getValue();
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    FragmentStateHandler stateHandler = new FragmentStateHandler(this, 12);
                    // The observer is registered with the view lifecycle owner, and each state
                    // value goes through ObserverWrapper to FragmentStateHandler kind 12.
                    Observer observer = new ObserverWrapper(4, stateHandler);
                    volumeviewmodel.state.observe(viewLifecycleOwner, observer);
                    FragmentVideoAlbumBinding fragmentvideoalbumBinding4 = this.binding;
                    if (fragmentvideoalbumBinding4 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The fragment itself handles pull-to-refresh.
                    fragmentvideoalbumBinding4.swipeLayout.setOnRefreshListener(this);
                    FragmentVideoAlbumBinding fragmentvideoalbumBinding5 = this.binding;
                    if (fragmentvideoalbumBinding5 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout root = fragmentvideoalbumBinding5.root;
                    KotlinIntrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached when any of the three required views is missing; the message ends with the
        // resource name of the ID held in i10.
        final String missingId = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onResume() {
        // Reloads folders every time the fragment resumes, including when the user comes back to
        // it.
        super.onResume();
        loadImages();
    }

}
