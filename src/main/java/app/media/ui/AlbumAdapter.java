/*
 * Shows one row per album from a list of tracks, with the album name, cover art and a song count
 * that arrives later. Binding launches FolderSizeCoroutine on the IO dispatcher with a fresh
 * MediaQuery. That coroutine passes work to FolderSizeTask and then FolderSizeUpdater, which sets
 * the label on the UI thread. A row click goes through FolderClickListener to the listener's
 * openFolder.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaQuery;
import app.media.MusicListener;
import app.media.Track;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public class AlbumAdapter extends RecyclerView.Adapter {
    public Context context;
    public MusicListener listener;
    /**
     * Read by getItemCount and onBindViewHolder. FolderSizeTask also reads it through indexOf, to
     * check whether a holder still shows the same album, so changing its contents while counts run
     * changes that check.
     */
    public ArrayList<Track> albums;

    public AlbumAdapter(ArrayList<Track> arrayList, Context context, MusicListener musicListener) {
        Intrinsics.checkNotNullParameter(arrayList, "musicAlbum");
        albums = arrayList;
        this.context = context;
        listener = musicListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Reuses the picture folder layout; folderPic, folderName and folderSize are looked up by
        // id at bind time and after counting.
        View inflate = LayoutInflater.from(context).inflate(R.layout.picture_folder_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new AlbumViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(albumViewHolder, "holder");
        Object obj = albums.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "musicAlbum.get(position)");
        Track track = (Track) obj;
        ImageView imageView = (ImageView) albumViewHolder.itemView.findViewById(R.id.folderPic);
        // Each bind creates its own MediaQuery, which only the launched coroutine uses for the
        // count.
        MediaQuery mediaQuery = new MediaQuery(context);
        // Counts the album's songs off the main thread and fills in the size label
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FolderSizeCoroutine(mediaQuery, track, this, albumViewHolder, null));
        TextView textView = (TextView) albumViewHolder.itemView.findViewById(R.id.folderName);
        StringBuilder builder = new StringBuilder("");
        builder.append(track.album);
        // Appending to an empty builder turns a null album into the text "null" instead of passing
        // null to setText.
        String albumName = builder.toString();
        Logger2.INSTANCE.log("size of album:" + albumName);
        textView.setText(albumName);
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(track.coverArt).placeholder(R.drawable.ic_music))
                .error(R.drawable.ic_music)).thumbnail(0.3f).listener(new EmptyRequestListener()).into(imageView);
        // Clipping to the outline trims the cover to the outline supplied by the view's
        // background.
        imageView.setClipToOutline(true);
        // Each bind creates a new listener holding this row's track, so a recycled view opens the
        // album it currently shows.
        albumViewHolder.itemView.setOnClickListener(new FolderClickListener(track, this));
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(View itemView) {
            super(itemView);
        }
    }
}
