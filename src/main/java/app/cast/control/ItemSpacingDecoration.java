package app.cast.control;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.p0_2;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class ItemSpacingDecoration extends p0_2 {
    public final int spacing;

    public ItemSpacingDecoration(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public final void a(Rect outRect, View view) {
        int i = this.spacing;
        // The same item_margin inset on every side, so neighbouring items end up two margins
        // apart.
        outRect.set(i, i, i, i);
    }
}
