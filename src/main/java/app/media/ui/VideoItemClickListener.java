/*
 * Click handler a VideoAdapter creates for images of items whose type is not MP4; it passes the
 * holder, its bind-time position, the adapter's list as read at click time and the item on to the
 * adapter's PictureClickListener.
 */
package app.media.ui;

import android.view.View;

import app.media.MediaItem;
import app.media.MediaViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItemClickListener implements View.OnClickListener {
  public final VideoAdapter adapter;
  public final MediaViewHolder holder;
  public final int position;
  public final MediaItem item;

  public VideoItemClickListener(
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
    int index = this.position;
    MediaItem clicked = this.item;
    // Fail fast with an exception if the adapter or holder was passed in as null.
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
