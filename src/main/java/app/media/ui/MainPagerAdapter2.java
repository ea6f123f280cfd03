/*
 * Supplies the three music pages of a ViewPager2 host: the song list at position 0, albums at 1
 * and artists at 2.
 */
package app.media.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import albumui.MusicAlbumFragment;
import albumui.MusicArtistFragment;
import albumui.MusicListFragment;

public final class MainPagerAdapter2 extends FragmentStateAdapter {
  public MainPagerAdapter2(FragmentManager fm, Lifecycle lifecycle) {
    super(fm, lifecycle);
  }

  @Override public int getItemCount() {
    // Must stay in step with the cases of createFragment; a position beyond them would show a
    // blank Fragment.
    return 3;
  }

  @Override
  public Fragment createFragment(int position) {
    Fragment nextFragment;
    switch (position) {
      case 0:
        nextFragment = new MusicListFragment();
        break;
      case 1:
        nextFragment = new MusicAlbumFragment();
        break;
      case 2:
        nextFragment = new MusicArtistFragment();
        break;
      default:
        nextFragment = new Fragment();
        break;
    }
    return nextFragment;
  }
}
