/*
 * Click handler for a video grid image that forwards the holder, the bound position, the adapter's
 * item list and the clicked item to the adapter's PictureClickListener.
 */
package app.media.ui;

import android.view.View;

import app.media.MediaItem;
import app.media.MediaViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
  public final VideoAdapter adapter;
  public final MediaViewHolder holder;
  public final int position;
  public final MediaItem item;

  public ItemClickListener(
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
    // The position is fixed at bind time, while items is read from the adapter at click time, so a
    // list swapped in after binding is the one the listener receives.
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
