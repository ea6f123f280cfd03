/*
 * Shows one picture passed as a string argument under "previewfragmentargs". onCreateView checks
 * the image and player views, builds the binding, and turns the argument into a pictureFacer
 * through fc.n_2 with the type taken from PreviewFragment$onCreateView$1. It then fetches the
 * shared CastContext for the activity. When the picture and its path and the image view are all
 * non-null, it loads the path into the image view through a Glide request manager. That manager is
 * picked by whether the call runs on the main thread.
 */
package app.casting;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.w0;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.imageview.ShapeableImageView;

import app.adapters.PositionKey;
import app.preview.PreviewBinding;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.PreviewFragment$onCreateView$1;

public final class PreviewImageFragment extends Fragment {

    public pictureFacer picture;
    public PreviewBinding binding;

    public static final int ZERO_FLAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.fragment_preview, (ViewGroup) null, false);
        int i = R.id.fragmentpreviewIV;
        ShapeableImageView shapeableImageView = (ShapeableImageView) com.bumptech.glide.d_2.l(R.id.fragmentpreviewIV, view);
        if (shapeableImageView != null) {
            i = R.id.player_view;
            PlayerView playerView = (PlayerView) com.bumptech.glide.d_2.l(R.id.player_view, view);
            if (playerView != null) {
                binding = new PreviewBinding((FrameLayout) view, shapeableImageView, playerView);

                // requireArguments throws when no arguments were set, so the fragment must be
                // created with the "previewfragmentargs" entry.
                Bundle arguments = requireArguments();

                picture = (pictureFacer) (new fc.n_2()).b(arguments.getString("previewfragmentargs"), (new PreviewFragment$onCreateView$1()).getType());
                CastContext castContext = CastContext.getSharedInstance(this.requireActivity());

                PlayerView previewPlayer = (PlayerView) binding.player;


                pictureFacer currentPicture = picture;

                // A null picture, a null path or a null image view each skip the load, and the
                // view is still returned.
                if (currentPicture != null) {
                    String picturePath = currentPicture.getPicturePath();

                    if (picturePath != null) {
                        ShapeableImageView imageView = (ShapeableImageView) binding.image;

                        if (imageView != null) {
                            t3.k_2 retriever = com.bumptech.glide.b_2.c(getContext());

                            // A fragment that is detached, and so has no context, gets this
                            // exception instead of a load.
                            if (getContext() == null) {
                                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                            }

                            com.bumptech.glide.q_2 requestManager;

                            // off the main thread the request is bound to the application context
                            if (Looper.myLooper() != Looper.getMainLooper()) {

                                requestManager = retriever.b(getContext().getApplicationContext());

                            } else {

                                // On the main thread the request manager is tied to this fragment
                                // through its child fragment manager and its current visibility.
                                if (getActivity() != null) {
                                    getActivity();
                                    retriever.f.g();
                                }

                                w0 childFragmentManager = getChildFragmentManager();
                                requestManager = retriever.f(getContext(), childFragmentManager, this, isVisible());
                            }

                            ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) requestManager.j(picturePath).i(R.drawable.ic_image))
                                    .e(R.drawable.ic_image)).E().B(new PositionKey(4)).z(imageView);
                        }
                    }
                }

                FrameLayout root = (FrameLayout) binding.root;

                return root;
            }
        }

        // Reached only when a required view is null; the message names the id left in i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
