/*
 * Gives every list item the same item_margin inset on all four sides, so two neighbouring items
 * end up twice that margin apart.
 */
package app.cast.control;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacingDecoration(Context context) {
        // Read once in pixels at construction and fixed afterwards.
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int i = this.spacing;
        outRect.set(i, i, i, i);
    }
}
