/*
 * A RecyclerView that lays items out in a grid and picks the number of columns from its own
 * measured width. The constructor reads a column width in pixels from the XML attributes and
 * installs a GridLayoutManager with one span. Each measure pass then resets the span count from
 * that width.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitRecyclerView extends RecyclerView {
    public final GridLayoutManager gridLayoutManager;
    public int columnWidth = -1;

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get column width from XML
        if (attrs != null) {
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // When the attribute is absent this yields -1, which keeps the grid at its initial
            // single span.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0) {
            // Integer division drops the partial column, so a measured width of 1080 px with a 300
            // px column width gives 3 spans. A view narrower than one column still gets 1 span.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }
}
