/*
 * Builds the settings screen. It wires the toolbar and each button or row to a click listener,
 * hides the upgrade button when the stored subscription flag is true, and shows the installed
 * version name. All setup runs in one try block whose catch passes any throwable to rethrow. This
 * lets the checked exception declared by getPackageInfo leave onCreate unchanged without a throws
 * clause.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.controller;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.lifecycle.LifecycleCallbacks;

import app.billing.SettingClickListener;

import app.cast.controls.ControlClickListener;
import app.cast.controls.ControllerClickListener;
import app.cast.controls.MenuClickListener;
import app.cast.controls.PlaybackClickListener;

import app.clicks.ClickRouter;
import app.clicks.ControlClickHandler;

import app.ui.listeners.ViewClickListener;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

public final class SettingActivity extends AppCompatActivity implements LifecycleCallbacks {
    public static final int DEFAULT_VALUE = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Returns the cached view for id i, or else finds it through the AppCompat delegate and caches
     * it. A missing id returns null and is not cached.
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
    @SuppressLint("SetTextI18n")

    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setting);
            setSupportActionBar((MaterialToolbar) findCachedViewById(R.id.t_settings));
            // The key comes from a string resource. A missing preference reads as false, which
            // leaves the upgrade button visible.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String keyResID = getString(R.string.PREF_IS_SUBSCRIBED);
            if (prefs.getBoolean(keyResID, false)) {
                ((AppCompatButton) findCachedViewById(R.id.btn_upgrade)).setVisibility(View.GONE);
            }
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.toolbar_col));




            ((MaterialToolbar) findCachedViewById(R.id.t_settings)).setNavigationOnClickListener(new SettingClickListener(this, 0));
            ((AppCompatButton) findCachedViewById(R.id.btn_how_to_setting)).setOnClickListener(new PlaybackClickListener(this, 5));
            ((AppCompatButton) findCachedViewById(R.id.btn_help_settings)).setOnClickListener(new ClickRouter(this, 5));
            (findCachedViewById(R.id.rate_us)).setOnClickListener(new ControlClickHandler(this, 6));
            (findCachedViewById(R.id.feedback)).setOnClickListener(new ViewClickListener(this, 4));
            (findCachedViewById(R.id.share)).setOnClickListener(new MenuClickListener(this, 4));
            (findCachedViewById(R.id.privacy)).setOnClickListener(new ControlClickListener(this, 4));
            (findCachedViewById(R.id.btn_upgrade)).setOnClickListener(new ControllerClickListener(this, 3));
            (findCachedViewById(R.id.term_cond)).setOnClickListener(new SettingClickListener(this, 1));

           PackageManager manager = getPackageManager();
            // Flags of 0 ask for no extra package details. The checked exception this call
            // declares goes to the catch below.
            PackageInfo packageInfo = manager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            ((AppCompatButton) findCachedViewById(R.id.version)).setText(getString(R.string.version_inf) + ' ' + (versionName));
        } catch (Throwable throwable) {
            // Writing throw here tells Java that the method ends. rethrow itself always throws, so
            // nothing is ever returned.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check at run time and the original throwable leaves
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
