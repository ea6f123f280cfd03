/*
 * Shows the videos of one folder in a four-column grid. The folder name and path come from the
 * arguments set by VideoAlbumFragment.onFolderSelected. onCreateView attaches an empty
 * FolderPictureAdapter first. It then passes that same adapter, the trimmed path and an empty list
 * to VideoDetailLoaderCoroutine, which hands them to a BackgroundTask on a single-thread executor.
 * Picture clicks go to the host activity when it implements PictureListener.
 */
package app.casting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import qd.r0_2;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

import bindings.FragmentDetailBinding;
import callbacks.InstanceFactory;
import app.cast.control.FolderPictureAdapter;
import app.cast.control.ItemSpacingDecoration;
import app.cast.control.MediaViewHolder;
import app.cast.control.PictureListener;

public final class VideoDetailFragment extends Fragment implements PictureListener {
    public static final int MODE = 0;
    public FragmentDetailBinding binding;
    /**
     * Set to the host activity in onAttach. It is null when the activity does not implement
     * PictureListener, and clicks are then dropped.
     */
    public PictureListener listener;
    public String folderPath;
    public final zc.g_2 lazyPresenter = new zc.g_2(new InstanceFactory(this, 13));

    /**
     * This method has no effect in this fragment.
     */
    @Override
    public final void onFolderSelected(String str, String str2) {
    }

    /**
     * Forwards all four values unchanged once holder and pictureFacer have passed their checks.
     */
    @Override
    public final void onPictureClicked(MediaViewHolder mediaViewHolder, int i2, ArrayList arrayList, pictureFacer pictureFacer) {
        h8.d0_2.f(mediaViewHolder, "holder");
        h8.d0_2.f(pictureFacer, "pictureFacer");
        PictureListener pictureListener = this.listener;
        if (pictureListener != null) {
            pictureListener.onPictureClicked(mediaViewHolder, i2, arrayList, pictureFacer);
        }
    }

    /**
     * A failed cast is caught and ignored, which leaves listener null.
     */
    @Override
    public final void onAttach(Activity activity) {
        h8.d0_2.f(activity, "activity");
        super.onAttach(activity);
        try {
            this.listener = (PictureListener) activity;
        } catch (ClassCastException e3) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h8.d0_2.f(layoutInflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_video_detail, (ViewGroup) null, false);
        // missingId tracks the lookup in progress, so the final throw can name the absent view.
        int missingId = R.id.foldername_video;
        TextView textView = (TextView) com.bumptech.glide.d_2.l(R.id.foldername_video, view);
        if (textView != null) {
            missingId = R.id.head;
            if (((CardView) com.bumptech.glide.d_2.l(R.id.head, view)) != null) {
                missingId = R.id.loader_video_detail;
                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.l(R.id.loader_video_detail, view);
                if (progressBar != null) {
                    missingId = R.id.recycler_video_detail;
                    AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) com.bumptech.glide.d_2.l(R.id.recycler_video_detail, view);
                    if (autoFitRecyclerView != null) {
                        this.binding = new FragmentDetailBinding((FrameLayout) view, textView, progressBar, autoFitRecyclerView, 1);
                        // Created and attached before any data exists. The same instance is later
                        // given to the loader coroutine.
                        FolderPictureAdapter folderPictureAdapter = new FolderPictureAdapter(1);
                        FragmentDetailBinding fragmentDetailBinding = this.binding;
                        if (fragmentDetailBinding != null) {
                            fragmentDetailBinding.recyclerView.setAdapter(folderPictureAdapter);
                            ArrayList arrayList = new ArrayList();
                            Bundle arguments = getArguments();
                            FragmentDetailBinding fragmentDetailBinding2 = this.binding;
                            if (fragmentDetailBinding2 != null) {
                                // These keys mirror those written by
                                // VideoAlbumFragment.onFolderSelected. Missing arguments give a
                                // null title and a null path.
                                String folderName = arguments != null ? arguments.getString("folderNameVideo") : null;
                                fragmentDetailBinding2.folderName.setText(folderName);

                                this.folderPath = arguments != null ? arguments.getString("videofolderpath") : null;
                                // A null path passes null on to the loader coroutine.
                                String substring = folderPath != null ? folderPath.substring(od.h_2.n0(folderPath, "/", 6) + 1) : null;
                                FragmentDetailBinding fragmentDetailBinding3 = this.binding;
                                if (fragmentDetailBinding3 != null) {
                                    getActivity();
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(4);
                                    fragmentDetailBinding3.recyclerView.setLayoutManager(gridLayoutManager);
                                    fragmentDetailBinding3.recyclerView.addItemDecoration(new ItemSpacingDecoration(getContext()));
                                    fragmentDetailBinding3.recyclerView.hasFixedSize();
                                    // The coroutine body returns right after handing the fragment,
                                    // path, list and adapter to a task on a new single-thread
                                    // executor. onCreateView therefore returns before loading
                                    // finishes.
                                    com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new VideoDetailLoaderCoroutine(this, substring, arrayList, folderPictureAdapter, null), 2);
                                    FragmentDetailBinding fragmentDetailBinding4 = this.binding;
                                    if (fragmentDetailBinding4 != null) {
                                        FrameLayout frameLayout = fragmentDetailBinding4.rootView;
                                        return frameLayout;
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
        }
        // Reached when one of the four required views is missing; missingId holds the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
