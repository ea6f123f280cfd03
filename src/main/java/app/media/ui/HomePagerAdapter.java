/*
 * Supplies the two pages of a ViewPager2 host: the all-videos list at position 0 and the video
 * albums at position 1.
 */
package app.media.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import albumui.AllVideoFragment;
import albumui.VideoAlbumFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {
  public HomePagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
    super(fm, lifecycle);
  }

  @Override public int getItemCount() {
    // Must match the cases in createFragment; any other position falls back to an empty Fragment.
    return 2;
  }

  @Override
  public Fragment createFragment(int position) {
    Fragment nextFragment;
    switch (position) {
      case 0:
        nextFragment = new AllVideoFragment();
        break;
      case 1:
        nextFragment = new VideoAlbumFragment();
        break;
      default:
        nextFragment = new Fragment();
        break;
    }
    return nextFragment;
  }
}
