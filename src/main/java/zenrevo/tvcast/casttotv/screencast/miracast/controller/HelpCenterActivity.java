/*
 * Shows the help screen: a toolbar with a navigation handler and a RecyclerView listing the FAQ
 * entries from FaqData.items through FaqAdapter. All view lookups go through findCachedViewById,
 * which remembers each found view by id.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.controller;

import app.clicks.FaqAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.LifecycleCallbacks;

import app.cast.controls.WifiClickListener;

import com.google.android.material.appbar.MaterialToolbar;

import faq.FaqData;

import model.FaqItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class HelpCenterActivity extends AppCompatActivity implements LifecycleCallbacks {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled lazily by findCachedViewById and never trimmed, so found views stay referenced for
     * the activity's lifetime.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public FaqAdapter adapter;

    /**
     * Returns the cached view for id i, or else looks it up through the AppCompat delegate and
     * caches it. A missing id returns null and is not cached, so later calls repeat the search.
     */
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            view = getDelegate().findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below, which search this layout.
        setContentView(R.layout.activity_help_center);

        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.toolbar_col));


        // The toolbar becomes the action bar first. Its navigation click then goes to
        // WifiClickListener with this activity and the code 2.
        setSupportActionBar((MaterialToolbar) findCachedViewById(R.id.toolbar_help));
        ((MaterialToolbar) findCachedViewById(R.id.toolbar_help)).setNavigationOnClickListener(new
                WifiClickListener(this, 2));

        FaqData faqData = FaqData.INSTANCE;
        List<FaqItem> i = FaqData.items;
        // The adapter takes this activity and the shared FAQ list.
        this.adapter = new FaqAdapter(this, i);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);

        ((RecyclerView) findCachedViewById(R.id.recycler_help_act)).setLayoutManager(layoutManager);
        ((RecyclerView) findCachedViewById(R.id.recycler_help_act)).setAdapter(adapter);
    }

}
