/*
 * Two-page ViewPager2 adapter: page 0 is a MainFragment and page 1 a CastingFragment, each built
 * new when the pager asks for it.
 */
package app.media.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import albumui.CastingFragment;
import app.billing.MainFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int i) {
        if (i == 0) {
            return new MainFragment();
        }
        // Any index other than 0 or 1 gets an empty Fragment, although getItemCount limits the
        // pager to those two.
        if (i != 1) {
            return new Fragment();
        }
        return new CastingFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
