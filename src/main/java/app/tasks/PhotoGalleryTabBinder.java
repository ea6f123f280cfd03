/*
 * Configures each tab of the photo gallery's TabLayout as TabLayoutMediator attaches it. The first
 * object is the pager adapter that supplies titles, and the second is the PhotoGallery activity
 * that holds the pager.
 */
package app.tasks;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.media.ui.FragmentTabAdapter;
import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

public final class PhotoGalleryTabBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object first;
    public final Object second;

    public PhotoGalleryTabBinder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        FragmentTabAdapter adapter = (FragmentTabAdapter) this.first;
        PhotoGallery gallery = (PhotoGallery) this.second;
        Intrinsics.checkNotNullParameter(adapter, "$imageViewPagerAdapter");
        Intrinsics.checkNotNullParameter(gallery, "this$0");
        // The title is taken from the adapter's titles at the tab's position, so titles needs an
        // entry for every page. The pager is then smooth-scrolled to that position, and because
        // this runs once per tab, the pager ends on the last configured tab.
        tab.setText(adapter.titles.get(position));
        ((ViewPager2) gallery.findViewById(R.id.vp_main_photo)).setCurrentItem(tab.getPosition(), true);
    }
}
