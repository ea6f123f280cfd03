/*
 * Shows the pictures of one folder in a four-column grid. onCreateView checks that each required
 * child view exists, builds the binding from them, takes the folder name and path from the
 * fragment arguments, sets up the grid and launches ScanPicturesCoroutine. That coroutine passes
 * the fragment, the trimmed path and an empty list to a task on a background executor. Picture
 * clicks go straight on to the host activity when it implements PictureListener, and folder
 * selection does nothing here.
 */
package app.casting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import k.d4_2;

import qd.r0_2;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

import app.cast.control.ItemSpacingDecoration;
import app.cast.control.MediaStoreReader;
import app.cast.control.MediaViewHolder;
import app.cast.control.PictureListener;

public class ImageViewFragment extends Fragment implements PictureListener {
    public MediaStoreReader adapter;
    public d4_2 binding;
    public String folderPath;
    /**
     * Set to the host activity in onAttach. It stays null when the activity does not implement
     * PictureListener.
     */
    public PictureListener listener;

    /**
     * This method has no effect in this fragment.
     */
    @Override
    public final void onFolderSelected(String folderPath, String folderName) {
    }

    /**
     * A ClassCastException from the cast is caught and ignored. That leaves listener null, so
     * onPictureClicked then does nothing.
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

    /**
     * Forwards holder, index, list and facer unchanged. The click is dropped when no listener was
     * attached.
     */
    @Override
    public final void onPictureClicked(MediaViewHolder holder, int index, ArrayList mediaList, pictureFacer facer) {
        h8.d0_2.f(holder, "holder");
        PictureListener pictureListener = this.listener;
        if (pictureListener != null) {
            pictureListener.onPictureClicked(holder, index, mediaList, facer);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h8.d0_2.f(layoutInflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_image_view, (ViewGroup) null, false);
        // missingId is moved to each id just before its lookup, so when a lookup returns null the
        // final throw names that id. For example, if displayContainer and foldername are found but
        // head is not, the message names R.id.head.
        int missingId = R.id.displayContainer;
        FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.d_2.l(R.id.displayContainer, view);
        if (frameLayout != null) {
            missingId = R.id.foldername;
            TextView textView = (TextView) com.bumptech.glide.d_2.l(R.id.foldername, view);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = R.id.head;
                CardView cardView = (CardView) com.bumptech.glide.d_2.l(R.id.head, view);
                if (cardView != null) {
                    missingId = R.id.loader;
                    ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.l(R.id.loader, view);
                    if (progressBar != null) {
                        missingId = R.id.recycler;
                        AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) com.bumptech.glide.d_2.l(R.id.recycler, view);
                        if (autoFitRecyclerView != null) {
                            d4_2 viewBinding = new d4_2(constraintLayout, frameLayout, textView, constraintLayout, cardView, progressBar, autoFitRecyclerView, 13);
                            this.binding = viewBinding;
                            ArrayList mediaListLoaded = new ArrayList();
                            Bundle arguments = getArguments();

                            TextView textView2 = (TextView) viewBinding.d;
                            // The folder name and the path both come from the arguments. With no
                            // arguments both are null, and the title is set to null.
                            String folderName = arguments != null ? arguments.getString("folderName") : null;
                            textView2.setText(folderName);

                            this.folderPath = arguments != null ? arguments.getString("picturefolderpath") : null;
                            getActivity();
                            ((AutoFitRecyclerView) viewBinding.h).setLayoutManager(new GridLayoutManager(getActivity(), 4));
                            Context context = getContext();
                            ((AutoFitRecyclerView) viewBinding.h).addItemDecoration(new ItemSpacingDecoration(context));
                            ((AutoFitRecyclerView) viewBinding.h).hasFixedSize();
                            // A null path gives a null substring, which the coroutine receives as
                            // is.
                            String substring = folderPath != null ? folderPath.substring(od.h_2.n0(folderPath, "/", 6) + 1) : null;
                            oe.b_2.a.getClass();
                            oe.a_2.a(new Object[0]);
                            // The coroutine body only hands this fragment, the substring and the
                            // still-empty mediaListLoaded to a task on a new single-thread
                            // executor. onCreateView therefore returns without waiting for the
                            // scan.
                            com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new ScanPicturesCoroutine(this, substring, mediaListLoaded, null), 2);
                            Context requireContext = requireContext();
                            h8.d0_2.e(requireContext, "requireContext(...)");
                            // requireContext throws if the fragment is not attached, so the
                            // adapter always gets a non-null context.
                            this.adapter = new MediaStoreReader(requireContext);
                            d4_2 rootBinding = this.binding;
                            if (rootBinding != null) {
                                // binding was assigned a few lines above, so this branch returns
                                // the root and the throw below is not reached from here.
                                return rootBinding.i();
                            }
                            h8.d0_2.P("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. The message uses the resource
        // name of the id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
