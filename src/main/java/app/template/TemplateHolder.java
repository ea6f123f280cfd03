/*
 * Packs many unrelated callback and adapter interfaces into one class. Each instance is built for
 * one role, recorded in kind, and keeps the object that role works on in target. The
 * template-store role works through the kind-0 singleton: it reads templates from an LRU cache or
 * the template_diff_new table, fetches new ones from a URL, inserts them, and then calls stop() to
 * trim the stored set. Other roles wrap an InputStream as a big-endian byte reader, forward
 * toolbar and action menu events, finish a dynamic render, build the long-press guide view and its
 * pulse, and assemble audio attributes or model loaders. Methods cast target without checking
 * kind, so only methods that match the constructor used may be called.
 */
package app.template;

import a6.InteractListener;
import a6.Logger2;

import a1.TextViewHelper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.dynamic.task.PagerAccessibilityHelper;

import c4.SdkContext;
import c4.SdkSettings;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.widget.CircleLongPressView;
import com.bytedance.sdk.component.adexpress.widget.RingProgressView;
import com.bytedance.sdk.component.adexpress.widget.WriggleGuideAnimationView;
import com.google.android.material.button.MaterialButtonToggleGroup;

import d8.ManifestMediaSource;

import e0.FontEntry;

import e4.TemplateInfo;

import app.receiver.ActionCallback;
import app.receiver.ToolbarActionHost;

import f0.StyleExtractor;

import f4.RenderSession;

import f8.BoundedBuffer;

import i9.EventCallback;

import ui.menu.MenuBuilder;
import ui.menu.MenuPresenter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import k.ActionMenuItemListener;
import k.DispatchRunnable;
import k.MenuItemClickListener;
import k.OverflowPresenter;

import k4.RenderResult;
import k4.ViewConfig;

import views.MenuObserver;

import m1.WidgetClickHolder;

import m3.LoaderRegistry;
import m3.ModelLoader;
import m3.ModelLoaderBuilder;
import m3.ModelLoaderFactory;
import m3.ModelLoaderProvider;
import m3.ModelLoaderRegistry;
import m3.ResourceLoader;

import n0.ViewCommand;

import ads.interact.SlideController;

import org.json.JSONObject;

import p3.ByteReader;
import p3.EndOfFileException;

import r4.GuideListener;
import r4.RenderCallback;

import s5.ShakeGuideHandler;

import config.TncResult;

import v5.NetRequest;

import x8.ListenerHolder;

import app.network.MultiTypeHolder;

import y6.SessionListener;

import y8.ClockSync;
import y8.DeviceInfo;
import y8.TimeSyncCallback;

import z6.AudioApi29;
import z6.AudioApi32;
import z6.AudioConfig;

/**
 * Every interface method casts target to the type its role expects. Calling a method meant for
 * another kind fails with a ClassCastException rather than falling back to some other behaviour.
 */
public class TemplateHolder implements ActionCallback, MenuItemClickListener, MenuPresenter, StyleExtractor, ViewCommand, ModelLoader, ModelLoaderRegistry, ModelLoaderFactory, ByteReader, SlideController, RenderCallback, InteractListener, TimeSyncCallback, EventCallback {
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile TemplateHolder instance;
    // Selects which of the merged behaviours this instance performs.
    public int kind;
    // The object the selected behaviour works on.
    public Object target;

    /**
     * The flag argument is not read. kind is fixed at 11 and target stays null, so no method that
     * casts target can be used on such an instance.
     */
    public TemplateHolder(int flag) {
        kind = 11;
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating an instance. It is built with kind 0, so its target is an
     * AtomicBoolean, and that is what the template-trimming branch of stop() expects.
     */
    public static TemplateHolder getInstance() {
        if (instance == null) {
            synchronized (TemplateHolder.class) {
                if (instance == null) {
                    instance = new TemplateHolder(0, 0);
                }
            }
        }
        return instance;
    }

    @Override
    public final void handleClick(boolean z4) {
        // The widget's listener first receives the flag directly. It is then installed as the
        // click view's OnClickListener, and a programmatic click runs it again through the normal
        // click path. If the listener is null, the view is left without a click listener and
        // performClick only does the framework's default handling.
        if (((DynamicBaseWidget) ((WidgetClickHolder) this.target).widget).getDynamicClickListener() != null) {
            ((DynamicBaseWidget) ((WidgetClickHolder) this.target).widget).getDynamicClickListener().a(z4);
        }
        WidgetClickHolder holder = (WidgetClickHolder) this.target;
        holder.clickView.setOnClickListener((View.OnClickListener) ((DynamicBaseWidget) holder.widget).getDynamicClickListener());
        ((WidgetClickHolder) this.target).clickView.performClick();
    }

    @Override
    public final void stop() {
        // Kind 0 trims the template store. Every other kind treats target as a CircleLongPressView
        // and cancels its pulse animator, which undoes start().
        switch (kind) {
            case 0:
                {
                    SdkContext sdk = SdkContext.instance;
                    // Without settings nothing is trimmed and nothing is logged. A limit of zero
                    // or less falls back to 100.
                    if (sdk.settings != null) {
                        int maxCount = sdk.settings.getMaxTemplateCount();
                        if (maxCount <= 0) {
                            maxCount = 100;
                        }
                        List templates = TemplateDiffManager.getInstance().getAllTemplates();
                        // Trimming happens only when the stored count is above the limit. The else
                        // branch only logs the limit and the current count.
                        if (templates != null && !templates.isEmpty() && maxCount < templates.size()) {
                            // Drops the oldest templates once more than the allowed count are stored.
                            TreeMap<Long, TemplateInfo> byTime = new TreeMap<>();
                            for (TemplateInfo template : (List<TemplateInfo>) templates) {
                                // The TreeMap orders templates by updateTime, oldest first. Two
                                // templates with the same time share one key, and the later one in
                                // list order replaces the earlier.
                                byTime.put(template.updateTime, template);
                            }
                            HashSet<String> staleIds = new HashSet<>();
                            // Removes enough entries to leave about three quarters of the limit.
                            // For example, with a limit of 100 and 120 stored, removeCount is
                            // (int)(120 - 75.0) = 45, so the 45 oldest ids are collected and 75
                            // remain.
                            int removeCount = (int) (templates.size() - maxCount * 0.75F);
                            int index = 0;
                            for (Map.Entry<Long, TemplateInfo> entry : byTime.entrySet()) {
                                // Entries past removeCount are skipped rather than ending the
                                // loop, so the whole map is still walked. Only the first
                                // removeCount entries add ids.
                                if (entry == null || index >= removeCount) {
                                    continue;
                                }
                                index++;
                                entry.getKey().longValue();
                                TemplateInfo template = entry.getValue();
                                if (template == null) {
                                    continue;
                                }
                                staleIds.add(template.id);
                            }
                            try {
                                // A failed delete is only logged. The flag below is reset either
                                // way, so a later call can trim again.
                                TemplateDiffManager.getInstance().deleteByIds(staleIds);
                            } catch (Throwable e) {
                                Logger2.info("TmplDiffManager", e.getMessage());
                            }
                            ((AtomicBoolean) this.target).set(false);
                        } else {
                            Logger2.info("TmplDiffManager",
                                    "end doCheckAndDeleteTask maxTplCnt,local size" + maxCount
                                    + ", Number of templates currently stored" + (templates != null ? templates.size() : 0));
                        }
                    }
                    return;
                }
            default:
                ((CircleLongPressView) this.target).f.cancel();
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        // Matches convert(), which turns raw bytes into a ByteBuffer for this loader.
        return ByteBuffer.class;
    }

    @Override
    public final ViewGroup getContainer() {
        // Valid only for kind 20, whose constructor stores the CircleLongPressView in target.
        return (CircleLongPressView) this.target;
    }

    /**
     * Looks in the manager's LRU cache first and falls back to the database. It returns null for
     * an empty id, when no database helper is set, when no row matches, or when reading fails,
     * which is logged.
     */
    public final TemplateInfo getTemplate(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        TemplateDiffManager manager = TemplateDiffManager.getInstance();
        if (!TextUtils.isEmpty(id)) {
            SdkContext sdk = SdkContext.instance;
            if (sdk.dbHelper != null) {
                TemplateInfo cached;
                synchronized (manager.cacheLock) {
                    // Cache reads and writes both take cacheLock, so lookups here do not race the
                    // puts made while loading rows.
                    cached = (TemplateInfo) ((LruCache) manager.cache).get(String.valueOf(id));
                }
                if (cached != null) {
                    return cached;
                }
                Cursor cursor = sdk.dbHelper.query("template_diff_new", null, "id=?", new String[]{id}, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            TemplateInfo template;
                            // Every matching row is turned into a TemplateInfo, cached and added
                            // to the id set. The last row read is the one returned.
                            do {
                                String rit = cursor.getString(cursor.getColumnIndex("rit"));
                                String rowId = cursor.getString(cursor.getColumnIndex("id"));
                                String md5 = cursor.getString(cursor.getColumnIndex("md5"));
                                String url = cursor.getString(cursor.getColumnIndex("url"));
                                String data = cursor.getString(cursor.getColumnIndex("data"));
                                String version = cursor.getString(cursor.getColumnIndex("version"));
                                Long updateTime = cursor.getLong(cursor.getColumnIndex("update_time"));
                                template = new TemplateInfo();
                                template.rit = rit;
                                template.id = rowId;
                                template.md5 = md5;
                                template.url = url;
                                template.data = data;
                                template.version = version;
                                template.updateTime = updateTime;
                                synchronized (manager.cacheLock) {
                                    ((LruCache) manager.cache).put(rowId, template);
                                }
                                ((Set) manager.idSet).add(rowId);
                            } while (cursor.moveToNext());
                            return template;
                        }
                    } catch (Throwable e) {
                        Logger2.error("TmplDbHelper", "getTemplate error", e);
                    } finally {
                        // The finally block closes the cursor on every exit path, including the
                        // early return of a template and a caught exception.
                        cursor.close();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte. For
        // example, bytes 0x12 then 0x34 give 0x1234, which is 4660. End of stream on either read
        // throws EndOfFileException.
        return this.getUInt8() << 8 | this.getUInt8();
    }

    /**
     * Returns how many bytes were actually skipped, which is 0 for a negative count. When
     * InputStream.skip makes no progress, one byte is read to tell a stalled stream from the end.
     * For example, asking for 10 bytes with 4 left skips 4, then read() gives -1 and 4 is
     * returned.
     */
    @Override
    public final long skip(long count) throws IOException {
        if (count < 0L) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0L) {
            long skipped = ((InputStream) this.target).skip(remaining);
            if (skipped <= 0L) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
            remaining -= skipped;
        }
        return count - remaining;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        boolean handled = false;
        // Kind 3 routes through the ActionMenuView's item listener to the owning Toolbar. Any
        // other kind forwards straight to the Toolbar's MenuPresenter callback. In both cases the
        // result reports whether someone handled the item.
        switch (this.kind) {
            case 3:
                {
                    ActionMenuItemListener listener = ((ActionMenuView) this.target).A;
                    if (listener != null) {
                        MultiTypeHolder holder = (MultiTypeHolder) listener;
                        // The toolbar's own check runs first. Its MenuItemClickListener is asked
                        // only when that check declines, and the item counts as unhandled only if
                        // both decline.
                        if (!((Toolbar) holder.target).G.a(item)) {
                            MenuItemClickListener clickListener = ((Toolbar) holder.target).I;
                            if (clickListener == null || !clickListener.onMenuItemClick(item)) {
                                return handled;
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    MenuPresenter callback = ((Toolbar) this.target).O;
                    return callback != null && callback.onMenuItemSelected(menu, item);
                }
        }
    }

    @Override
    public final short getUInt8() throws IOException {
        // Returns one unsigned byte from 0 to 255 and turns end of stream into EndOfFileException
        // instead of -1.
        int value = ((InputStream) this.target).read();
        if (value == -1) {
            throw new EndOfFileException();
        }
        return (short) value;
    }

    /**
     * Keeps reading until length bytes have been placed at the start of buffer or the stream ends,
     * and returns the count read. For example, asking for 8 with 3 left returns 3. It throws only
     * when the stream ended before any byte was read. A length of 0 returns 0 without reading.
     */
    @Override
    public final int read(int length, byte[] buffer) throws IOException {
        int total = 0;
        int lastRead = 0;
        for (; total < length; total += lastRead) {
            lastRead = ((InputStream) this.target).read(buffer, total, length - total);
            if (lastRead == -1) {
                break;
            }
        }
        if (total == 0 && lastRead == -1) {
            throw new EndOfFileException();
        }
        return total;
    }

    /**
     * Fetches a template description from url and parses the body as JSON. It stores a new
     * TemplateInfo only when md5, version and data are all non-empty. A failed request, missing
     * settings or bad JSON leaves the store unchanged.
     */
    public final void updateTemplate(String url, String rit, String id) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SdkContext sdk = SdkContext.instance;
        SdkSettings settings = sdk.settings;
        JSONObject json = null;
        if (settings != null) {
            NetRequest request = sdk.settings.newRequest();
            request.url = url;
            TncResult result = request.execute();
            if (result != null) {
                try {
                    if (result.success && result.body != null) {
                        json = new JSONObject(result.body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (json != null) {
            String md5 = json.optString("md5");
            String version = json.optString("version");
            String data = json.optString("data");
            if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(data)) {
                TemplateInfo template = new TemplateInfo();
                template.rit = rit;
                template.id = id;
                template.md5 = md5;
                template.url = url;
                template.data = data;
                template.version = version;
                template.updateTime = System.currentTimeMillis();
                TemplateDiffManager.getInstance().insertTemplate(template);
                // Runs the kind-dependent stop(). On the kind-0 singleton this trims the store
                // after the insert, so the new row counts toward the limit.
                this.stop();
                // A version that TemplateUtils counts as new also sets the shared StoreValueState
                // updated flag.
                if (TemplateUtils.isNewVersion(version)) {
                    template.version = version;
                    StoreValueState.getInstance().setUpdated(true);
                }
            }
        }
    }

    /**
     * Ends a render. It cancels the pending timeout timer before anything else, so the timer
     * cannot fire after the result is delivered. It then reports the session, hands the result on,
     * and posts a DispatchRunnable with code 12 to the main looper. Last, it copies the result's
     * background colours onto the root view when both exist.
     */
    public final void finishRender(RenderResult result) {
        android.support.v4.media.e_2 holder = (android.support.v4.media.e_2) this.target;
        try {
            Object timer = holder.g;
            // cancel(false) lets a timer task that is already running finish without being
            // interrupted. The field is then cleared so a later call does not cancel it again.
            if (timer != null && !((ScheduledFuture) timer).isCancelled()) {
                ((ScheduledFuture) holder.g).cancel(false);
                holder.g = null;
            }
            Logger2.info("DynamicRender", "WebView Render cancel timeout timer");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        android.support.v4.media.e_2 renderer = (android.support.v4.media.e_2) this.target;
        ((RenderSession) renderer.f).tracker.report(renderer.c());
        ((android.support.v4.media.e_2) this.target).c(result);
        android.support.v4.media.e_2.d(result);
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, result, 12));
        Object rootView = ((android.support.v4.media.e_2) this.target).a;
        if (rootView != null && result != null) {
            ((DynamicRootView) rootView).setBgColor(result.bgColor);
            ((DynamicRootView) ((android.support.v4.media.e_2) this.target).a).setBgMaterialCenterCalcColor(result.bgMaterialCenterCalcColor);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // Builds a fetcher that reads uri through the ContentResolver stored in target.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array instead of copying it, so later changes to bytes show
        // through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Forwards the click to the host's window callback as a selection with feature id 0.
        return ((ToolbarActionHost) this.target).windowCallback.onMenuItemSelected(0, item);
    }

    /**
     * Stores a template from values already known, with no network step, and stamps it with the
     * current time. It then runs stop() the same way updateTemplate does.
     */
    public final void saveTemplate(String rit, String id, String md5, String url, String data, String version) {
        TemplateInfo template = new TemplateInfo();
        template.rit = rit;
        template.id = id;
        template.md5 = md5;
        template.url = url;
        template.data = data;
        template.version = version;
        template.updateTime = System.currentTimeMillis();
        TemplateDiffManager.getInstance().insertTemplate(template);
        this.stop();
    }

    /**
     * Passes the current clock offset to the media source and reprocesses its manifest. While
     * ClockSync is not initialized, the sentinel -9223372036854775807 (Long.MIN_VALUE + 1) is
     * passed instead of an offset.
     */
    public final void syncProgress() {
        ManifestMediaSource source = (ManifestMediaSource) this.target;
        long offsetMs;
        // The initialized flag and the offset are read together under the lock, so an offset is
        // never paired with the wrong state.
        synchronized (ClockSync.lock) {
            offsetMs = ClockSync.initialized ? ClockSync.offsetMs : -9223372036854775807L;
        }
        source.elapsedRealtimeOffsetMs = offsetMs;
        source.processManifest(true);
    }

    /**
     * Compares listeners by identity and removes every holder that wraps the given listener. Each
     * holder is marked released before removal. Iterating a CopyOnWriteArrayList walks a snapshot,
     * so removing during the loop does not throw ConcurrentModificationException.
     */
    public final void removeListener(SessionListener listener) {
        for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) this.target) {
            if (holder.listener == listener) {
                holder.released = true;
                ((CopyOnWriteArrayList) this.target).remove(holder);
            }
        }
    }

    @Override
    public final ModelLoaderBuilder build(LoaderRegistry registry) {
        // Kind 16 builds a ResourceLoader that delegates to the registry's
        // Uri-to-ParcelFileDescriptor loader. Every other kind wraps this object in a
        // ModelLoaderProvider.
        switch (this.kind) {
            case 16:
                return new ResourceLoader((Resources) this.target, registry.getLoader(Uri.class, ParcelFileDescriptor.class));
            default:
                return new ModelLoaderProvider(this);
        }
    }

    /**
     * Both font queries assume the object passed in is a FontEntry.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * The general constructor that any role can use: it stores the given kind and target
     * unchanged.
     */
    public TemplateHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Asks the pager to move one page back with a smooth scroll, for example from item 3 to item
     * 2. The move happens only when the pager's r check passes, yet true is returned in every
     * case.
     */
    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PagerAccessibilityHelper helper = (PagerAccessibilityHelper) this.target;
        int previous = pager.getCurrentItem() - 1;
        ViewPager2 viewPager = helper.viewPager;
        if (viewPager.r) {
            viewPager.d(previous, true);
        }
        return true;
    }

    /**
     * Builds the long-press guide as kind 20. Three centred layers sit in one FrameLayout: a 95dp
     * ring, a 75dp circle image and a 63dp oval image. A one-line white text sits at the bottom
     * centre, and the whole view is 180dp square. The pulse animator set is built here but only
     * runs after start().
     */
    public TemplateHolder(Context context, ViewConfig config) {
        kind = 20;
        CircleLongPressView view = new CircleLongPressView(context);
        AnimatorSet set = new AnimatorSet();
        view.f = set;
        view.a = context;
        ViewGroup group = new FrameLayout(context);
        RingProgressView ring = new RingProgressView(context);
        ring.f = 1500;
        ring.a = context;
        Paint paint = new Paint();
        ring.b = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10.0F);
        // The ring stroke is a 10px anti-aliased outline in white at half alpha.
        paint.setColor(Color.parseColor("#80FFFFFF"));
        ring.c = new RectF();
        view.e = ring;
        FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams((int) TemplateUtils.dpToPx(context, 95.0F), (int) TemplateUtils.dpToPx(context, 95.0F));
        ringParams.gravity = Gravity.CENTER;
        group.addView(view.e, ringParams);
        view.b = new ImageView(context);
        view.b.setImageResource(Logger2.getResourceId(context, "tt_interact_circle", "drawable"));
        FrameLayout.LayoutParams circleParams = new FrameLayout.LayoutParams((int) TemplateUtils.dpToPx(context, 75.0F), (int) TemplateUtils.dpToPx(context, 75.0F));
        circleParams.gravity = Gravity.CENTER;
        group.addView(view.b, circleParams);
        view.c = new ImageView(context);
        view.c.setImageResource(Logger2.getResourceId(context, "tt_interact_oval", "drawable"));
        FrameLayout.LayoutParams ovalParams = new FrameLayout.LayoutParams((int) TemplateUtils.dpToPx(context, 63.0F), (int) TemplateUtils.dpToPx(context, 63.0F));
        ovalParams.gravity = Gravity.CENTER;
        group.addView(view.c, ovalParams);
        view.addView(group);
        view.d = new TextView(context);
        view.d.setTextColor(Color.WHITE);
        view.d.setMaxLines(1);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        view.addView(view.d, textParams);
        // Pulses the oval by scaling it down and back.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view.c, "scaleX", new float[]{1.0F, 0.9F});
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view.c, "scaleY", new float[]{1.0F, 0.9F});
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each pulse half lasts 800ms. REVERSE with INFINITE repeats makes the oval shrink to 90%
        // and grow back until stop() cancels the set.
        set.setDuration(800L);
        set.playTogether(scaleX, scaleY);
        target = view;
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams((int) TemplateUtils.dpToPx(context, 180.0F),
                (int) TemplateUtils.dpToPx(context, 180.0F));
        viewParams.gravity = Gravity.CENTER;
        ((CircleLongPressView) target).setLayoutParams(viewParams);
        ((CircleLongPressView) target).setGuideText(config.options.guideText);
    }

    /**
     * Starts the pulse built in the kind-20 constructor.
     */
    @Override
    public final void start() {
        ((CircleLongPressView) this.target).f.start();
    }

    /**
     * Only event type 2 counts, and only while the wriggle guide view is shown. It then triggers
     * the attached shake guide handler if one is set.
     */
    @Override
    public final void handleEvent(int type) {
        if (type == 2 && ((WriggleGuideAnimationView) this.target).isShown()) {
            GuideListener listener = ((WriggleGuideAnimationView) this.target).e;
            if (listener != null) {
                ((ShakeGuideHandler) listener).trigger();
            }
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Kind 3 forwards the mode change to the ActionMenuView's presenter. Any other kind first
        // notifies each menu observer of the Toolbar, unless its overflow menu is showing, and
        // then the Toolbar's MenuPresenter callback.
        switch (this.kind) {
            case 3:
                {
                    MenuPresenter presenter = ((ActionMenuView) this.target).v;
                    if (presenter != null) {
                        presenter.onMenuModeChange(menu);
                    }
                    return;
                }
            default:
                {
                    OverflowPresenter overflow = ((Toolbar) this.target).a.t;
                    if (overflow == null || !overflow.isOverflowMenuShowing()) {
                        for (MenuObserver observer : (CopyOnWriteArrayList<MenuObserver>) ((Toolbar) this.target).G.b) {
                            ((q0_2) observer).a.s(menu);
                        }
                    }
                    MenuPresenter callback = ((Toolbar) this.target).O;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 27 keeps a BoundedBuffer created with capacity 5.
     */
    public TemplateHolder() {
        kind = 27;
        target = new BoundedBuffer(5);
    }

    /**
     * The flag is ignored and construction is the same as the single-argument AudioConfig
     * constructor.
     */
    public TemplateHolder(AudioConfig config, int flag) {
        this(config);
    }

    /**
     * Chooses target from kind: 9 gets an empty AudioAttributes.Builder, 23 gets null, 28 gets an
     * empty CopyOnWriteArrayList, and every other kind gets an AtomicBoolean set to false. The
     * singleton takes that last path with kind 0.
     */
    public TemplateHolder(int kind, int flag) {
        this.kind = kind;
        if (kind != 9) {
            if (kind != 23) {
                if (kind != 28) {
                    target = new AtomicBoolean(false);
                    return;
                }
                target = new CopyOnWriteArrayList<>();
                return;
            }
            target = null;
            return;
        }
        target = new AudioAttributes.Builder();
    }

    /**
     * Builds final AudioAttributes from the config. Capture policy is applied only on SDK 29 and
     * up and spatialization behaviour only on 32 and up, because older platforms lack those
     * builder methods.
     */
    public TemplateHolder(AudioConfig config) {
        kind = 24;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags)
                .setUsage(config.usage);
        int sdkInt = DeviceInfo.sdkInt;
        if (sdkInt >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, config.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder, config.spatializationBehavior);
        }
        target = builder.build();
    }

    /**
     * Rejects a null view up front, so the TextViewHelper stored in target always wraps a real
     * view.
     */
    public TemplateHolder(TextView view) {
        kind = 8;
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new TextViewHelper(view);
    }

    /**
     * A null Handler makes GestureDetector use the calling thread's Looper, so this must be built
     * on a thread that has one.
     */
    public TemplateHolder(Context context, GestureDetector.SimpleOnGestureListener listener) {
        kind = 6;
        target = new GestureDetector(context, listener, null);
    }

    /**
     * Delegates to the general constructor with kind 29 and the group as target.
     */
    public TemplateHolder(MaterialButtonToggleGroup group) {
        this(group, 29);
    }
}
