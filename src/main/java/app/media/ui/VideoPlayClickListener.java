/*
 * Click handler for the play button of MP4 items in a VideoAdapter; a tap passes the holder, the
 * position captured at bind time, the adapter's current list and the item to the adapter's
 * PictureClickListener.
 */
package app.media.ui;

import android.view.View;

import app.media.MediaItem;
import app.media.MediaViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayClickListener implements View.OnClickListener {
  public final VideoAdapter adapter;
  public final MediaViewHolder holder;
  public final int position;
  public final MediaItem item;

  public VideoPlayClickListener(
    VideoAdapter adapter,
    MediaViewHolder holder,
    int position,
    MediaItem item
  ) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.item = item;
  }

  @Override public final void onClick(View view) {
    VideoAdapter adapter = this.adapter;
    MediaViewHolder holder = this.holder;
    // index can be stale if rows move after binding, since it is copied from the bind call rather
    // than read from the holder.
    int index = this.position;
    MediaItem clicked = this.item;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(holder, "$holder");
    adapter.listener.onPictureClicked(
      holder,
      index,
      adapter.items,
      clicked
    );
  }
}
