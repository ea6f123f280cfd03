/*
 * Supplies NavigationBarItemView with the bottom-navigation item layout and default margin
 * resources, otherwise behaving as the base class.
 */
package app.navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class DefaultBottomNavigationMenuView extends NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public DefaultBottomNavigationMenuView(Context context) {
        super(context);
    }
}
