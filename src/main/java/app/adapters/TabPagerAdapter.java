/*
 * Backs a ViewPager2 with fragments added in order through addFragment, which also records a title
 * at the same index. Page count and page lookup both read the fragments list directly.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Stored from the constructor but changes no behaviour: each switch does the same thing for 0
     * and for any other value.
     */
    public final int mode;
    public final ArrayList fragments;
    public final ArrayList titles;

    public TabPagerAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle, int mode2) {
        super(supportFragmentManager, lifecycle);
        this.mode = mode2;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final Fragment createFragment(int i) {
        ArrayList arrayList = this.fragments;
        switch (this.mode) {
            case 0:
                // Returns the stored instance for position i; an index past the added fragments
                // throws IndexOutOfBoundsException.
                return (Fragment) arrayList.get(i);
            default:
                return (Fragment) arrayList.get(i);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.fragments;
        switch (this.mode) {
            case 0:
                return arrayList.size();
            default:
                return arrayList.size();
        }
    }

    public final void addFragment(Fragment fragment, String title) {
        ArrayList arrayList = this.titles;
        ArrayList arrayList2 = this.fragments;
        switch (this.mode) {
            case 0:
                arrayList2.add(fragment);
                arrayList.add(title);
                return;
            default:
                arrayList2.add(fragment);
                arrayList.add(title);
                return;
        }
    }
}
