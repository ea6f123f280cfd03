/*
 * RecyclerView adapter for a grid of pictures and videos, where each row shows a title, a
 * center-cropped Glide thumbnail and, for MP4 items, a play button. The item list is read on every
 * count, bind and click, and can be swapped because the field is not final. Clicks go back through
 * small listener classes that call the shared PictureClickListener with the holder, the position,
 * the list and the item.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class VideoAdapter extends RecyclerView.Adapter<MediaViewHolder> {
  public final Context context;
  public final PictureClickListener listener;
  /**
   * Must be non-null when the RecyclerView asks for a count, or getItemCount throws;
   * onBindViewHolder itself tolerates null.
   */
  public ArrayList<MediaItem> items;

  public VideoAdapter(
    ArrayList<MediaItem> files,
    Context context,
    PictureClickListener listener
  ) {
    this.items = files;
    this.context = context;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    ArrayList list = this.items;
    Intrinsics.checkNotNull(list);
    return list.size();
  }

  @Override public void onBindViewHolder(MediaViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ArrayList<MediaItem> list = this.items;
    // A null list or item leaves the title and the image request null instead of failing.
    MediaItem item = list != null ? list.get(position) : null;
    String name = item != null ? item.picturName : null;
    holder.title.setText(name);
    Glide.with(this.context)
        .load(item != null ? item.picturePath : null)
        .apply(new RequestOptions().centerCrop())
        .into(holder.image);
    ImageView imageView = holder.image;
    // Name built from the position, e.g. 3_image, so a shared-element transition can find the same
    // view.
    String imageName = position + "_image";
    ViewCompat.setTransitionName(imageView, imageName);
    String type = item != null ? item.type : null;
    // With a null type the play button is hidden.
    if (type != null) {
      String normalizedType = item.type;
      Intrinsics.checkNotNullExpressionValue(normalizedType, "image.type");
      Locale defaultLocale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
      // Lower-cases with the default locale so a type such as VIDEO/MP4 still matches the
      // substring check below.
      String lower = normalizedType.toLowerCase(defaultLocale);
      Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
      if (StringsKt.contains(lower, "video/mp4", false)) {
        holder.playButton.setVisibility(View.VISIBLE);
        holder.playButton.setOnClickListener(
            new VideoPlayClickListener(this, holder, position, item)
        );
      } else {
        holder.playButton.setVisibility(View.GONE);
        holder.image.setOnClickListener(new VideoItemClickListener(this, holder, position, item));
      }
    } else {
      holder.playButton.setVisibility(View.GONE);
    }
    // Set last, so whichever branch ran above, a tap on the image reaches the listener through
    // ItemClickListener.
    holder.image.setOnClickListener(new ItemClickListener(this, holder, position, item));
  }

  @Override public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "container");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row view itself.
    View view = inflater.inflate(R.layout.video_holder_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026r_item, container, false)");
    return new MediaViewHolder(view);
  }
}
