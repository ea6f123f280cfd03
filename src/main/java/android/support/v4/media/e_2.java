/*
 * Holds state for several unrelated roles in eight untyped Object fields, and each constructor or
 * factory fills those fields with different kinds of values. The session constructor keeps scripts
 * in a list and a UUID-keyed map, the Context constructor loads calendar styles and a paint, and
 * the static e factory fills app and build details. The render methods treat a as the root view, d
 * as the callback, f as settings and h as an AtomicBoolean, while f(int) treats b, c and e as a
 * supplier cache, a type set and a provider. Each method casts fields to what its role expects, so
 * it only works on an instance set up for that role.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import animation.ReleasableView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory;

import common.AppUtils;
import common.FactoryLoader;
import common.MediaFactory;

import factories.ReflectiveSupplier;

import identifiers.InstallSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import measurement.ScriptResource;
import measurement.SessionPartner;

import render.RenderListener;
import render.RenderResult;
import render.RenderSettings;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

import sources.ValueSupplier;

import app.dynamic.task.DeferredTask;

import upstream.DataSourceProvider;

import widgets.ItemStyle;

public final class e_2 implements render.DynamicRenderer, RenderListener {
    /**
     * What this holds depends on how the instance was built: the session text, a calendar style,
     * the app id, or the root view for rendering.
     */
    public Object a;
    public Object g;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object h;

    /**
     * Each script goes into the list d and is also mapped under a fresh random UUID in e, so equal
     * scripts still get distinct keys; a null list leaves both empty.
     */
    public e_2(SessionPartner partner, WebView webView, String text, List list, measurement.SessionType type) {
        this.d = new ArrayList();
        this.e = new HashMap();
        this.b = partner;
        this.c = webView;
        this.a = text;
        this.h = type;
        if (list != null) {
            ((List) this.d).addAll(list);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((Map) this.e).put(UUID.randomUUID().toString(), (ScriptResource) it.next());
            }
        }
        this.g = "";
        this.f = "";
    }

    /**
     * Children are released before the view itself, so a container's descendants are released
     * first; views that are not ReleasableView are only walked.
     */
    public static void b(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                b(((ViewGroup) view).getChildAt(index));
            }
        }
        if (view instanceof ReleasableView) {
            ((ReleasableView) view).release();
        }
    }

    // Makes the position of each node relative to its parent.
    public static void d(nodes.ViewNode node) {
        if (node == null) {
            return;
        }
        List list = node.children;
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Recursing before the subtraction below means each child subtracts its parent's
                // still-absolute position. For example, a parent at x 100 with a child at 130
                // gives the child 30, and only afterwards is the parent made relative to its own
                // parent.
                d((nodes.ViewNode) it.next());
            }
        }
        nodes.ViewNode parent = node.parent;
        if (parent == null) {
            return;
        }
        node.x -= parent.x;
        node.y -= parent.y;
    }

    public e_2() {
    }

    /**
     * The callback is stored in d first, since both the failure path and later results report
     * through it. A negative timeout fails at once through the root view, with a code chosen by
     * the factory type in b. Otherwise a timeout task is scheduled after f.timeout milliseconds,
     * with its future kept in g, and a main-thread task is posted after f.delay.
     */
    @Override
    public final void a(render.RenderCallback callback) {
        this.d = callback;
        int timeout = ((RenderSettings) this.f).timeout;
        if (timeout < 0) {
            ((DynamicRootView) this.a).c(this.b instanceof renderers.DynamicRenderFactory ? 127 : 117);
            return;
        }
        this.g = executors.TaskExecutors.getScheduledExecutor().schedule(new DeferredTask(2, 1, this), timeout, TimeUnit.MILLISECONDS);
        handlers.MainThread.getHandler().postDelayed(new androidx.activity.i_2(this, 16), ((RenderSettings) this.f).delay);
    }

    public final void c(nodes.ViewNode node) {
        if (node == null) {
            return;
        }
        List list = node.children;
        if (list != null && list.size() > 0) {
            // Sorts each child list in place before recursing, so the tree keeps the new order;
            // null entries are skipped but not removed.
            Collections.sort(list, new comparators.NodeComparator(this, 3));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                nodes.ViewNode child = (nodes.ViewNode) it.next();
                if (child == null) {
                    continue;
                }
                c(child);
            }
        }
    }

    @Override
    public final View e() {
        return (DynamicRootView) this.a;
    }

    /**
     * Suppliers are cached by type in b, and containsKey is used so a cached null for an
     * unsupported type is returned without rebuilding. Types 0 to 4 build a supplier, any other
     * type stores and returns null, and only non-null results are recorded in the set c. The
     * getClass call throws NullPointerException when the provider in e is null.
     */
    public final ValueSupplier f(int type) {
        if (((Map) this.b).containsKey(Integer.valueOf(type))) {
            return (ValueSupplier) ((Map) this.b).get(Integer.valueOf(type));
        }
        DataSourceProvider provider = (DataSourceProvider) this.e;
        provider.getClass();
        ValueSupplier supplier = null;
        switch (type) {
            case 0:
                supplier = new FactoryLoader(DashMediaSource$Factory.class.asSubclass(MediaFactory.class), provider, 0);
                break;
            case 1:
                supplier = new FactoryLoader(SsMediaSource$Factory.class.asSubclass(MediaFactory.class), provider, 1);
                break;
            case 2:
                supplier = new FactoryLoader(HlsMediaSource$Factory.class.asSubclass(MediaFactory.class), provider, 2);
                break;
            case 3:
                supplier = new ReflectiveSupplier(RtspMediaSource$Factory.class.asSubclass(MediaFactory.class), 1);
                break;
            case 4:
                supplier = new FactoryLoader(this, provider, 3);
                break;
        }
        ((Map) this.b).put(Integer.valueOf(type), supplier);
        if (supplier != null) {
            ((Set) this.c).add(Integer.valueOf(type));
        }
        return supplier;
    }

    public e_2(Context context) {
        // Every value comes from the calendar style resolved from the theme attribute. The styled
        // array is recycled only after the last read, since a recycled TypedArray must not be
        // used.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AppUtils.resolveAttributeOrThrow(context, R.attr.materialCalendarStyle, com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()).data, styleables.StyleableAttrs.materialCalendar);
        this.a = ItemStyle.create(obtainStyledAttributes.getResourceId(4, 0), context);
        this.g = ItemStyle.create(obtainStyledAttributes.getResourceId(2, 0), context);
        this.b = ItemStyle.create(obtainStyledAttributes.getResourceId(3, 0), context);
        this.c = ItemStyle.create(obtainStyledAttributes.getResourceId(5, 0), context);
        ColorStateList colors = AppUtils.getColorStateList(context, obtainStyledAttributes, 7);
        this.d = ItemStyle.create(obtainStyledAttributes.getResourceId(9, 0), context);
        this.e = ItemStyle.create(obtainStyledAttributes.getResourceId(8, 0), context);
        this.f = ItemStyle.create(obtainStyledAttributes.getResourceId(10, 0), context);
        Paint paint = new Paint();
        this.h = paint;
        // Only the list's default color is used for the paint, so state-specific colors are
        // ignored.
        paint.setColor(colors.getDefaultColor());
        obtainStyledAttributes.recycle();
    }

    /**
     * Throws NameNotFoundException when the package lookup fails. From Build.VERSION.SDK_INT 28
     * on, the long version code is read, and older releases use the int one. A null version name
     * becomes "0.0".
     */
    public static e_2 e(Context context, InstallSource installSource, String appId, String buildId, ArrayList buildIdList, installs.PlatformProvider platform) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String installer = installSource.getInstallerName();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        String versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
        String versionName = packageInfo.versionName;
        if (versionName == null) {
            versionName = "0.0";
        }
        e_2 data = new e_2();
        data.a = appId;
        data.b = buildId;
        data.c = buildIdList;
        data.d = installer;
        data.e = packageName;
        data.f = versionCode;
        data.g = versionName;
        data.h = platform;
        return data;
    }

    @Override
    public final int c() {
        return this.b instanceof renderers.DynamicRenderFactory ? 3 : 2;
    }

    /**
     * Only the first result is handled: once the flag in h is set, later calls return at once. A
     * failed result, a missing root view, or a root view with no children all report the result's
     * error code. Otherwise the root view is stretched to fill its parent and passed to onSuccess.
     */
    @Override
    public final void a(RenderResult result) {
        if (((AtomicBoolean) this.h).get()) {
            return;
        }
        ((AtomicBoolean) this.h).set(true);
        if (!result.success) {
            ((render.RenderCallback) this.d).onFailure(result.errorCode);
            return;
        }
        if (((DynamicRootView) this.a) != null) {
            if (((DynamicRootView) this.a).getChildCount() == 0) {
                ((render.RenderCallback) this.d).onFailure(result.errorCode);
                return;
            }
            // Both -1 values are MATCH_PARENT.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            ((DynamicRootView) this.a).setLayoutParams(layoutParams);
            ((render.RenderCallback) this.d).onSuccess((DynamicRootView) this.a, result);
            return;
        }
        ((render.RenderCallback) this.d).onFailure(result.errorCode);
    }

    @Override
    public final void a(View view, int type, clicks.ClickInfo info) {
        // With no listener in e, the click is dropped.
        render.ClickListener listener = (render.ClickListener) this.e;
        if (listener != null) {
            listener.onClick(view, type, info);
        }
    }
}
