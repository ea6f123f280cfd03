/*
 * Supplies fragments for a ViewPager2, picked by pageType: 0 gives three music pages and any other
 * value two video pages. createFragment and getItemCount switch on the same value, so the reported
 * page count always matches the positions createFragment maps to real fragments.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.casting.AllVideosFragment;
import app.casting.MusicAlbumFragment;
import app.casting.MusicArtistFragment;
import app.casting.MusicListFragment;
import app.casting.VideoAlbumFragment;

public final class TabPagerAdapter2 extends FragmentStateAdapter {
    public final int pageType;

    public TabPagerAdapter2(FragmentManager fragmentManager, Lifecycle lifecycle, int pageType) {
        super(fragmentManager, lifecycle);
        this.pageType = pageType;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (pageType) {
            case 0 -> {
                // Position 0 gives MusicListFragment, 1 MusicAlbumFragment, 2 MusicArtistFragment;
                // the plain Fragment fallback lies outside the 3 pages getItemCount reports.
                return (Fragment)(position != 0 ? (position != 1 ? (position != 2 ? new Fragment() : new MusicArtistFragment()) : new MusicAlbumFragment()) : new MusicListFragment());
            }
            default -> {
                return (Fragment)(position != 0 ? (position != 1 ? new Fragment() : new VideoAlbumFragment()) : new AllVideosFragment());
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (pageType) {
            case 0 -> {
                return 3;
            }
            default -> {
                return 2;
            }
        }
    }
}
