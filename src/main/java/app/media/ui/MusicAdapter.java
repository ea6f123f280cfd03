/*
 * Lists tracks in rows built from test_lay, each showing cover art, title and artist. A row click
 * goes through MusicClickListener, which gives the full list, the row's position and its track to
 * the listener's onMusicSelected.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MusicListener;
import app.media.Track;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class MusicAdapter extends RecyclerView.Adapter {
    public MusicListener listener;
    public ArrayList<Track> musicList;
    public Context context;

    /**
     * Unlike the other adapters, this constructor does not null-check the list, so a null list
     * fails only when getItemCount reads its size.
     */
    public MusicAdapter(ArrayList<Track> arrayList, Context context, MusicListener musicListener) {
        musicList = arrayList;
        this.context = context;
        listener = musicListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.test_lay, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(ctx).inflate(R.layo….test_lay, parent, false)");
        return new MusicViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        MusicViewHolder musicViewHolder = (MusicViewHolder) viewHolder;
        // Indexing the list directly means i must be below musicList.size(), which getItemCount
        // reported to the RecyclerView.
        Object obj = musicList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "musicList[position]");
        Track track = (Track) obj;
        ImageView imageView = (ImageView) musicViewHolder.itemView.findViewById(R.id.iv_music);
        TextView textView = (TextView) musicViewHolder.itemView.findViewById(R.id.tv_music);
        TextView textView2 = (TextView) musicViewHolder.itemView.findViewById(R.id.tv_artist_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.tv_artist_name");
        // fitCenter scales the cover to fit inside the image view; with no placeholder set,
        // ic_music appears only when the load fails.
        RequestBuilder requestOptions = Glide.with(context).load(track.coverArt).fitCenter();
        ((RequestBuilder) requestOptions.error(R.drawable.ic_music)).into(imageView);
        textView.setText(track.title);
        textView2.setText(track.artist);
        // Position i is fixed when the row is bound, and the listener sends that same value with
        // the track on every click.
        musicViewHolder.itemView.setOnClickListener(new MusicClickListener(this, i, track));
    }

    public final class MusicViewHolder extends RecyclerView.ViewHolder {
        public MusicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
