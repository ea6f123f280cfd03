/*
 * Serves two different RecyclerView lists from one adapter, and which constructor runs decides
 * which one. The track constructor sets mode 0 and shows Track rows with cover art, title, artist,
 * a row click handler and a popup-menu button. The route constructor sets mode 1 and shows one
 * route name per row. Every override switches on mode, so the element type that onBindViewHolder
 * casts to must match the list handed to the constructor, and the holder type must match what
 * onCreateViewHolder built for that mode.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import bitmaps.ScaleStrategy;
import bitmaps.ScaleTransformation;

import app.cast.control.TrackListener;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

import logging.Logger2;
import logging.LoggerHolder;

import requests.RequestOptionsBase;

import cast.volume.ItemViewHolder;
import cast.volume.LabelHolder;
import cast.volume.RouteSelectListener;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public final class MusicAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction: 0 from the track constructor, 1 from the route constructor; every
     * switch treats any value other than 0 as the route list.
     */
    public final int mode;
    /**
     * In mode 0 each element is a Track, in mode 1 a LabelHolder; the list is stored by reference,
     * not copied.
     */
    public final ArrayList tracks;
    public final Context context;
    /**
     * Typed as Object because it holds the TrackListener in mode 0 but the name String in mode 1.
     */
    public final Object listener;
    /**
     * Holds the TrackMenuListener in mode 0 and the RouteSelectListener in mode 1.
     */
    public final Object popupListener;

    /**
     * Only the two listeners are null-checked here, so tracks and context are taken as given.
     */
    public MusicAdapter(ArrayList tracks, Context context, TrackListener listener, TrackMenuListener popupListener) {
        mode = 0;
        KotlinIntrinsics.checkParameter(listener, "listenToClick");
        KotlinIntrinsics.checkParameter(popupListener, "popupClicked");
        this.tracks = tracks;
        this.context = context;
        this.listener = listener;
        this.popupListener = popupListener;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return this.tracks.size();
            default:
                return this.tracks.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (mode) {
            case 0: {
                TrackViewHolder holder2 = (TrackViewHolder) holder;
                KotlinIntrinsics.checkParameter(holder2, "holder");
                // The element at the bound position must be a Track in this mode, or the cast
                // below throws ClassCastException.
                Object item = this.tracks.get(i);
                KotlinIntrinsics.checkNotNullExpressionValue(item, "get(...)");
                Track music = (Track) item;
                View view = holder2.itemView;
                ImageView musicImage = (ImageView) view.findViewById(R.id.iv_music);
                AppCompatButton btnMore = (AppCompatButton) view.findViewById(R.id.iv_more);
                TextView musicTitle = (TextView) view.findViewById(R.id.tv_music);
                View viewFindViewById = view.findViewById(R.id.tv_artist_name);
                KotlinIntrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                TextView musicArtist = (TextView) viewFindViewById;
                Context context = this.context;
                // Starts an image request for the track's cover art from the adapter's context;
                // the chain below scales it with ScaleStrategy.FIT, sets ic_music as the fallback
                // drawable and ends with musicImage.
                RequestOptionsBase options = com.bumptech.glide.b_2.c(context).b(context).j(music.getCoverArt());
                options.getClass();
                ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) options.scaleTransform(ScaleStrategy.FIT, new ScaleTransformation(), true))
                        .fallback(R.drawable.ic_music)).z(musicImage);
                musicTitle.setText(music.getTitle());
                musicArtist.setText(music.getArtist());
                // The listener captures this adapter, the position i and the track as they are at
                // bind time.
                view.setOnClickListener(new ClickDispatcher(this, i, music, 0));
                // Kind 0 makes PopupMenuClickListener treat its owner as a MusicAdapter when the
                // more button is tapped.
                btnMore.setOnClickListener(new PopupMenuClickListener(this, btnMore, music, i, 0));
                return;
            }
            default: {
                ItemViewHolder holder3 = (ItemViewHolder) holder;
                KotlinIntrinsics.checkParameter(holder3, "holder");
                Object item2 = this.tracks.get(i);
                KotlinIntrinsics.checkNotNullExpressionValue(item2, "get(...)");
                // In mode 1 the element must be a LabelHolder, and its label becomes the text of
                // the route-name view.
                LabelHolder labelHolder = (LabelHolder) item2;
                Logger2 logger = LoggerHolder.INSTANCE;
                String str = labelHolder.label;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger2.log(objArr);
                View view2 = holder3.itemView;
                ((TextView) view2.findViewById(R.id.mr_chooser_route_name)).setText(str);
                ((TextView) view2.findViewById(R.id.mr_chooser_route_name)).setOnClickListener(new com.google.android.material.datepicker.l_2(this, 8));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (mode) {
            case 0:
                KotlinIntrinsics.checkParameter(parent, "parent");
                View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.test_lay, parent, false);
                KotlinIntrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
                return new TrackViewHolder(viewInflate);
            default:
                KotlinIntrinsics.checkParameter(parent, "parent");
                View viewInflate2 = LayoutInflater.from(this.context).inflate(R.layout.random_layout, parent, false);
                KotlinIntrinsics.checkNotNullExpressionValue(viewInflate2, "inflate(...)");
                return new ItemViewHolder(viewInflate2);
        }
    }

    /**
     * Sets mode 1 and, unlike the track constructor, null-checks every argument; name is stored in
     * listener and onDeviceClicked in popupListener.
     */
    public MusicAdapter(ArrayList array, Context ctx, String name, RouteSelectListener onDeviceClicked) {
        mode = 1;
        KotlinIntrinsics.checkParameter(array, "array");
        KotlinIntrinsics.checkParameter(ctx, "ctx");
        KotlinIntrinsics.checkParameter(name, "name");
        KotlinIntrinsics.checkParameter(onDeviceClicked, "onDeviceClicked");
        this.tracks = array;
        this.context = ctx;
        this.listener = name;
        this.popupListener = onDeviceClicked;
    }
}
