/*
 * Shows pages built from three parallel lists in a RecyclerView: position n shows titles[n] in the
 * number text, descriptions[n] in the description text and imageResIds[n] as the image.
 * onCreateViewHolder inflates item_page and wraps it in PageViewHolder, which resolves its three
 * views once, and onBindViewHolder fills them for each position.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import kotlin.jvm.internal.Intrinsics;

public final class PageAdapter extends RecyclerView.Adapter {
    
    public List<String> titles;
    public List<String> descriptions;
    public List<Integer> imageResIds;

    public PageAdapter(List<String> titles, List<Integer> imageResIds, List<String> descriptions) {
        this.titles = titles;
        this.imageResIds = imageResIds;
        this.descriptions = descriptions;
    }

    @Override
    public int getItemCount() {
        // The count comes from imageResIds alone, so titles and descriptions must be at least as
        // long, or get throws IndexOutOfBoundsException during binding.
        return this.imageResIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageViewHolder holdiConnexion = (PageViewHolder) holder;
        Intrinsics.checkNotNullParameter(holdiConnexion, "holder");
        holdiConnexion.descriptionView.setText(this.descriptions.get(position));
        holdiConnexion.numberView.setText(this.titles.get(position));
        // The Integer is unboxed here, so a null element throws NullPointerException.
        holdiConnexion.imageView.setImageResource(this.imageResIds.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false applies the row's layout parameters without
        // adding it; RecyclerView attaches it itself.
        View phr = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false);
        Intrinsics.checkNotNullExpressionValue(phr, "from(parent.context).inf\u2026t.item_page,parent,false)");
        return new PageViewHolder(phr);
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        
        public final ImageView imageView;
        public final TextView descriptionView;
        public final TextView numberView;

        public PageViewHolder(View view) {
            super(view);
            TextView numberText = view.findViewById(R.id.txt_number);
            // Each lookup is checked right away, so a layout without one of these ids fails when
            // the holder is created rather than when it is bound.
            Intrinsics.checkNotNullExpressionValue(numberText, "itemView.txt_number");
            this.numberView = numberText;
            TextView descriptionText = view.findViewById(R.id.txt_description);
            Intrinsics.checkNotNullExpressionValue(descriptionText, "itemView.txt_description");
            this.descriptionView = descriptionText;
            ImageView imageView = view.findViewById(R.id.img_main);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.img_main");
            this.imageView = imageView;
        }
    }
}
