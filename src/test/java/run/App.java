/*
 * Plays both the Android system and the user for an app running under Robolectric. start resets
 * per-process statics, fakes Wi-Fi, external storage and the MediaStore, launches an activity and
 * runs the clock; each step then parses one command, acts on the topmost window, lets settle run
 * the looper clock and prints a report. The Entry stack is the state everything shares:
 * startActivity, remove, pause, stop and resume keep lifecycle calls in Android's order, while
 * pump turns the starts, stops and finishes Robolectric recorded into those calls. Steps a user
 * could not do raise StepFailed; any other throwable is kept as a crash that the next assertion
 * reports.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import mediastore.MediaStoreProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does for the app what Android does, under Robolectric (the host). It launches an activity, starts the
 * activities and services the app asks for as the system would (a stack of activities; finish pops, results go back),
 * runs the main looper's clock on, answers runtime-permission requests as the user's steps say, performs the user's
 * steps and prints the screen after each. Used by {@link AppRunner} (mvn test -Dtest=AppRunner -Dsteps=...) and by
 * tests. Call it on the test's main thread inside a Robolectric test. See {@link #USAGE}.
 */
public final class App {

    /**
     * Printed by do_ as part of the failure message when the step word is unknown.
     */
    public static final String USAGE = String.join("\n",
            "mvn -q test -Dtest=AppRunner -Dsteps=\"STEPS\" [-Dactivity=CLASS] [-Dwifi=127.0.0.1|off] [-Dtv=\"Living Room TV\"]",
            "    [-Dmedia=FOLDER] [-Dpictures=DIR|off] [-Dsettle=MS] [-Dstartup=MS] [-Dlog=app|all|none]",
            "Steps, separated by commas (or, without commas, each unquoted step word starts a step); quote text",
            "with spaces, e.g. -Dsteps=\"back, tab 1, tap btn_photo, allow, dialog 'Go Settings'\":",
            "  tap ID|TEXT            tap the view with this id name (or this text) in the top window",
            "  menu ID|TITLE          choose an item of the open popup menu, else of the activity's options menu",
            "  row LIST N [ID]        tap row N (from 0) of the list (RecyclerView/ListView) with id LIST [its child ID]",
            "  tab N|TEXT|ID          choose a tab of the TabLayout, else an item of the bottom navigation",
            "  dialog positive|negative|neutral|TEXT   press a button of the top dialog",
            "  seek ID VALUE          drag a SeekBar to VALUE (a RatingBar to VALUE stars)",
            "  type ID TEXT           put TEXT into the EditText ID",
            "  back                   press back (closes a popup or dialog, else the top activity gets it)",
            "  wait MS                let MS milliseconds of the main looper's clock pass",
            "  allow | deny           answer the runtime-permission dialog",
            "  open CLASS             open an activity by name, as Android opens a named one (simple or full name)",
            "  service CLASS          start a service as the host would",
            "  wifi on|off            the user switches the phone's Wi-Fi on (the -Dwifi address) or off",
            "Every step is followed by -Dsettle ms (default 1000) of clock; the launch by -Dstartup ms (default 3000).",
            "Host: -Dwifi address of this machine's Wi-Fi (default 127.0.0.1, off = no Wi-Fi); -Dtv names a TV on",
            "the network (the Cast stand-in reads System property cast.tv); -Dmedia is the device's external storage",
            "(the MediaStore stand-in answers from it; default: an empty folder). PNGs go to -Dpictures (default",
            "target/screens) where Robolectric's native graphics load (x86_64 Linux/Windows, macOS).");

    /**
     * The words parseSteps splits on; each one needs a matching case in do_, or it parses fine but
     * then fails as an unknown step.
     */
    private static final List<String> WORDS = Arrays.asList("tap", "menu", "row", "tab", "dialog", "seek", "type",
            "back", "wait", "allow", "deny", "open", "service", "wifi");
    /**
     * Tags dropped from the log in the default "app" mode by wanted; the "all" mode keeps them and
     * "none" drops every line.
     */
    private static final Set<String> NOISE_TAGS = new HashSet<>(Arrays.asList("View", "ViewRootImpl", "Choreographer",
            "InputEventReceiver", "PhoneWindow", "OpenGLRenderer", "ActivityThread", "WindowManager", "Typeface",
            "ResourcesManager", "AssetManager", "ApplicationPackageManager", "StrictMode", "ViewConfiguration",
            "InsetsController", "ImeTracker", "InputMethodManager", "CompatChangeReporter", "ContextImpl",
            "HardwareRenderer", "ThreadedRenderer", "ResourceType", "Resources", "FontsContract", "SystemFonts",
            "ImeFocusController", "InsetsSourceConsumer", "AppCompatDelegate", "Looper", "DisplayManager", "ViewGroup",
            "LifecycleMonitor", "WindowOnBackDispatcher", "ActivityLifecycleMonitor"));
    /**
     * Ids of window, action bar, dialog and bottom-sheet containers that describe and ids leave
     * out, compared after any "android:" prefix is removed.
     */
    private static final Set<String> LAYOUT_IDS = new HashSet<>(Arrays.asList("action_bar_root", "content",
            "decor_content_parent", "action_bar_container", "action_mode_bar_stub", "parentPanel", "topPanel",
            "title_template", "contentPanel", "scrollView", "customPanel", "custom", "buttonPanel", "spacer",
            "textSpacerNoButtons", "textSpacerNoTitle", "titleDividerNoCustom", "statusBarBackground",
            "navigationBarBackground", "coordinator", "container", "touch_outside", "design_bottom_sheet",
            "scrollIndicatorUp", "scrollIndicatorDown", "android:content", "android:statusBarBackground",
            "android:navigationBarBackground"));

    /** This machine's host as the device sees it. */
    public static final class Host {
        /**
         * The defaults match the -D defaults; out starts null, and println prints nothing until
         * print or fromSystemProperties sets a stream.
         */
        public String wifi = "127.0.0.1";
        public String tv;
        public File media;
        public File pictures = new File("target/screens");
        public long settleMs = 1000, startupMs = 3000;
        public PrintStream out;
        public String log = "app";

        public Host wifi(String address) { wifi = address; return this; }
        public Host tv(String name) { tv = name; return this; }
        public Host media(File folder) { media = folder; return this; }
        public Host pictures(File dir) { pictures = dir; return this; }
        public Host settle(long ms) { settleMs = ms; return this; }
        public Host startup(long ms) { startupMs = ms; return this; }
        public Host print(PrintStream stream) { out = stream; return this; }

        /** The -D settings of {@link AppRunner}. */
        public static Host fromSystemProperties() {
            Host h = new Host();
            // "off" passes through unchanged, and wifi() then switches Wi-Fi off instead of
            // parsing an address.
            h.wifi = System.getProperty("wifi", h.wifi);
            h.tv = blankToNull(System.getProperty("tv"));
            String media = blankToNull(System.getProperty("media"));
            h.media = media == null ? null : new File(media);
            String pictures = System.getProperty("pictures", "target/screens");
            // "off" leaves pictures null, so pictures() is false and no PNG is written.
            h.pictures = pictures.equals("off") ? null : new File(pictures);
            // A value that is not a number throws NumberFormatException before anything starts.
            h.settleMs = Long.parseLong(System.getProperty("settle", "1000"));
            h.startupMs = Long.parseLong(System.getProperty("startup", "3000"));
            h.log = System.getProperty("log", "app");
            h.out = System.out;
            return h;
        }
    }

    /**
     * One slot of the task stack: either an app activity with its controller, or an external
     * screen (another app, or the permission dialog when permission is also set) that has no
     * controller or activity. caller is the activity that receives results and permission answers;
     * paused and stopped record lifecycle so pause, stop and resume do not repeat a call.
     */
    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        Activity caller;
        boolean external, permission, paused, stopped;
    }

    private final Host host;
    private final Application app;
    private final String pkg;
    /**
     * Bottom to top; top() is the last entry, and the last entry is what back and menus act on.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Keyed by class name in creation order, which is the order report lists the running services
     * in.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Lines gathered between reports; each report prints and clears them.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final List<String> toasts = new ArrayList<>();
    /**
     * Synchronized because the default uncaught-exception handler adds to it from background
     * threads while the test thread reads it.
     */
    private final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counted denials per permission; at 2 a request is answered without a dialog, and an allow
     * removes the count.
     */
    private final Map<String, Integer> denials = new HashMap<>();
    /**
     * logSeen and toastSeen index the logs and toasts already reported; stepNo numbers steps and
     * PNGs; startId is shared by all service start commands; reports prefixes PNG names.
     */
    private int logSeen, toastSeen, stepNo, startId, reports;
    private String lastScreen = "";
    private boolean crashShown;

    private App(Host host) {
        this.host = host;
        this.app = RuntimeEnvironment.getApplication();
        this.pkg = app.getPackageName();
    }

    /** Sets up the host and launches the manifest's launcher activity. */
    public static App start(Host host) {
        return start(host, null);
    }

    /** Sets up the host and launches the named activity (null: the launcher one). */
    public static App start(Host host, String activity) {
        // setUpHost runs first so the launched activity already sees the faked Wi-Fi, storage and
        // MediaStore in its onCreate.
        App a = new App(host);
        a.setUpHost();
        Intent intent;
        if (activity == null || activity.isEmpty()) {
            intent = a.app.getPackageManager().getLaunchIntentForPackage(a.pkg);
            // getLaunchIntentForPackage gives null when no activity is declared for the launcher.
            if (intent == null) throw new AssertionError("the manifest names no launcher activity; use -Dactivity=");
        } else {
            intent = a.named(activity);
        }
        // Through guard, a crash in the launched activity's lifecycle is recorded rather than
        // thrown, so the launch report still prints with the trace.
        a.guard(() -> a.startActivity(intent, null));
        // settle(0) moves no clock time, but still pumps the activity's own starts and waits for
        // background work before the launch report.
        a.settle(0);
        a.report("launch " + intent.getComponent().getClassName());
        // Skipped after a crash; otherwise a second report follows, still with stepNo 0, so its
        // PNG is also named as the launch.
        if (host.startupMs > 0 && !a.crashed()) {
            a.settle(host.startupMs);
            a.report("after " + host.startupMs + " ms");
        }
        return a;
    }

    // ---------------------------------------------------------------- the host

    private void setUpHost() {
        // androidx MediaRouter keeps one global router per process (sGlobal), bound to the first start's application
        // and framework router, which Robolectric resets between tests: each start gets a new one, as a new process.
        ReflectionHelpers.setStaticField(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
        // The Cast stand-in's shared CastContext holds the previous start's router: releasing it now would touch the
        // router just dropped, so the new start (a new process) begins without one.
        ReflectionHelpers.setStaticField(com.google.android.gms.cast.framework.CastContext.class, "sharedInstance", null);
        // FileProvider caches each authority's paths (sCache) with the external storage root of the first start.
        ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new HashMap<>());
        // Exceptions on any thread become crashes, and crashed() then makes the next step throw.
        // Each start replaces the handler set by an earlier one.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        ShadowLog.setCaptureLogsEnabled(true);
        // The cursor starts at the current size so log lines from earlier starts in the same JVM
        // are not reported.
        logSeen = ShadowLog.getLogs().size();
        wifi(host.wifi);
        // Cleared when no TV is given, so a TV name from a previous start in this JVM does not
        // carry over.
        if (host.tv != null) System.setProperty("cast.tv", host.tv);
        else System.clearProperty("cast.tv");
        File media = host.media;
        try {
            if (media == null) media = Files.createTempDirectory("app-storage").toFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // A -Dmedia path that is not a directory stops the start here.
        if (!media.isDirectory()) throw new IllegalArgumentException("-Dmedia: no such folder: " + media);
        media = media.getAbsoluteFile();
        // WebService resolves request paths against this same directory, so the files placed in
        // the media folder are the ones the TV can fetch.
        ShadowEnvironment.setExternalStorageDirectory(media.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(media.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Content URIs with the "media" authority, the one MediaStore uses, are answered by
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Checked before any screen can start WebService on the same port.
        waitForWebPort();
        if (pictures()) host.pictures.mkdirs();
        println("host: wifi " + host.wifi + ", tv " + (host.tv == null ? "none" : "\"" + host.tv + "\"")
                + ", external storage " + media + ", pictures " + (pictures() ? host.pictures : "off"));
    }

    /** The phone's Wi-Fi as the system keeps it: the manager's state and connection info, the active network. */
    private void wifi(String address) {
        // Both managers are set so a check through either one reports the same Wi-Fi state.
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (address == null || address.equals("off")) {
            wm.setWifiEnabled(false);
            shadowOf(info).setSupplicantState(SupplicantState.DISCONNECTED);
            shadowOf(wm).setConnectionInfo(info);
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            try {
                // getByName parses a literal address; any other text is looked up as a host name,
                // and a failed lookup is reported as a bad -Dwifi.
                shadowOf(info).setInetAddress(InetAddress.getByName(address));
            } catch (java.net.UnknownHostException e) {
                throw new IllegalArgumentException("-Dwifi: not an address: " + address, e);
            }
            shadowOf(info).setSSID("HostWifi");
            shadowOf(info).setBSSID("02:00:00:00:00:01");
            shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
            shadowOf(info).setNetworkId(1);
            shadowOf(info).setRssi(-50);
            wm.setWifiEnabled(true);
            shadowOf(wm).setConnectionInfo(info);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Network network = cm.getActiveNetwork();
            // Capabilities are attached only when the manager reports a Network for the active
            // info just set.
            if (network != null) {
                NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
                shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                shadowOf(cm).setNetworkCapabilities(network, caps);
            }
        }
    }

    /**
     * The user turns Wi-Fi off, or on again (the start's address, else 127.0.0.1); the system tells the receivers with
     * its sticky broadcast, which a receiver registered later (an activity resumed) gets too.
     */
    private void switchWifi(String state) {
        boolean on = state.equals("on");
        if (!on && !state.equals("off")) throw new StepFailed("wifi on or off, not " + state);
        wifi(on ? (host.wifi == null || host.wifi.equals("off") ? "127.0.0.1" : host.wifi) : "off");
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
    }

    /** WebService serves on port 8080; on a shared machine another JVM may hold it for a while: wait (2 min at most). */
    private void waitForWebPort() {
        // 240 tries 500 ms apart make the two-minute limit. It returns at once when WebService is
        // not in the build or its static server is already set, since then the port is held by
        // this JVM's own server and the probe would only find it busy.
        for (int i = 0; i < 240; i++) {
            try {
                Class<?> web = Class.forName("zenrevo.tvcast.casttotv.screencast.miracast.server.WebService");
                if (ReflectionHelpers.getStaticField(web, "server") != null) return;
            } catch (ClassNotFoundException | RuntimeException e) {
                return;
            }
            // Binding and closing a socket at once only probes the port; it is free again when
            // this returns.
            try (java.net.ServerSocket free = new java.net.ServerSocket(8080)) {
                return;
            } catch (java.io.IOException busy) {
                if (i == 0) println("port 8080 is in use by another process: waiting for it (WebService needs it)");
                sleep(500);
            }
        }
        // The run goes on regardless; WebService then logs its own failure to start.
        println("port 8080 stays in use by another process: WebService cannot serve in this run");
    }

    // ---------------------------------------------------------------- the user's steps

    /**
     * Splits a steps text into steps. With commas (or ; or new lines) between them, each piece is a step; else every
     * unquoted step word starts a step. Quotes keep spaces (and commas) in one argument.
     */
    public static List<String> parseSteps(String text) {
        // Two passes: the first cuts the text at commas, semicolons and new lines outside quotes,
        // keeping the quote marks, and the second splits each piece into tokens and groups them
        // into steps.
        List<String> steps = new ArrayList<>();
        if (text == null) return steps;
        List<String> pieces = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        char quote = 0;
        for (char c : text.toCharArray()) {
            if (quote != 0 && c == quote) quote = 0;
            else if (quote == 0 && (c == '"' || c == '\'')) quote = c;
            else if (quote == 0 && (c == ',' || c == ';' || c == '\n')) {
                pieces.add(cur.toString());
                cur.setLength(0);
                continue;
            }
            cur.append(c);
        }
        pieces.add(cur.toString());
        // With separators a step word starts a step only as a piece's first token, so "type name
        // back, tap ok" types "back"; without them "tap back" becomes two steps, tap and back,
        // unless written "tap 'back'".
        boolean separated = pieces.size() > 1;
        StringBuilder step = null;
        for (String piece : pieces) {
            for (String token : rawTokens(piece)) {
                // Tokens keep their quote marks here, so a quoted 'back' lowercases to a different
                // string and is never taken as a step word.
                String word = token.toLowerCase(Locale.ROOT);
                if (WORDS.contains(word) && (step == null || !separated)) {
                    if (step != null) steps.add(step.toString());
                    step = new StringBuilder(word);
                } else if (step == null) {
                    // Every step text must begin with a step word, and with separators every piece
                    // must.
                    throw new IllegalArgumentException("a step starts with one of " + WORDS + ", not \"" + token + "\"");
                } else {
                    step.append(' ').append(token);
                }
            }
            // An empty piece, as from "tap x,,back" or a trailing comma, adds nothing because step
            // is still null after the previous piece.
            if (separated && step != null) {
                steps.add(step.toString());
                step = null;
            }
        }
        if (step != null) steps.add(step.toString());
        return steps;
    }

    /** Whitespace-separated tokens, quoted ones kept with their quotes. */
    private static List<String> rawTokens(String text) {
        // Quote marks stay in the tokens, so the step text rebuilt from them still groups quoted
        // words when step() splits it again.
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        char quote = 0;
        for (char c : text.toCharArray()) {
            if (quote == 0 && Character.isWhitespace(c)) {
                if (cur.length() > 0) out.add(cur.toString());
                cur.setLength(0);
                continue;
            }
            if (quote != 0 && c == quote) quote = 0;
            else if (quote == 0 && (c == '"' || c == '\'')) quote = c;
            cur.append(c);
        }
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }

    /**
     * The final split of one step: quotes are removed, commas and semicolons also separate, and
     * any makes a quoted empty string still give a token, so "type name ''" yields type, name and
     * "".
     */
    private static List<String> tokens(String text) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        char quote = 0;
        boolean any = false;
        for (char c : text.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0;
                else cur.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                any = true;
            } else if (Character.isWhitespace(c) || c == ',' || c == ';') {
                if (any || cur.length() > 0) out.add(cur.toString());
                cur.setLength(0);
                any = false;
            } else {
                cur.append(c);
            }
        }
        if (any || cur.length() > 0) out.add(cur.toString());
        return out;
    }

    /** Runs several steps; returns the last screen. */
    public String steps(String text) {
        // With no steps the current screen is returned without printing a report.
        String screen = screen();
        for (String s : parseSteps(text)) screen = step(s);
        return screen;
    }

    /**
     * Performs one step, lets the clock run, prints and returns the screen. Throws AssertionError when the step cannot
     * be done (as a user could not) or the app crashed.
     */
    public String step(String text) {
        // Order matters: a crash found before the step throws without acting; a StepFailed is kept
        // and reported before it is thrown; any other throwable counts as a crash.
        List<String> words = tokens(text);
        if (words.isEmpty()) throw new IllegalArgumentException("empty step");
        String cmd = words.get(0).toLowerCase(Locale.ROOT);
        List<String> args = words.subList(1, words.size());
        stepNo++;
        if (crashed()) throw new AssertionError("the app crashed before step \"" + text + "\"", crashes.get(0));
        String failure = null;
        try {
            // While the permission dialog is on top only these commands are accepted, as on a
            // device where the dialog takes every touch.
            if (permissionDialog() != null && !Arrays.asList("allow", "deny", "back", "wait", "open", "service").contains(cmd)) {
                throw new StepFailed("a permission dialog is showing: answer allow, deny or back");
            }
            do_(cmd, args);
        } catch (StepFailed e) {
            failure = e.getMessage();
            events.add("STEP FAILED: " + failure);
        } catch (Throwable t) {
            crashes.add(t);
        }
        // wait has already run the clock itself; after a crash the clock is left alone so the
        // report shows the state when it happened.
        if (!crashed() && !cmd.equals("wait")) settle(host.settleMs);
        String screen = report(text);
        // A crash wins over a plain failure when both happened in this step.
        if (crashed()) throw new AssertionError("the app crashed at step \"" + text + "\"", crashes.get(0));
        if (failure != null) throw new AssertionError("step \"" + text + "\": " + failure);
        return screen;
    }

    /**
     * A step the user could not carry out; guard passes it through instead of recording it as a
     * crash.
     */
    private static final class StepFailed extends RuntimeException {
        StepFailed(String message) {
            super(message);
        }
    }

    /**
     * A missing argument becomes a step failure naming what was expected, rather than an index
     * error.
     */
    private static String arg(List<String> args, int i, String what) {
        if (args.size() <= i) throw new StepFailed("missing " + what);
        return args.get(i);
    }

    private void do_(String cmd, List<String> args) {
        switch (cmd) {
            // Text arguments are joined again with single spaces, so "tap Go Settings" finds the
            // view "Go Settings" without quotes.
            case "tap": tap(String.join(" ", args)); break;
            case "menu": menu(String.join(" ", args)); break;
            case "row": row(arg(args, 0, "list id"), parseInt(arg(args, 1, "row number")), args.size() > 2 ? args.get(2) : null); break;
            case "tab": tab(String.join(" ", args)); break;
            case "dialog": dialog(String.join(" ", args)); break;
            case "seek": seek(arg(args, 0, "id"), Float.parseFloat(arg(args, 1, "value"))); break;
            // Everything after the id is the text; with the id alone the text is empty, so "type
            // name" clears the field.
            case "type": type(arg(args, 0, "id"), String.join(" ", args.subList(Math.min(1, args.size()), args.size()))); break;
            case "back": back(); break;
            case "wait": settle(Long.parseLong(arg(args, 0, "milliseconds"))); break;
            // allow and deny count toward the two-denial limit; back answers the dialog without
            // counting.
            case "allow": answer(true, true); break;
            case "deny": answer(false, true); break;
            case "open": {
                Intent intent = named(arg(args, 0, "activity class"));
                startActivity(intent, null);
                break;
            }
            case "service": service(arg(args, 0, "service class")); break;
            case "wifi": switchWifi(arg(args, 0, "on or off")); break;
            default: throw new StepFailed("unknown step \"" + cmd + "\"\n" + USAGE);
        }
    }

    /**
     * A bad number is a step failure, not a crash.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new StepFailed("not a number: " + s);
        }
    }

    private void tap(String what) {
        View root = topWindow();
        View v = find(root, what);
        if (v == null) throw new StepFailed("no visible view \"" + what + "\" in the top window (" + label(root)
                + "); ids there: " + ids(root));
        // Walks up to the first ancestor that is clickable or has a listener, as a touch on a
        // label inside a clickable row reaches the row. A disabled target fails instead of being
        // clicked.
        View target = v;
        while (target != null && !target.isClickable() && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) throw new StepFailed("\"" + what + "\" and its parents take no taps");
        if (!target.isEnabled()) throw new StepFailed("\"" + what + "\" is disabled");
        target.performClick();
    }

    private void menu(String what) {
        View root = topWindow();
        // Four sources are tried in order: a popup window's list of MenuItems, a PopupMenu still
        // showing, toolbar menus in the activity window, then the options menu.
        ListView popupList = root != null && isPopup(root) ? first(root, ListView.class) : null;
        if (popupList != null) {
            Adapter adapter = popupList.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof MenuItem && matches((MenuItem) adapter.getItem(i), what)) {
                    clickListRow(popupList, i, null);
                    return;
                }
            }
            throw new StepFailed("the popup menu has no item \"" + what + "\"");
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && ((ShadowPopupMenu) Shadow.extract(popup)).isShowing()) {
            MenuItem item = findItem(popup.getMenu(), what);
            if (item == null) throw new StepFailed("the popup menu has no item \"" + what + "\"");
            // Selection followed by dismissal, as a tapped popup item closes its popup.
            popup.getMenu().performIdentifierAction(item.getItemId(), 0);
            popup.dismiss();
            return;
        }
        Activity top = topActivity();
        // A dialog or popup window over the activity hides its toolbar and options menus.
        if (root == null || top == null || root != top.getWindow().peekDecorView()) {
            throw new StepFailed("a " + label(root) + " covers the options menu");
        }
        for (View bar : all(root, View.class)) {
            Menu menu = toolbarMenu(bar);
            MenuItem item = menu == null ? null : findItem(menu, what);
            if (item == null) continue;
            if (!item.isVisible() || !item.isEnabled()) throw new StepFailed("menu item \"" + what + "\" is hidden or disabled");
            View action = item.getActionView();
            // An item with a shown, clickable action view gets the click there, as on screen;
            // otherwise the menu dispatches the item by its id.
            if (action != null && action.isShown() && (action.hasOnClickListeners() || action.isClickable())) {
                action.performClick();
            } else {
                menu.performIdentifierAction(item.getItemId(), 0);
            }
            return;
        }
        // The options menu is built anew through the panel callbacks for each step, so it reflects
        // the activity's current create and prepare logic; hidden items are not found.
        MenuBuilder menu = new MenuBuilder(top);
        top.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        top.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem item = findItem(menu, what);
        if (item == null || !item.isVisible()) throw new StepFailed("the options menu has no item \"" + what + "\"");
        top.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    private static Menu toolbarMenu(View v) {
        if (v instanceof androidx.appcompat.widget.Toolbar) return ((androidx.appcompat.widget.Toolbar) v).getMenu();
        if (v instanceof android.widget.Toolbar) return ((android.widget.Toolbar) v).getMenu();
        return null;
    }

    private MenuItem findItem(Menu menu, String what) {
        for (int i = 0; i < menu.size(); i++) {
            if (matches(menu.getItem(i), what)) return menu.getItem(i);
        }
        return null;
    }

    private boolean matches(MenuItem item, String what) {
        // Id names must match exactly; titles match ignoring case.
        String id = resName(item.getItemId());
        return what.equals(id) || item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(what);
    }

    private void row(String listName, int n, String child) {
        View root = topWindow();
        View list = find(root, listName);
        if (list == null) throw new StepFailed("no list \"" + listName + "\" in the top window; ids there: " + ids(root));
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (n < 0 || n >= count) throw new StepFailed(listName + " has " + count + " rows, no row " + n);
            // Scrolling and then idling the looper lays the row out, so a far position also gets a
            // bound holder.
            rv.scrollToPosition(n);
            idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) throw new StepFailed("row " + n + " of " + listName + " is not laid out");
            clickIn(holder.itemView, child);
        } else if (list instanceof AbsListView) {
            clickListRow((AbsListView) list, n, child);
        } else if (list instanceof ViewGroup && n < ((ViewGroup) list).getChildCount()) {
            clickIn(((ViewGroup) list).getChildAt(n), child);
        } else {
            throw new StepFailed(listName + " is no list with a row " + n);
        }
    }

    private void clickListRow(AbsListView lv, int n, String child) {
        Adapter adapter = lv.getAdapter();
        if (adapter == null || n < 0 || n >= adapter.getCount()) {
            throw new StepFailed("the list has " + (adapter == null ? 0 : adapter.getCount()) + " rows, no row " + n);
        }
        lv.setSelection(n);
        idle();
        // Children are indexed from the first visible position; a row not laid out is built by the
        // adapter, detached from the list.
        View row = lv.getChildAt(n - lv.getFirstVisiblePosition());
        if (row == null) row = adapter.getView(n, null, lv);
        // Without a child id the list's item-click listener gets the row, its position and the
        // adapter's item id.
        if (child != null) clickIn(row, child);
        else lv.performItemClick(row, n, adapter.getItemId(n));
    }

    private void clickIn(View row, String child) {
        View target;
        if (child != null) {
            target = find(row, child);
            if (target == null) throw new StepFailed("the row has no \"" + child + "\"; ids there: " + ids(row));
        } else {
            target = row;
            // A row without its own listener passes the tap to its first shown descendant that has
            // one, in breadth-first order.
            if (!row.hasOnClickListeners()) {
                for (View v : all(row, View.class)) {
                    if (v.hasOnClickListeners() && v.isShown()) {
                        target = v;
                        break;
                    }
                }
            }
        }
        if (!target.isEnabled()) throw new StepFailed("the row's view is disabled");
        target.performClick();
    }

    private void tab(String what) {
        View root = topWindow();
        // A TabLayout is tried before bottom navigation; both accept an index written as text, so
        // "tab 1" is the second tab, or a title ignoring case.
        TabLayout tabs = first(root, TabLayout.class);
        if (tabs != null) {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                CharSequence text = tab.getText();
                if (what.equals(String.valueOf(i)) || text != null && text.toString().equalsIgnoreCase(what)) {
                    // Clicking the tab's view goes through TabLayout as a touch does; select() is
                    // used only when the tab has no view.
                    if (tab.view != null) tab.view.performClick();
                    else tab.select();
                    return;
                }
            }
            throw new StepFailed("no tab \"" + what + "\" among " + tabs.getTabCount() + " tabs");
        }
        BottomNavigationView nav = first(root, BottomNavigationView.class);
        if (nav == null) throw new StepFailed("no tabs or bottom navigation in the top window");
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (what.equals(String.valueOf(i)) || matches(item, what)) {
                // The item view carries the menu item's id, so clicking it selects as a touch
                // does; setSelectedItemId is used when no such view is found.
                View itemView = nav.findViewById(item.getItemId());
                if (itemView != null) itemView.performClick();
                else nav.setSelectedItemId(item.getItemId());
                return;
            }
        }
        throw new StepFailed("the bottom navigation has no item \"" + what + "\"");
    }

    private void dialog(String what) {
        View root = topWindow();
        if (root == null || !isDialog(root)) throw new StepFailed("no dialog is showing");
        // positive, negative and neutral are AlertDialog's button1, button2 and button3; any other
        // text is looked up by id name or shown text.
        int id = what.equalsIgnoreCase("positive") ? android.R.id.button1 : what.equalsIgnoreCase("negative")
                ? android.R.id.button2 : what.equalsIgnoreCase("neutral") ? android.R.id.button3 : 0;
        View button = id != 0 ? root.findViewById(id) : find(root, what);
        if (button == null || !button.isShown()) {
            throw new StepFailed("the dialog has no button \"" + what + "\"; there: " + ids(root));
        }
        button.performClick();
    }

    private void seek(String name, float value) {
        View v = find(topWindow(), name);
        if (!(v instanceof AbsSeekBar)) throw new StepFailed("\"" + name + "\" is no SeekBar or RatingBar");
        AbsSeekBar bar = (AbsSeekBar) v;
        // A RatingBar value is in stars: with 5 stars and max 10, "seek rating 3" sets progress 6;
        // other bars take the value rounded.
        int progress = v instanceof RatingBar
                ? Math.round(value * bar.getMax() / ((RatingBar) v).getNumStars()) : Math.round(value);
        // Private methods are called so change listeners see fromUser true, wrapped in start and
        // stop tracking as a drag would be.
        ReflectionHelpers.callInstanceMethod(AbsSeekBar.class, bar, "onStartTrackingTouch");
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                ReflectionHelpers.ClassParameter.from(int.class, progress),
                ReflectionHelpers.ClassParameter.from(boolean.class, true),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        ReflectionHelpers.callInstanceMethod(AbsSeekBar.class, bar, "onStopTrackingTouch");
    }

    private void type(String name, String text) {
        View v = find(topWindow(), name);
        if (!(v instanceof EditText)) throw new StepFailed("\"" + name + "\" is no EditText");
        // Focus moves to the field before its whole text is replaced.
        v.requestFocus();
        ((EditText) v).setText(text);
    }

    private void back() {
        View root = topWindow();
        // Back closes the topmost thing first: a popup window, then a dialog, then the permission
        // dialog as an uncounted deny, then another app's screen, and only then the activity.
        if (root != null && isPopup(root)) {
            // The popup's decor view is an inner class of PopupWindow; its outer instance is
            // reached through the synthetic this$0 field.
            Object popup = ReflectionHelpers.getField(root, "this$0");
            ((android.widget.PopupWindow) popup).dismiss();
            return;
        }
        Dialog dialog = root == null ? null : dialogOf(root);
        if (dialog != null) {
            dialog.onBackPressed();
            return;
        }
        Entry top = top();
        if (top == null) throw new StepFailed("nothing to go back from");
        if (top.permission) {
            answer(false, false);
            return;
        }
        if (top.external) {
            stack.remove(top);
            events.add("back from outside the app");
            Entry below = top();
            if (below != null) {
                // Leaving another app's screen with back sends RESULT_CANCELED to the activity
                // that started it for a result, then resumes the activity below.
                deliverResult(top, below, Activity.RESULT_CANCELED, null);
                resume(below);
            }
            return;
        }
        // A finish here is noticed by pump during the following settle, which removes the entry
        // and resumes the one below.
        top.activity.onBackPressed();
    }

    /**
     * The action and extras of the intent Activity.requestPermissions starts; startActivity
     * matches the action, and the extras carry the requested names and the returned results.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * The permission entry when it is on top, else null.
     */
    private Entry permissionDialog() {
        Entry top = top();
        return top != null && top.permission ? top : null;
    }

    /** The app asked for permissions (Activity.requestPermissions starts the permission controller for a result). */
    private void permissionRequest(Intent intent, Activity caller) {
        String[] perms = intent.getStringArrayExtra(PERMISSION_NAMES);
        if (perms == null) perms = new String[0];
        Entry callerEntry = null;
        for (Entry e : stack) if (!e.external && e.activity == caller) callerEntry = e;
        boolean ask = false;
        int[] results = new int[perms.length];
        for (int i = 0; i < perms.length; i++) {
            boolean granted = app.checkSelfPermission(perms[i]) == PackageManager.PERMISSION_GRANTED;
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // A dialog is needed only for a permission not yet granted, declared in the manifest
            // and denied fewer than two counted times; e.g. CAMERA denied twice comes back DENIED
            // at once.
            if (!granted && declared(perms[i]) && denials.getOrDefault(perms[i], 0) < 2) ask = true;
        }
        // Also answered at once when the caller is not an activity on the stack; with no caller at
        // all the result goes nowhere.
        if (!ask || callerEntry == null) {
            events.add("permission request answered without a dialog (granted, not in the manifest, or denied twice): "
                    + shortNames(perms) + " -> " + Arrays.toString(results));
            if (caller != null) shadowOf(caller).receiveResult(intent, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, perms).putExtra(PERMISSION_RESULTS, results));
            return;
        }
        Entry e = new Entry();
        e.external = e.permission = true;
        e.intent = intent;
        e.caller = caller;
        // The caller is paused but not stopped, since it stays visible under the dialog.
        pause(callerEntry);
        stack.add(e);
        events.add("permission dialog: " + shortNames(perms) + " (answer allow or deny)");
    }

    /** The user's answer to the permission dialog (back = deny without "don't ask again" counting). */
    private void answer(boolean allow, boolean count) {
        Entry dialog = permissionDialog();
        if (dialog == null) throw new StepFailed("no permission dialog is showing");
        stack.remove(dialog);
        String[] perms = dialog.intent.getStringArrayExtra(PERMISSION_NAMES);
        // results starts at 0, which is PERMISSION_GRANTED, so permissions already granted are
        // skipped and report granted.
        int[] results = new int[perms.length];
        ShadowApplication shadowApp = shadowOf(app);
        for (int i = 0; i < perms.length; i++) {
            if (app.checkSelfPermission(perms[i]) == PackageManager.PERMISSION_GRANTED) continue;
            // allow grants only declared permissions; an undeclared one is denied and counted like
            // a deny.
            if (allow && declared(perms[i])) {
                shadowApp.grantPermissions(perms[i]);
                denials.remove(perms[i]);
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perms[i], false);
            } else {
                // The rationale flag is set after exactly one counted denial and cleared after
                // two, like "don't ask again"; back keeps the earlier count.
                int n = count ? denials.merge(perms[i], 1, Integer::sum) : denials.getOrDefault(perms[i], 0);
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perms[i], n == 1);
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        events.add("permission " + (allow ? "allowed" : "denied") + ": " + shortNames(perms));
        // The answer reaches the caller before it is resumed.
        shadowOf(dialog.caller).receiveResult(dialog.intent, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, perms).putExtra(PERMISSION_RESULTS, results));
        for (Entry e : stack) if (!e.external && e.activity == dialog.caller) resume(e);
    }

    private void service(String name) {
        // Service names resolve like activity names, against the manifest's services.
        startService(new Intent().setComponent(new ComponentName(pkg, resolveClass(name, false))));
    }

    // ---------------------------------------------------------------- the system's part

    private Intent named(String name) {
        // Opened like a launcher start: ACTION_MAIN with NEW_TASK, for the class found in the
        // manifest.
        return new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(pkg, resolveClass(name, true)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** A declared activity or service by full name, ".relative" name or simple name. */
    private String resolveClass(String name, boolean activity) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(pkg,
                    activity ? PackageManager.GET_ACTIVITIES : PackageManager.GET_SERVICES);
            android.content.pm.ComponentInfo[] all = activity ? info.activities : info.services;
            // A name starting with "." gets the package in front; any other name may be full or a
            // dotted suffix, so "MainActivity" finds "a.b.MainActivity", and the first such match
            // in manifest order wins.
            String full = name.startsWith(".") ? pkg + name : name;
            if (all != null) for (android.content.pm.ComponentInfo c : all) {
                if (c.name.equals(full) || c.name.endsWith("." + name)) return c.name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new StepFailed("no " + (activity ? "activity" : "service") + " \"" + name + "\" is declared in AndroidManifest.xml");
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent, Activity caller) {
        // Permission requests go to the simulated dialog instead of starting an activity.
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            permissionRequest(intent, caller);
            return;
        }
        ComponentName cn = intent.getComponent();
        // An implicit intent counts as in-app only when it resolves to one of the app's own
        // activities; anything else is another app's screen.
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null && ri.activityInfo.packageName.equals(pkg)) {
                cn = new ComponentName(pkg, ri.activityInfo.name);
            }
        }
        if (cn == null || !cn.getPackageName().equals(pkg)) {
            // Another app's screen: the intent is recorded, the app's top activity paused, the
            // placeholder pushed and the activity then stopped, the order used when a new screen
            // covers another.
            outside.add(intent);
            events.add("opens outside the app: " + describe(intent));
            Entry top = top();
            if (top != null && !top.external) pause(top);
            Entry e = new Entry();
            e.external = true;
            e.intent = intent;
            e.caller = caller;
            stack.add(e);
            if (top != null && !top.external) stop(top);
            return;
        }
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(cn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            events.add("ERROR: " + cn.getClassName() + " is not declared in AndroidManifest.xml"
                    + " (Android throws ActivityNotFoundException at startActivity)");
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TOP or a singleTask or singleInstance mode clears above an existing instance;
        // SINGLE_TOP or any mode but standard reuses that instance.
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        // CLEAR_TASK finishes everything first, without results or resumes.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) remove(stack.get(stack.size() - 1), false);
        }
        Entry existing = null;
        // The topmost instance of the class counts; external entries are skipped.
        for (Entry e : stack) if (!e.external && e.activity.getClass().getName().equals(cn.getClassName())) existing = e;
        // A standard activity started with CLEAR_TOP has its entries above removed and is then
        // finished and built again; with SINGLE_TOP as well it gets onNewIntent instead. Without
        // clearing, only an instance already on top is reused.
        if (existing != null && (clearTop || singleTop && existing == top())) {
            while (top() != existing) remove(top(), false);
            if (singleTop) {
                pause(existing);
                existing.controller.newIntent(intent);
                resume(existing);
                events.add("new intent to " + simple(cn.getClassName()));
                return;
            }
            remove(existing, false);
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            events.add("ERROR: class " + cn.getClassName() + " is not in the build");
            return;
        }
        Entry below = top();
        if (below != null && !below.external) pause(below);
        // Robolectric gets a copy carrying the resolved component, while the entry keeps the
        // intent as sent so deliverResult can look up its request code.
        Intent copy = new Intent(intent).setComponent(cn);
        Entry e = new Entry();
        e.intent = intent;
        e.caller = caller;
        e.controller = Robolectric.buildActivity(cls, copy);
        e.activity = e.controller.get();
        stack.add(e);
        events.add("started " + simple(cn.getClassName()));
        // setup takes the new activity through create, start and resume before the one below is
        // stopped.
        e.controller.setup();
        if (below != null && !below.external) stop(below);
    }

    private void pause(Entry e) {
        // External entries have no controller, and the flag makes a second pause a no-op.
        if (e.external || e.paused) return;
        e.controller.pause();
        e.paused = true;
    }

    private void stop(Entry e) {
        if (e.external || e.stopped) return;
        pause(e);
        // The instance state is saved after onStop.
        e.controller.stop().saveInstanceState(new Bundle());
        e.stopped = true;
    }

    private void resume(Entry e) {
        // A finishing activity is not brought back; a stopped one is restarted before it resumes
        // and is told it is the top resumed activity.
        if (e.external || e.activity.isFinishing()) return;
        if (e.stopped) e.controller.restart();
        if (e.paused) e.controller.resume().topActivityResumed(true);
        e.paused = e.stopped = false;
    }

    /** Takes an entry off the stack as Android does when it finishes (pause, next one resumes, stop, destroy). */
    private void remove(Entry e, boolean resumeBelow) {
        // Finishing follows this order: the entry pauses, the one below gets any result and
        // resumes, then the finished one stops and is destroyed. resumeBelow false, used while
        // clearing, skips results and resumes.
        boolean wasTop = e == top();
        stack.remove(e);
        if (e.external) return;
        // finish is called when the app has not done so, so isFinishing is true during the
        // lifecycle calls that follow.
        if (!e.activity.isFinishing()) e.activity.finish();
        pause(e);
        Entry below = top();
        if (wasTop && resumeBelow && below != null) {
            deliverResult(e, below, shadowOf(e.activity).getResultCode(), shadowOf(e.activity).getResultIntent());
            resume(below);
        }
        stop(e);
        e.controller.destroy();
        events.add("finished " + simple(e.activity.getClass().getName()));
    }

    private void deliverResult(Entry finished, Entry below, int code, Intent data) {
        // Results go only to the activity that started this one.
        if (below.external || finished.caller != below.activity) return;
        Object instrumentation = Shadow.extract(
                ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        // Robolectric's instrumentation keeps request codes by intent, compared as filters; no
        // entry or a negative code means a plain startActivity, which gets no result.
        Map<?, ?> requests = ReflectionHelpers.getField(instrumentation, "intentRequestCodeMap");
        Object request = requests.get(new Intent.FilterComparison(finished.intent));
        if (request == null || ReflectionHelpers.<Integer>getField(request, "requestCode") < 0) return;
        shadowOf(below.activity).receiveResult(finished.intent, code, data);
        events.add("result " + code + " to " + simple(below.activity.getClass().getName()));
    }

    private void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        // Services of other packages are reported, not run.
        if (cn == null || !cn.getPackageName().equals(pkg)) {
            events.add("startService outside the app (nothing runs): " + describe(intent));
            return;
        }
        try {
            app.getPackageManager().getServiceInfo(cn, 0);
        } catch (PackageManager.NameNotFoundException e) {
            events.add("ERROR: service " + cn.getClassName() + " is not declared in AndroidManifest.xml"
                    + " (Android's startService returns null and nothing runs)");
            return;
        }
        // One controller per class: onCreate runs on the first start only, and each start command
        // gets the next shared id, so WebService started from two screens sees ids 1 and 2 when no
        // other start came between.
        ServiceController<? extends Service> c = services.get(cn.getClassName());
        if (c == null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(cn.getClassName());
                c = Robolectric.buildService(cls, intent).create();
            } catch (ClassNotFoundException e) {
                events.add("ERROR: service class " + cn.getClassName() + " is not in the build");
                return;
            }
            services.put(cn.getClassName(), c);
            events.add("service created: " + simple(cn.getClassName()));
        }
        c.withIntent(intent).startCommand(0, ++startId);
        events.add("service start command: " + simple(cn.getClassName()) + " (#" + startId + ")");
    }

    private void stopService(String name) {
        // A later start of the same class builds a new instance and runs onCreate again.
        ServiceController<? extends Service> c = services.remove(name);
        if (c == null) return;
        c.destroy();
        events.add("service destroyed: " + simple(name));
    }

    /** Does what the system does for the requests the app made; true if anything happened. */
    private boolean pump() {
        boolean any = false;
        ShadowApplication shadowApp = shadowOf(app);
        // Up to 200 rounds; each idles the main looper, then handles recorded activity starts,
        // service starts, stops and stopSelf, and one finishing activity, repeating until a round
        // changes nothing.
        for (int round = 0; round < 200; round++) {
            boolean changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            List<Intent> started = new ArrayList<>();
            while ((intent = shadowApp.getNextStartedActivity()) != null) started.add(0, intent); // it gives the newest first
            for (Intent i : started) {
                Entry top = top();
                // Each start gets the app's top activity as caller, so results and permission
                // answers go back to it.
                startActivity(i, top == null || top.external ? null : top.activity);
                changed = true;
            }
            while ((intent = shadowApp.getNextStartedService()) != null) {
                startService(intent);
                changed = true;
            }
            while ((intent = shadowApp.getNextStoppedService()) != null) {
                if (intent.getComponent() != null) stopService(intent.getComponent().getClassName());
                changed = true;
            }
            for (String name : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                    stopService(name);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (!e.external && (e.activity.isFinishing() || e.activity.isDestroyed())) {
                    remove(e, true);
                    changed = true;
                    // One removal per round, since remove changes the stack and may resume or
                    // deliver results to others.
                    break;
                }
            }
            if (!changed) break;
            any = true;
        }
        return any;
    }

    private boolean declared(String permission) {
        try {
            // Only permissions listed in the manifest can be prompted for or granted.
            String[] requested = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String shortNames(String[] perms) {
        List<String> names = new ArrayList<>();
        // "android.permission.CAMERA" becomes "CAMERA".
        for (String p : perms) names.add(p.substring(p.lastIndexOf('.') + 1));
        return String.join(", ", names);
    }

    // ---------------------------------------------------------------- the clock

    private void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock on by ms, doing the system's part as it goes, then waits for background work. */
    private void settle(long ms) {
        guard(() -> {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Phase one moves the clock to end in slices of at most 50 ms, pumping after each and
            // sleeping 2 ms of real time so background threads advance; settle(1000) takes about
            // 20 slices.
            long end = SystemClock.uptimeMillis() + ms;
            pump();
            while (SystemClock.uptimeMillis() < end && !crashed()) {
                looper.idleFor(Math.min(50, end - SystemClock.uptimeMillis()), TimeUnit.MILLISECONDS);
                pump();
                sleep(2);
            }
            // Phase two waits in 15 ms real sleeps until 8 rounds in a row find the looper idle
            // and nothing pumped, or 300 rounds pass, so results posted by background work are
            // seen.
            for (int calm = 0, round = 0; calm < 8 && round < 300 && !crashed(); round++) {
                sleep(15);
                boolean work = !looper.isIdle();
                calm = pump() || work ? 0 : calm + 1;
            }
        });
    }

    /**
     * StepFailed goes through to step; any other throwable, from the app or from driving it,
     * becomes a crash.
     */
    private void guard(Runnable r) {
        try {
            r.run();
        } catch (StepFailed e) {
            throw e;
        } catch (Throwable t) {
            crashes.add(t);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than lost.
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- what is on the screen

    public boolean crashed() {
        // Once any crash is recorded, every later step throws before acting.
        return !crashes.isEmpty();
    }

    public List<Throwable> crashes() {
        return new ArrayList<>(crashes);
    }

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The activity on top, or null when another app's screen (or none) is on top. */
    public Activity topActivity() {
        Entry top = top();
        return top == null || top.external ? null : top.activity;
    }

    /** Every intent the app sent to other apps (settings, share, browser, mail ...), in order. */
    public List<Intent> outsideIntents() {
        return new ArrayList<>(outside);
    }

    /** Every toast text so far. */
    public List<String> toasts() {
        collectToasts();
        return new ArrayList<>(toasts);
    }

    /** The running service of this class, or null. */
    public Service service(Class<? extends Service> cls) {
        ServiceController<? extends Service> c = services.get(cls.getName());
        return c == null ? null : c.get();
    }

    /** A shown view of the top window by id name or text, or null. */
    public View view(String what) {
        return find(topWindow(), what);
    }

    /** The app's log lines (not framework noise) since the start, "L/tag: message". */
    public List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (wanted(item, "app")) lines.add(logLine(item));
        return lines;
    }

    /** The activity on top, or the one under the permission dialog. */
    private Activity visibleActivity() {
        Entry top = top();
        // The permission dialog is translucent, so the activity under it is still what shows; any
        // other external screen hides the app.
        if (top != null && top.permission && stack.size() > 1) top = stack.get(stack.size() - 2);
        return top == null || top.external ? null : top.activity;
    }

    /** The visible windows of the top activity (activity, then dialogs and popups over it), bottom to top. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity top = visibleActivity();
        if (top == null) return out;
        // WindowManagerGlobal's private list of root views is in the order windows were added, so
        // the last one kept is the top window.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow()) continue;
            Activity owner = null;
            // A root belongs to an activity when it is that activity's decor view, or when its
            // context unwraps to it, as for the activity's dialogs and popups.
            for (Entry e : stack) if (!e.external && e.activity.getWindow().peekDecorView() == root) owner = e.activity;
            if (owner == null) owner = activityOf(root.getContext());
            if (owner == top) out.add(root);
        }
        return out;
    }

    private View topWindow() {
        List<View> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1);
    }

    private static Activity activityOf(Context c) {
        // Unwraps ContextWrapper layers until an Activity is found; null when the chain ends
        // without one.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static boolean isPopup(View root) {
        // PopupWindow's decor view class is matched by name.
        return root.getClass().getName().contains("PopupDecorView");
    }

    private Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root) return d;
        }
        return null;
    }

    private boolean isDialog(View root) {
        return dialogOf(root) != null;
    }

    private String label(View root) {
        if (root == null) return "nothing";
        if (isPopup(root)) return "popup";
        Dialog d = dialogOf(root);
        if (d != null) return "dialog (" + name(d.getClass()) + ")";
        return "activity window";
    }

    /** The screen: the top activity and the stack, each visible window's views, an open popup menu, a permission dialog. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Entry top = top();
        List<String> names = new ArrayList<>();
        for (Entry e : stack) {
            names.add(e.permission ? "(permission dialog)" : e.external ? "(outside)" : simple(e.activity.getClass().getName()));
        }
        if (top == null) {
            sb.append("no activity (the app's task is empty)\n");
        } else if (top.external && !top.permission) {
            sb.append("outside the app: ").append(describe(top.intent)).append("   [stack: ")
                    .append(String.join(" > ", names)).append("]\n");
        } else {
            Activity shown = visibleActivity();
            sb.append("activity: ").append(shown == null ? "none" : shown.getClass().getName()).append("   [stack: ")
                    .append(String.join(" > ", names)).append("]\n");
            for (View root : windows()) {
                // Windows other than the activity's own get a heading such as "dialog
                // (AlertDialog):" or "popup:".
                if (root != shown.getWindow().peekDecorView()) sb.append(label(root)).append(":\n");
                List<String> lines = new ArrayList<>();
                walk(root, 1, lines, null);
                for (String line : lines) sb.append(line).append('\n');
            }
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            if (popup != null && ((ShadowPopupMenu) Shadow.extract(popup)).isShowing()) {
                sb.append("popup menu:\n");
                for (int i = 0; i < popup.getMenu().size(); i++) sb.append("  ").append(item(popup.getMenu().getItem(i))).append('\n');
            }
        }
        if (top != null && top.permission) {
            sb.append("permission dialog: allow ").append(shortNames(top.intent.getStringArrayExtra(PERMISSION_NAMES)))
                    .append("?  [allow | deny]\n");
        }
        return sb.toString();
    }

    private void walk(View v, int depth, List<String> out, String rowLabel) {
        if (v.getVisibility() != View.VISIBLE) return;
        Rect r = new Rect();
        // A laid-out view with no visible area is off-screen or clipped and is skipped with its
        // children; views of size zero are kept.
        if (v.getWidth() > 0 && v.getHeight() > 0 && !v.getGlobalVisibleRect(r)) return;
        String line = describe(v);
        // Children of a RecyclerView or AdapterView are labelled "row N" with their adapter
        // position, even when they show nothing else.
        if (rowLabel != null) line = rowLabel + (line == null ? "" : ": " + line);
        // A view with nothing to say does not indent its children.
        int childDepth = line == null ? depth : depth + 1;
        if (line != null) out.add("  ".repeat(depth) + line);
        int mark = out.size();
        Menu menu = toolbarMenu(v);
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) out.add("  ".repeat(childDepth) + "menu item " + item(menu.getItem(i)));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                String label = null;
                if (v instanceof RecyclerView) label = "row " + ((RecyclerView) v).getChildAdapterPosition(c);
                else if (v instanceof AdapterView) label = "row " + (((AdapterView<?>) v).getFirstVisiblePosition() + i);
                walk(c, childDepth, out, label);
            }
        }
        // A bare container whose subtree printed nothing is taken out again, e.g. an empty
        // FrameLayout that only has an id.
        if (line != null && out.size() == mark && isLayoutOnly(v)) out.remove(mark - 1);
    }

    private boolean isLayoutOnly(View v) {
        // Lists, clickable views, text views and described views never count as mere layout.
        return v instanceof ViewGroup && !(v instanceof RecyclerView || v instanceof AdapterView)
                && !v.hasOnClickListeners() && !(v instanceof TextView) && v.getContentDescription() == null;
    }

    private String item(MenuItem item) {
        String id = resName(item.getItemId());
        Object provider = item instanceof androidx.core.internal.view.SupportMenuItem
                ? ((androidx.core.internal.view.SupportMenuItem) item).getSupportActionProvider() : null;
        // Reads like #id "Title" [ProviderClass] [disabled] [checked], each part left out when it
        // does not apply.
        return (id == null ? "" : "#" + id + " ") + "\"" + item.getTitle() + "\""
                + (provider != null ? " [" + name(provider.getClass()) + "]" : "")
                + (item.isEnabled() ? "" : " [disabled]") + (item.isChecked() ? " [checked]" : "");
    }

    private String describe(View v) {
        String id = resName(v.getId());
        // Container ids, and framework ids on views that are not text, are dropped; a framework id
        // on a text view, such as android:title, stays.
        if (id != null && LAYOUT_IDS.contains(id.replace("android:", ""))) id = null;
        if (id != null && id.startsWith("android:") && !(v instanceof TextView)) id = null;
        StringBuilder s = new StringBuilder(name(v.getClass()));
        // A view is printed only if notable: it has an id, text, hint, description, list, pager,
        // rating or tap listener. A determinate ProgressBar shows its progress but is not notable
        // on its own.
        boolean notable = id != null;
        if (id != null) s.append(" #").append(id);
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                s.append(" \"").append(clip(text)).append('"');
                notable = true;
            } else if (v instanceof EditText && ((EditText) v).getHint() != null) {
                s.append(" hint \"").append(clip(((EditText) v).getHint())).append('"');
                notable = true;
            }
        }
        if (v.getContentDescription() != null && v.getContentDescription().length() > 0) {
            s.append(" desc \"").append(clip(v.getContentDescription())).append('"');
            notable = true;
        }
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            s.append(" (").append(a == null ? "no adapter" : a.getItemCount() + " rows").append(')');
            notable = true;
        } else if (v instanceof AdapterView) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            s.append(" (").append(a == null ? "no adapter" : a.getCount() + " rows").append(')');
            notable = true;
        } else if (v instanceof ViewPager2) {
            ViewPager2 p = (ViewPager2) v;
            s.append(" (page ").append(p.getCurrentItem()).append(" of ")
                    .append(p.getAdapter() == null ? 0 : p.getAdapter().getItemCount()).append(')');
            notable = true;
        } else if (v instanceof RatingBar) {
            s.append(" (").append(((RatingBar) v).getRating()).append(" stars)");
            notable = true;
        } else if (v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()) {
            s.append(" (").append(((ProgressBar) v).getProgress()).append('/').append(((ProgressBar) v).getMax()).append(')');
        }
        if (v.hasOnClickListeners()) {
            s.append(" [tap]");
            notable = true;
        }
        if (!v.isEnabled()) s.append(" [disabled]");
        if (v instanceof Checkable && ((Checkable) v).isChecked()) s.append(" [checked]");
        // Selected is shown only on notable views or containers.
        if (v.isSelected() && (notable || v instanceof ViewGroup)) s.append(" [selected]");
        return notable ? s.toString() : null;
    }

    private static String clip(CharSequence text) {
        String s = text.toString().replace("\n", "\\n");
        // At most 100 characters: longer text keeps 97 and adds "...".
        return s.length() > 100 ? s.substring(0, 97) + "..." : s;
    }

    /**
     * Anonymous classes have an empty simple name, so the nearest named superclass is shown
     * instead.
     */
    private static String name(Class<?> c) {
        while (c.getSimpleName().isEmpty()) c = c.getSuperclass();
        return c.getSimpleName();
    }

    private static String simple(String className) {
        return className.substring(className.lastIndexOf('.') + 1);
    }

    private String resName(int id) {
        // An id with top byte 0, such as one from View.generateViewId, has no resource name; other
        // lookups that fail throw and give null.
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try {
            String p = app.getResources().getResourcePackageName(id);
            String n = app.getResources().getResourceEntryName(id);
            // Framework names get the "android:" prefix so they never clash with the app's own
            // names.
            return p.equals("android") ? "android:" + n : n;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A shown view under root whose id name (or else text) is what. */
    private View find(View root, String what) {
        if (root == null) return null;
        View byText = null;
        for (View v : all(root, View.class)) {
            if (!v.isShown()) continue;
            Rect r = new Rect();
            if (v.getWidth() > 0 && v.getHeight() > 0 && !v.getGlobalVisibleRect(r)) continue;
            String id = resName(v.getId());
            // An id match returns at once, with or without "android:", so "button1" finds a dialog
            // button; the first text match, trimmed and ignoring case, is kept only as a fallback.
            if (what.equals(id) || ("android:" + what).equals(id)) return v;
            if (byText == null && v instanceof TextView && ((TextView) v).getText() != null
                    && ((TextView) v).getText().toString().trim().equalsIgnoreCase(what)) byText = v;
        }
        return byText;
    }

    private String ids(View root) {
        // Sorted and without repeats, for the failure messages.
        Set<String> ids = new java.util.TreeSet<>();
        if (root != null) for (View v : all(root, View.class)) {
            String id = resName(v.getId());
            if (id != null && v.isShown() && !LAYOUT_IDS.contains(id.replace("android:", ""))) ids.add(id);
        }
        return ids.toString();
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (root == null) return out;
        // Breadth first, root included, with no visibility filter; callers filter as they need.
        List<View> todo = new ArrayList<>(Collections.singletonList(root));
        for (int i = 0; i < todo.size(); i++) {
            View v = todo.get(i);
            if (type.isInstance(v)) out.add(type.cast(v));
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) todo.add(((ViewGroup) v).getChildAt(c));
            }
        }
        return out;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // The first shown view of the type, in breadth-first order.
        for (T v : all(root, type)) if (v.isShown()) return v;
        return null;
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder();
        // A chooser is described by its title and the intent it wraps.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            s.append("chooser \"").append(intent.getCharSequenceExtra(Intent.EXTRA_TITLE)).append("\" for ");
            return s.append(inner == null ? "nothing" : describe(inner)).toString();
        }
        s.append("action=").append(intent.getAction());
        if (intent.getData() != null) s.append(" data=").append(intent.getData());
        if (intent.getType() != null) s.append(" type=").append(intent.getType());
        if (intent.getComponent() != null) s.append(" component=").append(intent.getComponent().flattenToShortString());
        if (intent.getPackage() != null) s.append(" package=").append(intent.getPackage());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : new java.util.TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                // Extras are sorted by key; the 21-character "android.intent.extra." prefix is
                // dropped, so EXTRA_TEXT shows as TEXT.
                s.append(' ').append(key.startsWith("android.intent.extra.") ? key.substring(21) : key).append('=')
                        .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : clip(String.valueOf(value)));
            }
        }
        return s.toString();
    }

    private void collectToasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Each toast is taken once; its text is read from the shadow's private field.
        for (; toastSeen < shown.size(); toastSeen++) {
            String text = ReflectionHelpers.getField(Shadow.extract(shown.get(toastSeen)), "text");
            toasts.add(text);
            events.add("toast: \"" + text + "\"");
        }
    }

    private boolean wanted(ShadowLog.LogItem item, String mode) {
        if (mode.equals("none")) return false;
        if (mode.equals("all")) return true;
        // The "app" mode keeps DEBUG and above, with a tag outside NOISE_TAGS.
        return item.type > android.util.Log.VERBOSE && item.tag != null && !NOISE_TAGS.contains(item.tag);
    }

    private static String logLine(ShadowLog.LogItem item) {
        // Log levels run from VERBOSE at 2 to ASSERT at 7, so INFO (4) takes "I" at index 3 of
        // "?VDIWEA"; higher values are clamped to "A".
        String level = "?VDIWEA".substring(Math.min(item.type, 7) - 1, Math.min(item.type, 7));
        String line = level + "/" + item.tag + ": " + item.msg;
        if (item.throwable != null) line += "  (" + item.throwable + ")";
        return line;
    }

    private boolean pictures() {
        // PNGs need a pictures folder and Robolectric's native graphics mode; otherwise no PNG is
        // written.
        return host.pictures != null && ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE;
    }

    /** Draws the visible windows into a PNG; returns its path, or why none was taken. */
    private String picture() {
        if (!pictures() || visibleActivity() == null) return null;
        try {
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            int w = dm.widthPixels, h = dm.heightPixels;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The area no window covers stays black.
            canvas.drawColor(Color.BLACK);
            for (View root : windows()) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                // A dimming window darkens everything drawn before it; e.g. dimAmount 0.6 gives
                // alpha 153.
                if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
                }
                int x = lp == null ? 0 : lp.x, y = lp == null ? 0 : lp.y;
                // Windows other than popups are placed by gravity: centred or unset gravity
                // centres them, bottom gravity puts them on the bottom edge, as for bottom sheets;
                // popups keep their own x and y.
                if (lp != null && !isPopup(root)) {
                    int g = lp.gravity;
                    if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL || g == 0) x = (w - root.getWidth()) / 2;
                    if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL || g == 0) y = (h - root.getHeight()) / 2;
                    if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) y = h - root.getHeight();
                }
                canvas.save();
                canvas.translate(x, y);
                root.draw(canvas);
                canvas.restore();
            }
            // Named by report count and step, e.g. "01-launch.png", then "02-launch.png" after the
            // startup wait, then "03-step1.png".
            File file = new File(host.pictures, String.format(Locale.ROOT, "%02d-%s.png", reports,
                    stepNo == 0 ? "launch" : "step" + stepNo));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getPath();
        } catch (Throwable t) {
            return "not taken (" + t + ")";
        }
    }

    /** Prints the step's header, screen, what happened and the log since the last report; returns the text. */
    private String report(String title) {
        reports++;
        // Toasts are gathered first so they appear among this report's events.
        collectToasts();
        String screen = crashed() ? "" : screen();
        StringBuilder sb = new StringBuilder();
        sb.append("\n===== ").append(stepNo == 0 ? "" : "step " + stepNo + ": ").append(title)
                .append("   (clock ").append(SystemClock.uptimeMillis()).append(" ms)\n");
        // An unchanged screen prints only its first line, the activity and stack.
        if (!crashed()) sb.append(screen.equals(lastScreen) ? "(screen unchanged)\n" + firstLine(screen) : screen);
        lastScreen = screen;
        List<String> running = new ArrayList<>();
        for (String s : services.keySet()) running.add(simple(s));
        if (!running.isEmpty()) sb.append("services running: ").append(String.join(", ", running)).append('\n');
        if (!events.isEmpty()) {
            sb.append("events:\n");
            for (String e : events) sb.append("  ").append(e).append('\n');
            events.clear();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        List<String> lines = new ArrayList<>();
        // Only log lines since the last report, filtered by the -Dlog mode.
        for (; logSeen < logs.size(); logSeen++) {
            if (wanted(logs.get(logSeen), host.log)) lines.add(logLine(logs.get(logSeen)));
        }
        if (!lines.isEmpty()) {
            sb.append("log:\n");
            for (String l : lines) sb.append("  ").append(l).append('\n');
        }
        // The first crash's stack trace is printed once, however many reports follow.
        if (crashed() && !crashShown) {
            crashShown = true;
            java.io.StringWriter trace = new java.io.StringWriter();
            crashes.get(0).printStackTrace(new java.io.PrintWriter(trace));
            sb.append("CRASH (Android would stop the app here):\n").append(trace);
        }
        String picture = crashed() ? null : picture();
        if (picture != null) sb.append("picture: ").append(picture).append('\n');
        println(sb.toString());
        return sb.toString();
    }

    private static String firstLine(String s) {
        int nl = s.indexOf('\n');
        // The newline is kept so the line ends like the full screen text it replaces.
        return nl < 0 ? s : s.substring(0, nl + 1);
    }

    private void println(String s) {
        // With no stream set nothing is printed; report still returns its text.
        if (host.out != null) {
            host.out.println(s);
            host.out.flush();
        }
    }

    private static String blankToNull(String s) {
        // Blank values count as not given, so -Dtv= means no TV.
        return s == null || s.trim().isEmpty() ? null : s;
    }
}
