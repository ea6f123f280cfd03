/*
 * Caches the number text, the description text and the main image of one page row, looked up once
 * when the holder is made.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.KotlinIntrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView numberView;

    public PageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.txt_number);
        // Each lookup is checked to be non-null right away, so a layout without one of these ids
        // fails when the holder is built rather than later at bind time.
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.numberView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.txt_description);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.descriptionView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.img_main);
        KotlinIntrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.imageView = (ImageView) findViewById3;
    }
}
