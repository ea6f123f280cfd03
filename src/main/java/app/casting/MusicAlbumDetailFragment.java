/*
 * Shows the tracks of one music album in a vertical list. onCreateView checks the required child
 * views and builds the binding. It then sets the title from the arguments and queries MediaStore
 * audio for rows whose album_id matches the "albumid" argument. The rows are collected through
 * TrackCursorReader and shown by a MusicAdapter. The loader is made visible before the query and
 * hidden once the adapter is set. The fragment is given to the adapter as both TrackListener and
 * TrackMenuListener, so track changes and menu clicks pass through it to the host activity.
 */
package app.casting;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

import bindings.FragmentDetailBinding;
import app.media.CursorUtils;
import app.cast.control.TrackCursorReader;
import app.cast.control.TrackListener;
import app.adapters.MusicAdapter;
import app.adapters.TrackMenuListener;

public final class MusicAlbumDetailFragment extends Fragment implements TrackListener, TrackMenuListener {
    /**
     * Read from the arguments in onCreateView and used as the only selection value of the album
     * query.
     */
    public Long albumId;
    public FragmentDetailBinding binding;
    /**
     * albumListener and trackMenuListener are both the host activity, set in onAttach; either may
     * stay null.
     */
    public TrackListener albumListener;
    /**
     * Replaced by the query's result list once onCreateView has run the query.
     */
    public ArrayList tracks;
    public TrackMenuListener trackMenuListener;

    /**
     * Forwards the menu item, track and position unchanged. The click is ignored when
     * trackMenuListener is null.
     */
    @Override
    public final void onMenuItemClick(MenuItem menuItem, Track track, int i2) {
        h8.d0_2.f(menuItem, "item");
        TrackMenuListener trackMenuListener2 = this.trackMenuListener;
        if (trackMenuListener2 != null) {
            trackMenuListener2.onMenuItemClick(menuItem, track, i2);
        }
    }

    /**
     * This method has no effect in this fragment.
     */
    @Override
    public final void onTrackAdded(String musicTitle, long musicId, String musicDuration) {
    }

    /**
     * Passes the new list, index and current track on to albumListener, if there is one.
     */
    @Override
    public final void onTracksChanged(ArrayList music, int currentIndex, Track isPlaying) {
        h8.d0_2.f(music, "music");
        TrackListener trackListener = this.albumListener;
        if (trackListener != null) {
            trackListener.onTracksChanged(music, currentIndex, isPlaying);
        }
    }

    /**
     * Both casts share one try block. If the activity is not a TrackListener, the first cast
     * throws and neither field is set. If it is a TrackListener but not a TrackMenuListener,
     * albumListener is set and trackMenuListener stays null.
     */
    @Override
    public final void onAttach(Activity activity) {
        h8.d0_2.f(activity, "activity");
        super.onAttach(activity);
        try {
            this.albumListener = (TrackListener) activity;
            this.trackMenuListener = (TrackMenuListener) activity;
        } catch (ClassCastException e3) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h8.d0_2.f(layoutInflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_music_album_detail, (ViewGroup) null, false);
        // missingId follows each lookup, so the final throw names the first required view that was
        // null.
        int missingId = R.id.foldername_music;
        TextView textView = (TextView) com.bumptech.glide.d_2.l(R.id.foldername_music, view);
        if (textView != null) {
            missingId = R.id.head_music;
            // The header card is only checked for presence; it is not kept in the binding.
            if (((CardView) com.bumptech.glide.d_2.l(R.id.head_music, view)) != null) {
                missingId = R.id.loader_music;
                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.l(R.id.loader_music, view);
                if (progressBar != null) {
                    missingId = R.id.recycler_music;
                    AutoFitRecyclerView autoFitRecyclerView = (AutoFitRecyclerView) com.bumptech.glide.d_2.l(R.id.recycler_music, view);
                    if (autoFitRecyclerView != null) {
                        FrameLayout frameLayout = (FrameLayout) view;
                        this.binding = new FragmentDetailBinding(frameLayout, textView, progressBar, autoFitRecyclerView, 0);
                        h8.d0_2.e(frameLayout, "getRoot(...)");
                        Bundle arguments = getArguments();
                        Long valueOf = null;

                        FragmentDetailBinding fragmentDetailBinding = this.binding;
                        if (fragmentDetailBinding != null) {
                            String folderName = arguments != null ? arguments.getString("folderNamemusic") : null;
                            fragmentDetailBinding.folderName.setText(folderName);

                            if (arguments != null) {
                                arguments.getString("musicfolderpath");
                            }
                            if (arguments != null) {
                                // Bundle.getLong gives 0 when "albumid" is absent, so albumId is
                                // null only when there are no arguments at all. With arguments but
                                // no such key, the query runs for album_id = 0.
                                valueOf = arguments.getLong("albumid");
                            }
                            this.albumId = valueOf;
                            // tracks is reset to an empty list here. The isEmpty check below is
                            // therefore always true, and the query runs on every onCreateView.
                            this.tracks = new ArrayList();
                            FragmentDetailBinding fragmentDetailBinding2 = this.binding;
                            if (fragmentDetailBinding2 != null) {
                                getContext();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                                fragmentDetailBinding2.recyclerView.setLayoutManager(linearLayoutManager);
                                ArrayList arrayList = this.tracks;
                                h8.d0_2.c(arrayList);
                                if (arrayList.isEmpty()) {
                                    FragmentDetailBinding fragmentDetailBinding3 = this.binding;
                                    if (fragmentDetailBinding3 != null) {
                                        // 0 is View.VISIBLE, so the loader is shown while the
                                        // tracks are gathered.
                                        fragmentDetailBinding3.loader.setVisibility(0);
                                        Context requireContext = requireContext();
                                        h8.d0_2.e(requireContext, "requireContext(...)");
                                        Long albumIdValue = this.albumId;
                                        h8.d0_2.c(albumIdValue);
                                        long longValue = albumIdValue.longValue();
                                        ArrayList arrayList2 = new ArrayList();
                                        // Album art base URI, handed to TrackCursorReader together
                                        // with the output list.
                                        Uri parse = Uri.parse("content://media/external/audio/albumart");
                                        Uri contentUri;
                                        // From API 29 the audio URI comes from
                                        // getContentUri("external"). Earlier releases use the
                                        // EXTERNAL_CONTENT_URI constant.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            contentUri = MediaStore.Audio.Media.getContentUri("external");
                                        } else {
                                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                        }
                                        ArrayList projection = o7.e_2.a(new String[]{"_id", "duration", "_data", "title", "artist", "album", "track", "album_id"});
                                        // bucket_display_name is requested only on API 29 and
                                        // later, so the projection has eight columns before that
                                        // and nine from then on.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            projection.add("bucket_display_name");
                                        }
                                        String where = "album_id = ?";
                                        // The album id is passed as a selection argument, not
                                        // written into the where text. For albumId 42 the query is
                                        // album_id = ? with {"42"}, which matches only that
                                        // album's rows.
                                        String[] selectionArgs = {String.valueOf(longValue)};
                                        h8.d0_2.c(contentUri);
                                        // The projection list is turned into a String array for
                                        // the query. arrayList2 is given to TrackCursorReader;
                                        // afterwards it becomes tracks and is what the adapter
                                        // shows.
                                        CursorUtils.query(requireContext, contentUri, (String[]) projection.toArray(new String[0]), where, selectionArgs, (String) null, true, new TrackCursorReader(parse, arrayList2, 0), 16);
                                        this.tracks = arrayList2;
                                        FragmentDetailBinding fragmentDetailBinding4 = this.binding;
                                        if (fragmentDetailBinding4 != null) {
                                            Context requireContext2 = requireContext();
                                            h8.d0_2.e(requireContext2, "requireContext(...)");
                                            // The fragment is passed twice, as TrackListener and
                                            // as TrackMenuListener, so adapter events reach the
                                            // forwarding methods above.
                                            fragmentDetailBinding4.recyclerView.setAdapter(new MusicAdapter(arrayList2, requireContext2, this, this));
                                            FragmentDetailBinding fragmentDetailBinding5 = this.binding;
                                            if (fragmentDetailBinding5 != null) {
                                                // 8 is View.GONE, and the loader is hidden only
                                                // after the adapter has been set.
                                                fragmentDetailBinding5.loader.setVisibility(8);
                                            } else {
                                                h8.d0_2.P("binding");
                                                throw null;
                                            }
                                        } else {
                                            h8.d0_2.P("binding");
                                            throw null;
                                        }
                                    } else {
                                        h8.d0_2.P("binding");
                                        throw null;
                                    }
                                }
                                FragmentDetailBinding fragmentDetailBinding6 = this.binding;
                                if (fragmentDetailBinding6 != null) {
                                    FrameLayout root = fragmentDetailBinding6.rootView;
                                    h8.d0_2.e(root, "getRoot(...)");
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
                }
            }
        }
        // Reached when one of the four required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
