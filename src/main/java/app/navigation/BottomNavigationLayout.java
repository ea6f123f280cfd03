/*
 * Lays out navigation items in one horizontal row. onMeasure computes a width per child into
 * itemWidths, measures each visible child at exactly that width and the full height, and reports
 * the sum as its own width; onLayout then places visible children edge to edge in that order. In
 * shifting mode with horizontal translation enabled the selected item gets a wider slot; otherwise
 * items share the width equally. Pixels left over from integer division go one each to the first
 * visible children.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import ui.menu.o_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import views.ViewLayoutSupport;
import views.ViewSupport;

import s9.BottomNavigationBase;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class BottomNavigationLayout extends BottomNavigationBase {
    public final int maxItemWidth;
    public final int minItemWidth;
    public final int maxActiveItemWidth;
    public final int minActiveItemWidth;
    public final ArrayList itemWidths;
    public boolean horizontalTranslationEnabled;

    public BottomNavigationLayout(Context context) {
        super(context);
        this.itemWidths = new ArrayList();
        // Wraps content in both directions and centres itself in a FrameLayout parent, gravity 17
        // being CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        Resources resources = getResources();
        this.maxItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.maxActiveItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.minActiveItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int offset = 0;
        int childCount = getChildCount();
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < childCount; i = i + 1) {
            View child = getChildAt(i);
            // Gone children, visibility 8, take no space and do not move the offset.
            if (child.getVisibility() != 8) {
                WeakHashMap viewMap = ViewSupport.viewMap;
                // Right-to-left layouts place children from the right edge
                if (ViewLayoutSupport.getLayoutDirection(this) == 1) {
                    int end = width - offset;
                    child.layout(end - child.getMeasuredWidth(), 0, end, height);
                } else {
                    child.layout(offset, 0, child.getMeasuredWidth() + offset, height);
                }
                offset += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int i = 0;
        o_2 rc = this.getMenu();
        int mode = MeasureSpec.getSize(widthMeasureSpec);
        int _extraCount = rc.l().size();
        int _childCount = this.getChildCount();
        int mode2 = this.getLabelVisibilityMode();
        boolean isShifting;
        this.itemWidths.clear();
        int pandemonium = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so every child gets the full available height.
        int buildAxis = MeasureSpec.makeMeasureSpec(pandemonium, 1073741824);
        // Shifting applies when label mode is -1 and the menu has more than three items, or when
        // the mode is 0.
        if (mode2 == -1 ? _extraCount > 3 : mode2 == 0) {
            isShifting = true;
        } else {
            isShifting = false;
        }
        if (isShifting && this.horizontalTranslationEnabled) {
            // The selected item gets a wider slot, the rest share the remaining width
            View spot = this.getChildAt(this.getSelectedItemPosition());
            int wim = this.minActiveItemWidth;
            if (spot.getVisibility() != 8) {
                // Measured AT_MOST the active maximum to learn its preferred width, which is then
                // kept between the active minimum and maximum.
                spot.measure(MeasureSpec.makeMeasureSpec(this.maxActiveItemWidth, Integer.MIN_VALUE), buildAxis);
                wim = Math.max(wim, spot.getMeasuredWidth());
            }
            int _count = _extraCount - (spot.getVisibility() != 8 ? 1 : 0);
            // Example with width 400, four items, a visible selected child wanting 120, min item
            // 56, max item 96 and max active 168: actWidth is min(400 - 168, 120) = 120, inWidth
            // is min(280 / 3, 96) = 93, and 400 - 120 - 279 leaves 1 spare pixel.
            int actWidth = Math.min(mode - (this.minItemWidth * _count), Math.min(wim, this.maxActiveItemWidth));
            int inWidth = Math.min((mode - actWidth) / (_count == 0 ? 1 : _count), this.maxItemWidth);
            int atkRem = mode - actWidth - (_count * inWidth);
            for (int bastion = 0; bastion < _childCount; bastion = bastion + 1) {
                int fodder = 0;
                // Gone children still get an entry of 0 so itemWidths stays indexed by child
                // position.
                if (this.getChildAt(bastion).getVisibility() != 8) {
                    if (bastion == this.getSelectedItemPosition()) {
                        fodder = actWidth;
                    } else {
                        fodder = inWidth;
                    }
                    if (atkRem > 0) {
                        fodder = fodder + 1;
                        atkRem = atkRem - 1;
                    }
                }
                this.itemWidths.add(Integer.valueOf(fodder));
            }
        } else {
            // Example: 400 pixels over 3 items gives 133 each with 1 pixel left for the first
            // visible child, unless maxActiveItemWidth is smaller than 133.
            int defWidth = Math.min(mode / (_extraCount == 0 ? 1 : _extraCount), this.maxActiveItemWidth);
            int defRem = mode - (_extraCount * defWidth);
            for (int index = 0; index < _childCount; index = index + 1) {
                int itemWidth = 0;
                if (this.getChildAt(index).getVisibility() != 8) {
                    itemWidth = defWidth;
                    if (defRem > 0) {
                        itemWidth = itemWidth + 1;
                        defRem = defRem - 1;
                    }
                }
                this.itemWidths.add(Integer.valueOf(itemWidth));
            }
        }
        int width = 0;
        while (i < _childCount) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                int itemMeasureSpec = (Integer) this.itemWidths.get(i);
                child.measure(MeasureSpec.makeMeasureSpec(itemMeasureSpec, 1073741824), buildAxis);
                child.getLayoutParams().width = child.getMeasuredWidth();
                width = width + child.getMeasuredWidth();
            }
            i = i + 1;
        }
        // Height is the spec size whatever its mode; width is the sum of measured child widths,
        // which can be less than the available width when item maximums cap them.
        this.setMeasuredDimension(width, pandemonium);
    }

    /**
     * Only stores the flag, which the next onMeasure reads; nothing here requests a new layout.
     */
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.horizontalTranslationEnabled = enabled;
    }
}
