/*
 * Runs a three-page walkthrough in a ViewPager2. Each page takes its title, image and description
 * from three parallel lists. A CircleIndicator3 follows the current page. A page-change callback
 * rewrites the main button's text and click handler, and shows or hides the back and forward
 * arrows, depending on whether the first, last or a middle page is selected. goToNextPage moves
 * the pager forward by one. View lookups use the same per-id cache as the other screens.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.controller;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import app.lifecycle.LifecycleCallbacks;

import app.cast.controls.ControlClickListener;
import app.cast.controls.ControllerClickListener;
import app.cast.controls.MenuClickListener;
import app.cast.controls.PlaybackClickListener;

import app.clicks.ClickRouter;
import app.clicks.ControlClickHandler;
import app.clicks.PageAdapter;

import app.ui.listeners.ViewClickListener;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.collections.CollectionsKt;

import logging.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator3;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class HowToUseActivity extends AppCompatActivity implements LifecycleCallbacks {
    public static final int DEFAULT_VALUE = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap();


    /**
     * Returns the cached view for the id, or else finds it through the AppCompat delegate and
     * stores it. Ids that are not found return null and are looked up again on every call.
     */
    public View findCachedViewById(int _$_findCacheId) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(_$_findCacheId);
        if (view == null) {
            view = getDelegate().findViewById(_$_findCacheId);
            if (view != null) {
                map.put(_$_findCacheId, view);
            } else {
                view = null;
            }
        }
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        setSupportActionBar((MaterialToolbar) findCachedViewById(R.id.t_how_to_use));
        ((MaterialToolbar) findCachedViewById(R.id.t_how_to_use)).setNavigationOnClickListener(new PlaybackClickListener(this, 3));
        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.toolbar_col));
        // The three lists are read together by page index, so they must keep the same length. Page
        // 0 gets string one, image ic_3 and description how_to_use_1.
        List<String> listOfString = new ArrayList<>();
        listOfString.add(getString(R.string.one));
        listOfString.add(getString(R.string.two));
        listOfString.add(getString(R.string.three));
        List<Integer> images1 = CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_3), Integer.valueOf(R.drawable.ic_2), Integer.valueOf(R.drawable.ic_1));
        // The third description joins how_to_use_3, how_to_use_4 and how_to_use_5 with no
        // separator, so page three shows one combined string.
        List<String> descriptions1 = CollectionsKt.listOf(getString(R.string.how_to_use_1), getString(R.string.how_to_use_2), getString(R.string.how_to_use_3) + getString(R.string.how_to_use_4) + getString(R.string.how_to_use_5));
        ((ViewPager2) findCachedViewById(R.id.view_pager)).setAdapter(new PageAdapter(listOfString, images1, descriptions1));
        ((ViewPager2) findCachedViewById(R.id.view_pager)).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Looked up with plain findViewById rather than the cache, and used only here.
        CircleIndicator3 circleIndicator = (CircleIndicator3) findViewById(R.id.indicator);
        circleIndicator.setViewPager((ViewPager2) findCachedViewById(R.id.view_pager));
        // The count 3 matches the number of pages in the lists above.
        circleIndicator.createIndicators(3, 0);
        ((AppCompatButton) findCachedViewById(R.id.btn_nxt)).setOnClickListener(new ClickRouter(this, 3));
        ((ImageButton) findCachedViewById(R.id.navigate_back)).setOnClickListener(new ControlClickHandler(this, 4));
        ((ImageButton) findCachedViewById(R.id.navigate_forwd)).setOnClickListener(new ViewClickListener(this, 3));
        ViewPager2 viewPager = (ViewPager2) findCachedViewById(R.id.view_pager);
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int i) {
                Logger2.INSTANCE.log("onPageScrollStateChanged val: " + i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Logger2.INSTANCE.log(String.valueOf(i));
                if (i == 0) {
                    ((AppCompatButton) findCachedViewById(R.id.btn_nxt)).setText(getString(R.string.next));
                    ((AppCompatButton) findCachedViewById(R.id.btn_nxt)).setOnClickListener(
                            new MenuClickListener(HowToUseActivity.this, 3));
                    ((ImageButton) findCachedViewById(R.id.navigate_forwd)).setVisibility(View.VISIBLE);
                    ((ImageButton) findCachedViewById(R.id.navigate_back)).setVisibility(View.GONE);
                    return;
                }
                // The last page is found through images1.size(), so adding a page means extending
                // all three lists and the indicator count.
                if (i == images1.size() - 1) {
                    ((ImageButton) findCachedViewById(R.id.navigate_forwd)).setVisibility(View.GONE);
                    ((ImageButton) findCachedViewById(R.id.navigate_back)).setVisibility(View.VISIBLE);
                    ((AppCompatButton) findCachedViewById(R.id.btn_nxt)).setText(getString(R.string.done));
                    ((AppCompatButton) findCachedViewById(R.id.btn_nxt)).setOnClickListener(
                            new ControlClickListener(HowToUseActivity.this, 3));
                } else {
                    ((AppCompatButton) findCachedViewById(R.id.btn_nxt)).setText(getString(R.string.next));
                    ((AppCompatButton) findCachedViewById(R.id.btn_nxt)).setOnClickListener(
                            new ControllerClickListener(HowToUseActivity.this, 2));
                    ((ImageButton) findCachedViewById(R.id.navigate_forwd)).setVisibility(View.VISIBLE);
                    ((ImageButton) findCachedViewById(R.id.navigate_back)).setVisibility(View.VISIBLE);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }


    /**
     * Moves one page past the current item with the default smooth scroll. The resulting selection
     * runs onPageSelected, which updates the button and arrows.
     */
    public final void goToNextPage() {
        ((ViewPager2) findCachedViewById(R.id.view_pager)).setCurrentItem(((ViewPager2) findCachedViewById(R.id.view_pager)).getCurrentItem() + 1);
    }
}
