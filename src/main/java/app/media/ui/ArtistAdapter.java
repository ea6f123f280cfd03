/*
 * Shows one row per artist from a list of tracks, reusing the picture folder layout with the
 * artist name and cover art. Binding also launches ArtistLoadCoroutine on the IO dispatcher with a
 * fresh MediaQuery. A row click goes through ArtistOrWifiClickListener in kind 0, which opens the
 * track's folder through the listener when its album id is set.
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

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class ArtistAdapter extends RecyclerView.Adapter {
    public Context context;
    public MusicListener listener;
    /**
     * Each Track stands for one artist row; the row reads its artist, coverArt, path, folderName
     * and albumId.
     */
    public ArrayList<Track> artists;

    public ArtistAdapter(ArrayList<Track> arrayList, Context context, MusicListener musicListener) {
        Intrinsics.checkNotNullParameter(arrayList, "musicArtist");
        artists = arrayList;
        this.context = context;
        listener = musicListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.picture_folder_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ArtistViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(artistViewHolder, "holder");
        Object obj = artists.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "musicArtist.get(position)");
        Track track = (Track) obj;
        MediaQuery mediaQuery = new MediaQuery(context);
        // The coroutine runs in GlobalScope, so recycling the row or closing the screen does not
        // cancel it; it receives the holder to update later.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ArtistLoadCoroutine(mediaQuery, track, this, artistViewHolder, null));
        ImageView imageView = (ImageView) artistViewHolder.itemView.findViewById(R.id.folderPic);
        TextView textView = (TextView) artistViewHolder.itemView.findViewById(R.id.folderName);
        StringBuilder builder = new StringBuilder("");
        builder.append(track.artist);
        // Appending to an empty builder shows a null artist as the text "null".
        textView.setText(builder.toString());
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(track.coverArt).placeholder(R.drawable.ic_music))
                .error(R.drawable.ic_music)).thumbnail(0.3f).listener(new NoopImageListener()).into(imageView);
        // Kind 0 selects the artist branch of the shared listener; other kinds expect a Context
        // and a Dialog instead.
        artistViewHolder.itemView.setOnClickListener(new ArtistOrWifiClickListener(track, this, 0));
    }

    public final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public ArtistViewHolder(View itemView) {
            super(itemView);
        }
    }
}
