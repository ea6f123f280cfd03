/*
 * Serves one of two kinds of RecyclerView list, fixed by which constructor is used, with viewType
 * recording the choice. Type 0 comes from three parallel lists and shows numbered pages with text
 * and an image resource. Type 1 comes from a list of pictureFacer media files together with the
 * host activity and a callback. The adapter loads a thumbnail for each file and adds a play button
 * for mp4 and mkv types. The same three fields hold different things in each mode, so every method
 * switches on viewType before it casts them.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import bitmap.CropTransform;
import bitmap.ScaleStrategy;

import cast.MediaCallback;
import app.cast.control.MediaViewHolder;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import app.adapters.TrackClickListener;

import request.ImageOptions;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

import text.StringUtils;

import views.ViewExtras;
import views.ViewNaming;

public final class MediaAdapter extends RecyclerView.Adapter {
    public final List items;
    public final int viewType;
    public final Object source;
    public final Object listener;

    /**
     * Media mode: items holds pictureFacer entries, source is the activity, which is later used as
     * the Context, and listener is the MediaCallback.
     */
    public MediaAdapter(ArrayList list, AppCompatActivity appCompatActivity, MediaCallback mediaCallback) {
        this.viewType = 1;
        KotlinIntrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.source = appCompatActivity;
        this.listener = mediaCallback;
    }

    @Override
    public final int getItemCount() {
        // In page mode the count comes from the image-resource list in source. The description and
        // number lists must be at least that long, or binding goes out of range.
        switch (viewType) {
            case 0:
                return ((List) source).size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0: {
                PageViewHolder holder = (PageViewHolder) viewHolder;
                KotlinIntrinsics.checkNotNullParameter(holder, "holder");
                // In page mode listener holds the description strings, items holds the number
                // labels, and source holds the drawable ids as Numbers.
                holder.descriptionView.setText((CharSequence) ((List) this.listener).get(i));
                holder.numberView.setText((CharSequence) items.get(i));
                holder.imageView.setImageResource(((Number) ((List) this.source).get(i)).intValue());
                break;
            }
            default: {
                MediaViewHolder holder = (MediaViewHolder) viewHolder;
                KotlinIntrinsics.checkNotNullParameter(holder, "holder");
                Object item = ((ArrayList) this.items).get(i);
                KotlinIntrinsics.checkNotNullExpressionValue(item, "get(...)");
                pictureFacer pictureFile = (pictureFacer) item;
                holder.titleView.setText(pictureFile.getPicturName());
                Context context = (Context) this.source;
                // Glide loads the picture path into the holder image with a crop transform, tied
                // to the activity context so the request follows its lifecycle.
                com.bumptech.glide.b_2.c(context).b(context).j(pictureFile.getPicturePath()).v(new ImageOptions().transform(ScaleStrategy.CROP, new CropTransform())).z(holder.image);
                StringBuilder sb = new StringBuilder();
                // Gives each thumbnail a name built from its position, so position 3 becomes
                // "3_image".
                sb.append(i);
                sb.append("_image");
                String sb2 = sb.toString();
                WeakHashMap weakHashMap = ViewExtras.viewMap;
                ViewNaming.setName(holder.image, sb2);
                // When the type is null, the media button is hidden.
                if (pictureFile.getType() != null) {
                    String type = pictureFile.getType();
                    KotlinIntrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    Locale locale = Locale.getDefault();
                    KotlinIntrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // The type is lowercased with the default locale before matching, so
                    // "Video/MP4" still counts as mp4; the match is a substring search, not an
                    // exact compare.
                    String lowerCase = type.toLowerCase(locale);
                    KotlinIntrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    if (StringUtils.contains(lowerCase, "video/mp4", false)) {
                        holder.mediaButton.setVisibility(0);
                        // Playable videos show the media button, and its listener carries action 0
                        // with the holder, position and file.
                        holder.mediaButton.setOnClickListener(new TrackClickListener(this, holder, i, pictureFile, 0));
                    } else {
                        String type2 = pictureFile.getType();
                        KotlinIntrinsics.checkNotNullExpressionValue(type2, "getType(...)");
                        Locale locale2 = Locale.getDefault();
                        KotlinIntrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                        String lowerCase2 = type2.toLowerCase(locale2);
                        KotlinIntrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                        // The mkv check only runs once the mp4 check has failed, and it repeats
                        // the same lowercasing of the type.
                        if (StringUtils.contains(lowerCase2, "video/mkv", false)) {
                            holder.mediaButton.setVisibility(0);
                            holder.mediaButton.setOnClickListener(new TrackClickListener(this, holder, i, pictureFile, 0));
                        } else {
                            // For any type other than mp4 or mkv, the play button is hidden.
                            holder.mediaButton.setVisibility(8);
                            holder.image.setOnClickListener(new TrackClickListener(this, holder, i, pictureFile, 1));
                        }
                    }
                } else {
                    holder.mediaButton.setVisibility(8);
                }
                holder.image.setOnClickListener(new TrackClickListener(this, holder, i, pictureFile, 2));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(viewGroup, "parent");
                // The view is inflated against the parent with attachToRoot false, so it gets the
                // parent's layout params while RecyclerView does the attaching.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_page, viewGroup, false);
                KotlinIntrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new PageViewHolder(inflate);
            default:
                KotlinIntrinsics.checkNotNullParameter(viewGroup, "container");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_holder_item, viewGroup, false);
                KotlinIntrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new MediaViewHolder(inflate2);
        }
    }

    /**
     * Page mode: items holds the number labels, source holds the image resource ids, and listener
     * holds the description texts.
     */
    public MediaAdapter(ArrayList list, List list2, List list3) {
        this.viewType = 0;
        this.items = list;
        this.source = list2;
        this.listener = list3;
    }
}
