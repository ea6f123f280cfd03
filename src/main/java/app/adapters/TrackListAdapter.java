/*
 * Shows Track rows with cover art, title and artist, and attaches per-row listeners to each row
 * and its more button. setTracks supplies both the list and the Context that inflation and the
 * Glide load need. ItemFilter kind 1 is built once in the constructor and returned by getFilter.
 * Row clicks go to ClickDispatcher and button clicks to PopupMenuClickListener, each given the
 * adapter, the track and its position in displayedTracks.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.search.ItemFilter;
import app.cast.control.TrackListener;

import java.util.ArrayList;
import java.util.List;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public final class TrackListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public final TrackListener clickListener;
    public final TrackMenuListener menuListener;
    public ArrayList tracks;
    /**
     * Read by getItemCount and onBindViewHolder; setTracks makes it the same list reference as
     * tracks.
     */
    public List displayedTracks;
    public final ItemFilter filter;

    public TrackListAdapter(TrackListener clickListener,
                            TrackMenuListener menuItemListners) {
        this.clickListener = clickListener;
        this.menuListener = menuItemListners;
        this.tracks = ad.j_2.G(new ArrayList<>());
        new ArrayList<>();
        this.displayedTracks = this.tracks;
        this.filter = new ItemFilter(this, 1);
    }

    public final void setTracks(ArrayList musicList, Context context) {
        this.tracks = musicList;
        this.context = context;
        this.displayedTracks = musicList;
        this.notifyDataSetChanged();
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final int getItemCount() {
        return this.displayedTracks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Track track = (Track) this.displayedTracks.get(position);
        SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
        View view = simpleViewHolder.itemView;
        ImageView imageView = view.findViewById(R.id.iv_music);
        TextView textView1 = view.findViewById(R.id.tv_music);
        // The artist label and more button are looked up as plain Views and then cast, so the
        // layout must hold a TextView at tv_artist_name and an AppCompatButton at iv_more.
        View foundView = view.findViewById(R.id.tv_artist_name);
        View targetView = foundView;
        TextView tvArtist = (TextView) targetView;
        foundView = view.findViewById(R.id.iv_more);
        targetView = foundView;
        AppCompatButton buttonAction = (AppCompatButton) targetView;
        Context context = this.context;
        // Without a context the load is skipped and a recycled image view keeps its previous
        // picture, while text and listeners are still set.
        if (context != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.c(context).b(context).j(track.getCoverArt()).i(R.drawable.ic_music1)).e(R.drawable.ic_music1)).E().B(new PositionKey(0)).z(imageView);
        }
        textView1.setText(track.getTitle());
        tvArtist.setText(track.getArtist());
        // The position is fixed at bind time and indexes displayedTracks as it stood then;
        // notifyDataSetChanged in setTracks rebinds rows with fresh positions.
        view.setOnClickListener(new ClickDispatcher(this, position, track, 1));
        buttonAction.setOnClickListener(new PopupMenuClickListener(this, buttonAction, track, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int unused) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.test_lay, parent, false);
        return new SimpleViewHolder(view);
    }
}
