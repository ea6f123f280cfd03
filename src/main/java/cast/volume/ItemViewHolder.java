/*
 * Wraps a row view for a RecyclerView adapter without adding state or binding logic.
 */
package cast.volume;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public ItemViewHolder(android.view.View view) {
    super(view);
  }
}
