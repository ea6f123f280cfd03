/*
 * Lists picture items in rows built from test_lay, each with a thumbnail, title, artist text and a
 * more button. A row click goes through PictureClickListener to the listener's onMusicSelected
 * with the whole list and the position. The more button gets an ActionClickListener in action 0,
 * which reads this adapter's context to theme its popup menu.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MusicListener;
import app.media.Track;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class PictureAdapter extends RecyclerView.Adapter {
    public Context context;
    public MusicListener listener;
    /**
     * Read by PictureClickListener at click time and passed whole to the listener.
     */
    public ArrayList<Track> pictures;

    public PictureAdapter(ArrayList<Track> arrayList, Context context, MusicListener musicListener) {
        Intrinsics.checkNotNullParameter(arrayList, "pictureList");
        pictures = arrayList;
        this.context = context;
        listener = musicListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Shares the test_lay row layout with MusicAdapter, so both look up iv_music, tv_music and
        // tv_artist_name by the same ids.
        View inflate = LayoutInflater.from(context).inflate(R.layout.test_lay, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(ctx).inflate(R.layo….test_lay, parent, false)");
        return new PictureViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        PictureViewHolder pictureViewHolder = (PictureViewHolder) viewHolder;
        Object obj = pictures.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "pictureList[position]");
        Track track = (Track) obj;
        ImageView imageView = (ImageView) pictureViewHolder.itemView.findViewById(R.id.iv_music);
        TextView textView = (TextView) pictureViewHolder.itemView.findViewById(R.id.tv_music);
        TextView textView2 = (TextView) pictureViewHolder.itemView.findViewById(R.id.tv_artist_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.tv_artist_name");
        // The iv_more view is cast to AppCompatButton, so test_lay must declare it with that type
        // or binding throws.
        AppCompatButton appCompatButton = (AppCompatButton) pictureViewHolder.itemView.findViewById(R.id.iv_more);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "holder.itemView.iv_more");
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(track.coverArt).placeholder(R.drawable.ic_music))
                .error(R.drawable.ic_music)).thumbnail(0.3f).listener(new NullRequestListener()).into(imageView);
        textView.setText(track.title);
        textView2.setText(track.artist);
        // Each bind creates new listeners holding the current position and track, so a recycled
        // row never keeps an earlier item.
        pictureViewHolder.itemView.setOnClickListener(new PictureClickListener(this, i, track));
        // Action 0 makes ActionClickListener use this adapter, the button and the track as the
        // popup's context source, anchor and subject.
        appCompatButton.setOnClickListener(new ActionClickListener(this, appCompatButton, track, 0));
    }

    public final class PictureViewHolder extends RecyclerView.ViewHolder {
        public PictureViewHolder(View itemView) {
            super(itemView);
        }
    }
}
