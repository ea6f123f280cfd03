/*
 * Finds the views of a mini controller layout once and keeps them as fields, so callers need no
 * lookups by id. inflate picks the layout for kind, inflates it and hands the root to bind. bind
 * looks up nine child views in a fixed order and either returns a filled binding or throws, naming
 * the first id it could not find. This class only stores kind for its callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

/**
 * View binding shared by the two mini controller layouts, which hold the same views: kind 0 is
 * fragment_mini_controller_music, kind 1 is layout_test_only.
 */
public final class FragmentBinding2 implements ViewBinding {
    /**
     * The layout's outer LinearLayout; container refers to this same object.
     */
    public final LinearLayout rootView;
    public final ImageView button0;
    /**
     * Holds the view with id button_1; only the field name ties it to play and pause.
     */
    public final ImageView playPauseButton;
    public final ImageView button2;
    public final View center;
    /**
     * Not looked up by id: bind passes the root itself, so container and rootView are the same
     * view.
     */
    public final LinearLayout container;
    public final RelativeLayout containerCurrent;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * The kind passed to inflate or bind; bind does not check it against the views it finds.
     */
    public final int kind;

    /**
     * The parameters button1 and iconView are stored in playPauseButton and imageView.
     */
    public FragmentBinding2(LinearLayout rootView, ImageView button0, ImageView button1, ImageView button2, View center,
                            LinearLayout container, RelativeLayout containerCurrent, ImageView iconView,
                            ProgressBar progressBar, TextView subtitleView, TextView titleView, int kind) {
        this.rootView = rootView;
        this.button0 = button0;
        this.playPauseButton = button1;
        this.button2 = button2;
        this.center = center;
        this.container = container;
        this.containerCurrent = containerCurrent;
        this.imageView = iconView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.kind = kind;
    }

    /**
     * Returning the LinearLayout narrows ViewBinding's View return type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    public static FragmentBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, int kind) {
        // Any kind other than 0, not just 1, selects layout_test_only.
        int layout = kind == 0 ? R.layout.fragment_mini_controller_music : R.layout.layout_test_only;
        // Inflated without attaching, so the call returns the layout's own root with layout params
        // made for parent; it is added by hand only if asked.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after the view is attached, so a failed lookup leaves the new view
        // already added to parent.
        return bind(root, kind);
    }

    public static FragmentBinding2 bind(View rootView, int kind) {
        // id is set before each lookup so that, when one fails, the thrown message names exactly
        // the missing view.
        int id = R.id.button_0;
        // Lookups stop at the first missing view: a layout without center fails on R.id.center,
        // and the later views are never looked for.
        ImageView button0 = ViewBindings.findChildViewById(rootView, id);
        if (button0 != null) {
            id = R.id.button_1;
            ImageView button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 != null) {
                id = R.id.button_2;
                ImageView button2 = ViewBindings.findChildViewById(rootView, id);
                if (button2 != null) {
                    id = R.id.center;
                    View center = ViewBindings.findChildViewById(rootView, id);
                    if (center != null) {
                        id = R.id.container_current;
                        RelativeLayout containerCurrent = ViewBindings.findChildViewById(rootView, id);
                        if (containerCurrent != null) {
                            id = R.id.icon_view;
                            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                            if (iconView != null) {
                                id = R.id.progressBar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.subtitle_view;
                                    TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleView != null) {
                                        id = R.id.title_view;
                                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                        if (titleView != null) {
                                            // The cast throws ClassCastException if the root is
                                            // not a LinearLayout, which rootView and container
                                            // require.
                                            LinearLayout root = (LinearLayout) rootView;
                                            return new FragmentBinding2(root, button0, button1, button2, center, root, containerCurrent, iconView, progressBar, subtitleView, titleView, kind);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id number into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
