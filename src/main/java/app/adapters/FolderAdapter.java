/*
 * Shows Track rows as album or artist folders, chosen by mode: mode 0 binds album rows and any
 * other mode binds artist rows. setItems supplies both the list and the Context that inflation,
 * the Glide load and MediaStoreReader creation rely on. onCreateViewHolder and onBindViewHolder
 * agree on the holder class because both switch on the same final mode. Each bind also hands a new
 * cover loader, whose run starts a MediaCountTask for the row, to com.bumptech.glide.e_2.d.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.syveno.CastDialogClickListener;
import app.search.ItemFilter;
import app.cast.control.MediaStoreReader;
import app.cast.control.TrackListener;

import java.util.ArrayList;
import java.util.List;

import qd.r0_2;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public final class FolderAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Fixed at construction; 0 selects album behaviour and every other value selects artist
     * behaviour in the switches below.
     */
    public final int mode;
    public final TrackListener listener;
    public Context context;
    public ArrayList items;
    /**
     * The list that getItemCount and onBindViewHolder read; RecyclerView positions index into it,
     * not into items.
     */
    public List displayedItems;
    public final ItemFilter filter;

    public FolderAdapter(TrackListener clickListner, int mode) {
        super();
        this.mode = mode;
        // Only mode 1 gets ItemFilter kind 3 and every other mode, 0 included, gets kind 2, so
        // mode 0 pairs album binding with filter kind 2 and mode 1 pairs artist binding with kind
        // 3.
        switch (mode) {
            case 1: {
                this.listener = clickListner;
                this.items = ad.j_2.G(new ArrayList<>());
                new ArrayList<>();
                this.displayedItems = this.items;
                this.filter = new ItemFilter(this, 3);
                break;
            }
            default: {
                this.listener = clickListner;
                this.items = ad.j_2.G(new ArrayList<>());
                new ArrayList<>();
                this.displayedItems = this.items;
                this.filter = new ItemFilter(this, 2);
            }
        }
    }

    /**
     * Both branches do the same work: items and displayedItems become the same list reference,
     * context is replaced, and the whole list is redrawn.
     */
    public final void setItems(ArrayList<Track> musicAlbum, Context context) {
        switch (mode) {
            case 0 -> {
                this.items = musicAlbum;
                this.context = context;
                this.displayedItems = musicAlbum;
                this.notifyDataSetChanged();
            }
            default -> {
                this.items = musicAlbum;
                this.context = context;
                this.displayedItems = musicAlbum;
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0 -> {
                return this.displayedItems.size();
            }
            default -> {
                return this.displayedItems.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0 -> {
                Track track = (Track) this.displayedItems.get(position);
                AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
                View itemView = albumHolder.itemView;
                ImageView ivRing = (ImageView) itemView.findViewById(R.id.folderPic);
                // With no context yet the loader gets a null reader, and the Glide load further
                // down is skipped.
                MediaStoreReader helper = this.context != null ? new MediaStoreReader(this.context) : null;
                // A new loader is built on each bind, so a row that is bound again passes another
                // loader for the same track.
                com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new AlbumCoverLoader(helper, track, this, albumHolder, null), 2);
                TextView folderName = (TextView) itemView.findViewById(R.id.folderName);
                String albumName = String.valueOf(track.getAlbum());
                oe.a_2.b(new Object[0]);
                folderName.setText(albumName);
                Context ctx;
                if ((ctx = this.context) != null) {
                    ((RequestBuilder) ((RequestBuilder) Glide.c(ctx).b(ctx).j(track.getCoverArt()).i(R.drawable.ic_music1)).e(R.drawable.ic_music1)).E().B(new PositionKey(1)).z(ivRing);
                }

                ivRing.setClipToOutline(true);
                // The album branch gives CastDialogClickListener kind 2, the artist branch kind 3.
                itemView.setOnClickListener(new CastDialogClickListener(track, this, 2));
            }
            default -> {
                Track track = (Track) this.displayedItems.get(position);
                ArtistViewHolder artistHolder = (ArtistViewHolder) holder;
                MediaStoreReader helper = this.context != null ? new MediaStoreReader(this.context) : null;
                com.bumptech.glide.e_2.d(r0_2.a, qd.h0_2.b, new ArtistCoverLoader(helper, track, this, artistHolder, null), 2);
                View itemView = artistHolder.itemView;
                ImageView ivRingy = (ImageView) itemView.findViewById(R.id.folderPic);
                TextView folderName = (TextView) itemView.findViewById(R.id.folderName);
                // Concatenation turns a null artist into the text "null" instead of throwing.
                String artistName = "" + track.getArtist();
                folderName.setText(artistName);
                Context ctx;
                // The request chain gets PositionKey(2) here, PositionKey(1) in the album branch
                // and PositionKey(0) in TrackListAdapter.
                if ((ctx = this.context) != null) {
                    ((RequestBuilder) ((RequestBuilder) Glide.c(ctx).b(ctx).j(track.getCoverArt()).i(R.drawable.ic_music1)).e(R.drawable.ic_music1)).E().B(new PositionKey(2)).z(ivRingy);
                }

                itemView.setOnClickListener(new CastDialogClickListener(track, this, 3));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate picture_folder_item; only the holder class differs, and it must match
        // the cast in onBindViewHolder for the same mode.
        switch (mode) {
            case 0 -> {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.picture_folder_item, parent, false);
                return new AlbumViewHolder(itemView);
            }
            default -> {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.picture_folder_item, parent, false);
                return new ArtistViewHolder(itemView);
            }
        }
    }
}
