/*
 * Bundles many unrelated helpers into one class whose four untyped slots (delegate, target, cache,
 * source) and the kind flag mean different things depending on which constructor filled them. The
 * roles include an action-mode callback adapter, a media event forwarder that remaps window
 * indexes and period ids, a weighted option picker with expiring exclusions, a serial task chain,
 * an interceptor chain, a serial task queue, a flex-style row layout pass, slide guide views with
 * their animations, and builders that check required properties. Each method casts the slots to
 * the types its own constructor stored. So a method only works on an instance set up by the
 * matching constructor, or with the slots assigned by hand.
 */
package app.core;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.CompatActionMode;
import ads.interact.SlideController;
import anim.AnimUpdateListener;
import app.animation.CrossProcessLock;
import app.datastore.CompletionCallback;
import app.datastore.Message;
import app.datastore.MessageConsumer;
import app.datastore.MultiStepContinuation;
import app.datastore.RetryLoopLambda;
import app.datastore.UndeliveredHandler;
import async.QueuedTask;
import channel.ChannelBuffer;
import channel.ChannelClosedException;
import channel.ClosedResult;
import channel.ClosedTokenMarker;
import collect.OptionList;
import collection.CompactMap;
import collection.LongKeyedArray;
import collection.SimpleMap;
import config.ConfigSource;
import coroutines.Job;
import coroutines.JobImpl;
import coroutines.JobKey;
import coroutines.Scope;
import defaults.Defaults;
import display.DisplayUtils;
import drm.DrmDispatcher;
import drm.DrmEventListener;
import dynamic.LayoutBox;
import dynamic.LayoutNode;
import dynamic.LayoutPoint;
import dynamic.LayoutStyle;
import dynamic.ViewConfig;
import emojifont.FontMetadata;
import interceptor.ChainCallback;
import interceptor.Interceptor;
import interceptor.InterceptorChain;
import listeners.SlideAnimatorListener;
import measure.CanvasSize;
import measure.LayoutMeasurer;
import measure.MeasuredSize;
import media.AppUtils;
import media.CompositeSource;
import media.LoadData;
import media.LoadInfo;
import media.MediaEventListener;
import media.PeriodId;
import media.SourceDispatcher;
import menucompat.CompatMenuItem;
import pool.ObjectPool;
import pool.PoolSlot;
import report.OperatingSystemInfo;
import report.ProcessDetails;
import report.RolloutAssignment;
import report.RolloutVariant;
import report.StoreInitialState;
import runnables.InitRunnable;
import sdkutil.Logger2;
import selection.WeightedOption;
import sorting.OptionComparator;
import strings.StringJoin;
import tasks.SerialTaskHelper;
import threads.WorkerThreadFactory;
import ui.menu.MenuBuilder;
import ui.menu.MenuItemWrapper;
import ui.menu.MenuWrapper;
import util.ObjectUtil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.widget.SlideRightView;
import com.bytedance.sdk.component.adexpress.widget.SlideUp3DView;
import com.bytedance.sdk.component.adexpress.widget.SlideUpView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Multi-purpose holder class that serves different roles depending on the {@code kind} flag.
 */
public class MultiTypeHolder implements ActionModeCallback, InterceptorChain, SlideController, MediaEventListener, DrmEventListener {
    /**
     * Lazily created by getInstance with kind 0, which lands in the default branch of the int
     * constructor. Only source is set there, to an empty ArrayDeque.
     */
    public static MultiTypeHolder instance;
    /**
     * Chooses the branch taken in start, stop, getContainer and initView. Constructors set it, and
     * several of them hard-code it, such as 1 for action modes, 4 for the channel collector, 18
     * for media events and 19 for weighted selection.
     */
    public int kind;
    /**
     * Depending on role, holds the cached network permission Boolean, the action-mode wrapper
     * list, the DRM dispatcher, the channel buffer, the layout measurer, the pending task deque,
     * the interceptor callback, the weighted-choice cache map or the task chain lock.
     */
    public Object delegate; // generic slot 1
    /**
     * Depending on role, holds the framework ActionMode.Callback, the child source id, the
     * interceptor list, the slide view being shown, the scope, the executor or the location
     * exclusion map.
     */
    public Object target;   // generic slot 2
    /**
     * Depending on role, holds the Context, the source event dispatcher, the wake-lock permission
     * Boolean, the tail Task of the serial chain, the priority exclusion map or the dependency
     * map.
     */
    public Object cache;    // generic slot 3
    /**
     * Depending on role, holds the menu wrapper map, the CompositeSource, the ViewConfig, the send
     * counter, the active queued task, the Random or the CanvasSize.
     */
    public Object source;   // generic slot 4

    /**
     * Stores the four slots as given without checks. The build* methods read these same slots, so
     * this is the constructor that can hand them their property values by position.
     */
    public MultiTypeHolder(Object target, Object cache, Object delegate, Object source, int kind) {
        this.kind = kind;
        this.target = target;
        this.cache = cache;
        this.delegate = delegate;
        this.source = source;
    }

    /**
     * Removes entries from the map whose long value is <= now. This is used
     * to prune expired entries from exclusion maps.
     */
    public static void removeExpired(long now, Map<Object, Long> entries) {
        // Keys are gathered first and removed in a second pass, because removing while iterating
        // entrySet would fail with ConcurrentModificationException. The test is value <= now, so
        // an entry expiring exactly now is dropped. Example: now 100 and entries {a:90, b:100,
        // c:150} leave only c.
        List<Object> expiredKeys = new ArrayList<>();
        for (Map.Entry<Object, Long> entry : entries.entrySet()) {
            if (entry.getValue() <= now) expiredKeys.add(entry.getKey());
        }
        for (int i = 0; i < expiredKeys.size(); i++) entries.remove(expiredKeys.get(i));
    }

    /**
     * Logs the box tree depth first, each box before its children, and stops quietly on a null
     * root or when a box has no rows. It assumes every box it reaches has a node with a component,
     * because it reads its type.
     */
    public static void logLayoutTree(LayoutBox root) {
        if (root == null) return;
        Logger2.log("DynamicCanvas", "native parser: type = " + root.node.component.type + "; width = " + root.width + "; height = " + root.height + "; x = " + root.x + "; y = " + root.y);
        ArrayList<List<LayoutBox>> rows = root.children;
        if (rows == null || rows.size() <= 0) return;
        for (List<LayoutBox> row : rows) {
            // Null or empty rows are skipped. This includes the empty list at index 0 that
            // layoutChildren leaves in every parent's children.
            if (row == null || row.size() <= 0) continue;
            for (LayoutBox child : row) logLayoutTree(child);
        }
    }

    /**
     * Synchronized, so concurrent first calls create a single instance. After that the same object
     * is returned every time.
     */
    public static synchronized MultiTypeHolder getInstance() {
        if (instance == null) instance = new MultiTypeHolder(0);
        return instance;
    }

    /**
     * Keeps one MenuWrapper per MenuBuilder in the SimpleMap held in source. Repeated action-mode
     * callbacks for the same builder therefore hand the framework callback the same Menu object.
     * The wrapper is built with the Context kept in cache.
     */
    public final Menu getMenu(MenuBuilder menuBuilder) {
        Menu menu = (Menu) ((SimpleMap) source).getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new MenuWrapper((Context) cache, menuBuilder);
            ((SimpleMap) source).put(menuBuilder, menu);
        }
        return menu;
    }

    /**
     * The permission result is computed once and cached as a Boolean in delegate. Later calls
     * reuse it even if they pass a different Context. The debug message is logged on every call
     * that finds the permission missing, but only when the tag is loggable at level 3.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if ((Boolean) delegate == null) delegate = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        if (!(Boolean) delegate && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) delegate;
    }

    /**
     * Same caching pattern as the network check, but the WAKE_LOCK result is kept in cache. This
     * lets both checks live on one instance without sharing a slot.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if ((Boolean) cache == null) {
            cache = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        if (!(Boolean) cache && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) cache;
    }

    /**
     * Maps a child-source event into the composite's coordinates before it is re-dispatched. A
     * non-null period id that the composite cannot map returns false, and every caller then drops
     * the event. A null id passes through as a window-level event with a null local id. The window
     * index is always remapped through getWindowIndex with the child id held in target.
     */
    public final boolean syncState(int mediaPeriodIndex, PeriodId mediaPeriodId) {
        PeriodId localId = null;
        if (mediaPeriodId != null) {
            localId = ((CompositeSource) source).getChildPeriodId(target, mediaPeriodId);
            if (localId == null) return false;
        }
        int mappedIndex = ((CompositeSource) source).getWindowIndex(mediaPeriodIndex, target);
        SourceDispatcher eventDispatcher = (SourceDispatcher) cache;
        // The source dispatcher in cache is replaced only when the mapped index or period id
        // differs from the one it was built for. The new one reuses the listener list of the
        // composite's own dispatcher, so listeners registered there still receive the remapped
        // events.
        if (eventDispatcher.windowIndex != mappedIndex || !ObjectUtil.areEqual(eventDispatcher.periodId, localId)) {
            SourceDispatcher oldDispatcher = ((CompositeSource) source).sourceDispatcher;
            cache = new SourceDispatcher(oldDispatcher.listeners, mappedIndex, localId);
        }
        DrmDispatcher dispatcher = (DrmDispatcher) delegate;
        // Same replacement rule for the DRM dispatcher in delegate. Both dispatchers are checked
        // separately because each tracks its own window index and period id.
        if (dispatcher.windowIndex != mappedIndex || !ObjectUtil.areEqual(dispatcher.periodId, localId)) {
            DrmDispatcher oldDispatcher = ((CompositeSource) source).drmDispatcher;
            delegate = new DrmDispatcher(oldDispatcher.listeners, mappedIndex, localId);
        }
        return true;
    }

    /**
     * Converts the start and end times through getMediaTime for the child id in target. The
     * original LoadData is returned when neither time changes, which avoids an allocation.
     * Otherwise a copy is made with every other field kept.
     */
    public final LoadData clampTimes(LoadData data) {
        long mediaStartTimeMs = ((CompositeSource) source).getMediaTime(data.startTimeMs, target);
        long mediaEndTimeMs = ((CompositeSource) source).getMediaTime(data.endTimeMs, target);
        return (mediaStartTimeMs == data.startTimeMs && mediaEndTimeMs == data.endTimeMs) ? data : new LoadData(data.dataType, data.trackType, data.trackFormat, data.selectionReason, data.selectionData, mediaStartTimeMs, mediaEndTimeMs);
    }

    /**
     * Used by the kind 4 role. The message is offered to the channel buffer in delegate, and a
     * ClosedResult rethrows its cause or a ChannelClosedException. The AtomicInteger in source
     * counts sends. Only the call that moves it from 0 to 1 makes the e_2.n call on the scope with
     * a new RetryLoopLambda, so later sends only add to the buffer.
     */
    public final void collectValue(Message collector) {
        try {
            Object value = ((ChannelBuffer) delegate).trySend(collector);
            if (value instanceof ClosedResult) {
                ClosedResult cause = value instanceof ClosedResult ? (ClosedResult) value : null;
                Throwable closeCause = cause == null ? null : cause.cause;
                // A closed result with no cause becomes a ChannelClosedException saying the
                // channel closed normally. A stored cause is rethrown as is.
                throw closeCause == null ? new ChannelClosedException("Channel was closed normally") : closeCause;
            }
            // The double negation makes this throw "Check failed." exactly when trySend returned a
            // ClosedTokenMarker.
            if (!(!(value instanceof ClosedTokenMarker))) throw new IllegalStateException("Check failed.".toString());

            AtomicInteger messageCount = (AtomicInteger) source;
            if (messageCount.getAndIncrement() == 0) {
                com.bumptech.glide.e_2.n((Scope) target, null, 0, new RetryLoopLambda(this, null), 3);
            }
        } catch (Throwable th) {
            // The catch covers the closed-channel throws above as well. Every throwable, checked
            // ones included, leaves through sneakyThrow unwrapped, so callers see the original
            // exception type.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        // This and the other SourceDispatcher events below first run syncState, so cache holds a
        // dispatcher built for the remapped window and period. The event is sent with times
        // converted by clampTimes, or dropped when the period cannot be mapped.
        if (syncState(windowIndex, mediaPeriodId)) ((SourceDispatcher) cache).loadStarted(loadEventInfo, clampTimes(mediaLoadData));
    }

    /**
     * Picks one option per call, kind 19. First filterAvailable drops excluded options; with fewer
     * than two left it returns the only one, or null via firstOrDefault. After sorting, the
     * leading run of options sharing the first option's priority forms the top group. A lone
     * leader followed by a different priority is returned directly. Otherwise a weighted random
     * pick within the group is made and cached.
     */
    public final WeightedOption selectWeighted(OptionList variants) {
        ArrayList<WeightedOption> available = filterAvailable(variants);
        if (available.size() < 2) return (WeightedOption) AppUtils.firstOrDefault(available, null);
        Collections.sort(available, new OptionComparator(2));
        ArrayList<Pair<String, Integer>> topGroup = new ArrayList<>();
        int rank = available.get(0).priority;
        for (int i = 0; i < available.size(); i++) {
            WeightedOption option = available.get(i);
            // Each group member is recorded as a (location, weight) Pair. android.util.Pair and
            // ArrayList compare by value, so an identical group on a later call finds the same
            // cache entry.
            if (rank == option.priority) topGroup.add(new Pair<>(option.location, option.weight));
            else if (topGroup.size() == 1) return available.get(0);
            else break;
        }
        // The delegate map remembers the choice per group, so the same set of top options keeps
        // returning the same pick until the group changes, for example after an exclusion expires.
        WeightedOption option = (WeightedOption) ((Map) delegate).get(topGroup);
        if (option == null) {
            // The subList works only because the sort put the whole top group at the front of
            // available.
            List<WeightedOption> subList = available.subList(0, topGroup.size());
            int totalWeight = 0;
            for (int j = 0; j < subList.size(); j++) totalWeight += subList.get(j).weight;
            // Random.nextInt needs a positive bound, so the group's weights must sum to more than
            // zero. Example: weights 1 and 3 give total 4. A draw of 0 picks the first, since 0 <
            // 1, and draws 1 to 3 pick the second, since they fall below 1+3.
            int selectedWeight = ((Random) source).nextInt(totalWeight);
            int accumulated = 0;
            int k = 0;
            for (; k < subList.size(); k++) {
                option = subList.get(k);
                accumulated += option.weight;
                if (selectedWeight < accumulated) break;
            }
            // If the loop runs past the end without any running sum exceeding the draw, the last
            // option of the group is used.
            if (k >= subList.size()) option = (WeightedOption) AppUtils.last(subList);
            ((Map) delegate).put(topGroup, option);
        }
        return option;
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        if (syncState(windowIndex, mediaPeriodId)) ((SourceDispatcher) cache).loadCompleted(loadEventInfo, clampTimes(mediaLoadData));
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        if (syncState(windowIndex, mediaPeriodId)) {
            ((SourceDispatcher) cache).upstreamDiscarded(clampTimes(mediaLoadData));
        }
    }

    /**
     * Serializes callables, kind 21. Each one is chained onto the tail Task in cache and runs on
     * the executor in target. The tail is then replaced by a SerialTaskHelper continuation of this
     * result, so the next call starts only after this one and its follow-up finish. The lock on
     * delegate makes reading and replacing the tail atomic. The caller gets the callable's own
     * task, not the new tail.
     */
    public final Task chainTask(Callable callable) {
        Task result;
        synchronized (delegate) {
            result = ((Task) cache).continueWith((Executor) target, new CrossProcessLock(this, callable, 0));
            Continuation cleanupContinuation = new SerialTaskHelper(this);
            cache = result.continueWith((Executor) target, cleanupContinuation);
        }
        return result;
    }

    /**
     * Same chaining as chainTask, but continueWithTask lets the callable return a Task. The
     * returned task completes only when that inner task does, and the next queued callable waits
     * for it too.
     */
    public final Task chainTaskWithTask(Callable callback) {
        Task next;
        synchronized (delegate) {
            next = ((Task) cache).continueWithTask((Executor) target, new CrossProcessLock(this, callback, 0));
            Continuation newTask = new SerialTaskHelper(this);
            cache = next.continueWith((Executor) target, newTask);
        }
        return next;
    }

    @Override
    public final void onMediaReleased(int windowIndex, PeriodId mediaPeriodId) {
        // This and the other DrmDispatcher events below forward to the dispatcher in delegate only
        // when syncState could map the period, after it has been rebuilt for the remapped window.
        if (syncState(windowIndex, mediaPeriodId)) ((DrmDispatcher) delegate).mediaReleased();
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public void start() {
        // start serves several roles keyed by kind. Kinds not listed, including 15, fall to the
        // default and treat target as a SlideUpView.
        switch (kind) {
            case 8: {
                // Kind 8 queue: the next pending task becomes the active one in source. An empty
                // deque stores null, which marks the queue idle so the next enqueue calls start
                // again.
                QueuedTask task = (QueuedTask) ((ArrayDeque) delegate).poll();
                source = task;
                // The executor in cache has one core and one max thread, so at most one queued
                // task runs at a time.
                if (task != null) task.executeOnExecutor((ThreadPoolExecutor) cache);
                break;
            }
            case 10: {
                ((ChainCallback) delegate).onStart();
                for (Interceptor next : (List<Interceptor>) target) {
                    next.intercept(this);
                    break;
                }
                break;
            }
            case 12: {
                ((LayoutMeasurer) delegate).sizeCache.clear();
                LayoutMeasurer dictionaries = ((LayoutMeasurer) delegate);
                dictionaries.nodeSizes.clear();
                LayoutMeasurer grammars = ((LayoutMeasurer) delegate);
                grammars.rowSizes.clear();
                break;
            }
            case 13: {
                // Kind 13 builds three phases and plays them in order. Phase one lasts 300 ms and
                // fades in the b and d images while scaling up the c image. Phase two lasts 1500
                // ms and moves b and c right by 80 dp with an int animator running alongside.
                // Phase three lasts 50 ms and fades all three out.
                int[] iArr = {0, 1};
                SlideRightView slideRightView = (SlideRightView) target;
                ObjectAnimator ofAlpha1 = ObjectAnimator.ofFloat(slideRightView.b, "alpha", 0.0F, 1.0F);
                ObjectAnimator ofSX1 = ObjectAnimator.ofFloat(slideRightView.c, "scaleX", 0.0F, 1.0F);
                ObjectAnimator ofSY1 = ObjectAnimator.ofFloat(slideRightView.c, "scaleY", 0.0F, 1.0F);
                ObjectAnimator ofAlpha2 = ObjectAnimator.ofFloat(slideRightView.d, "alpha", 0.0F, 1.0F);
                AnimatorSet animatorSet = slideRightView.h;
                animatorSet.setDuration(300L);
                animatorSet.playTogether(ofAlpha1, ofSX1, ofSY1, ofAlpha2);
                ObjectAnimator ofTX1 = ObjectAnimator.ofFloat(slideRightView.b, "translationX", 0.0F, DisplayUtils.dpToPx(slideRightView.getContext(), 80.0F));
                ofTX1.setInterpolator(new AccelerateDecelerateInterpolator());
                // The second end value is filled in here from the same 80 dp to pixel conversion
                // as the translations, so the int animator runs from 0 to that pixel width.
                iArr[1] = (int) DisplayUtils.dpToPx(slideRightView.getContext(), 80.0F);
                ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                ofInt.addUpdateListener(new AnimUpdateListener(slideRightView, 2));
                ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                ObjectAnimator ofTX3 = ObjectAnimator.ofFloat(slideRightView.c, "translationX", 0.0F, DisplayUtils.dpToPx(slideRightView.getContext(), 80.0F));
                ofTX3.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet1 = slideRightView.i;
                animatorSet1.setDuration(1500L);
                animatorSet1.playTogether(ofTX1, ofInt, ofTX3);
                ObjectAnimator ofAlpha5 = ObjectAnimator.ofFloat(slideRightView.b, "alpha", 1.0F, 0.0F);
                ObjectAnimator ofAlpha6 = ObjectAnimator.ofFloat(slideRightView.d, "alpha", 1.0F, 0.0F);
                ObjectAnimator ofAlpha7 = ObjectAnimator.ofFloat(slideRightView.c, "alpha", 1.0F, 0.0F);
                AnimatorSet animatorSet2 = slideRightView.g;
                animatorSet2.setDuration(50L);
                animatorSet2.playTogether(ofAlpha5, ofAlpha6, ofAlpha7);
                Animator[] animators = {animatorSet, animatorSet1, animatorSet2};
                AnimatorSet animatorSet3 = slideRightView.f;
                // The animators go into the view's own AnimatorSet fields created in its
                // constructor. Calling start again calls playTogether and playSequentially on
                // those same sets again.
                animatorSet3.playSequentially(animators);
                animatorSet3.start();
                animatorSet3.addListener(new SlideAnimatorListener(slideRightView, 3));
                break;
            }
            case 14: {
                SlideUp3DView slideUp3DView = (SlideUp3DView) target;
                // The frame drawable is built only when none exists. stop() clears it, so each
                // start after a stop rebuilds it, and a start without a stop reuses the running
                // one.
                if (slideUp3DView.e == null) {
                    slideUp3DView.e = new AnimationDrawable();
                    slideUp3DView.a(100, "tt_slide_up_1");
                    slideUp3DView.a(100, "tt_slide_up_2");
                    slideUp3DView.a(100, "tt_slide_up_3");
                    slideUp3DView.a(100, "tt_slide_up_4");
                    slideUp3DView.a(100, "tt_slide_up_5");
                    slideUp3DView.a(100, "tt_slide_up_6");
                    slideUp3DView.a(100, "tt_slide_up_7");
                    slideUp3DView.a(100, "tt_slide_up_8");
                    slideUp3DView.a(100, "tt_slide_up_9");
                    slideUp3DView.a(100, "tt_slide_up_10");
                    slideUp3DView.a(120, "tt_slide_up_11");
                    slideUp3DView.a(120, "tt_slide_up_12");
                    slideUp3DView.a(120, "tt_slide_up_13");
                    slideUp3DView.a(120, "tt_slide_up_14");
                    slideUp3DView.a(120, "tt_slide_up_15");
                    // setOneShot(false) makes the frame sequence repeat until stop() is called.
                    slideUp3DView.e.setOneShot(false);
                }
                slideUp3DView.b.setImageDrawable(slideUp3DView.e);
                slideUp3DView.e.start();
                break;
            }

            default:
                ((SlideUpView) target).b();
                break;
        }
    }

    @Override
    public void stop() {
        // Kind 14 stops the frame drawable and drops it so the next start rebuilds it. Kind 13
        // does nothing here, and the default calls c() on the SlideUpView.
        switch (kind) {
            case 14: {
                SlideUp3DView slideUp3DView = (SlideUp3DView) target;
                if (slideUp3DView.e != null) {
                    slideUp3DView.e.stop();
                    slideUp3DView.e = null;
                }
                break;
            }
            case 13:
                break;
            default:
                ((SlideUpView) target).c();
                break;
        }
    }

    @Override
    public final boolean onPrepareActionMode2(CompatActionMode actionMode, MenuBuilder menu) {
        // The action-mode callbacks all adapt the compat action mode and MenuBuilder to the
        // framework callback in target. They go through getActionModeWrapper and getMenu, so the
        // framework sees the same wrapper objects on each call for one mode.
        return ((ActionMode.Callback) target).onPrepareActionMode(getActionModeWrapper(actionMode), getMenu(menu));
    }

    @Override
    public final ViewGroup getContainer() {
        // Returns the view that the constructor or initView stored in target, cast to its class by
        // kind. Kind 13 is the right-slide view, kind 14 the 3D slide-up view, and every other
        // kind the plain slide-up view.
        switch (this.kind) {
            case 13:
                return (SlideRightView) target;
            case 14:
                return (SlideUp3DView) target;
            default:
                return (SlideUpView) target;
        }
    }

    @Override
    public final boolean onCreateActionMode2(CompatActionMode actionMode, MenuBuilder menu) {
        return ((ActionMode.Callback) target).onCreateActionMode(getActionModeWrapper(actionMode), getMenu(menu));
    }

    @Override
    public final void onPositionSet(int windowIndex, PeriodId mediaPeriodId, int newPositionMs) {
        if (syncState(windowIndex, mediaPeriodId)) ((DrmDispatcher) delegate).positionSet(newPositionMs);
    }

    /**
     * Places every child of parent's node row by row in a flex-like pass and recurses into each
     * child. It uses the row and node sizes already stored in the LayoutMeasurer held in delegate.
     * Results go both into new LayoutBox objects under parent.children and back into each
     * LayoutNode's x, y, width and height. A box without a node is returned untouched.
     */
    public final LayoutBox layoutChildren(LayoutBox parent, float pendingTimestamp) {
        LayoutNode node = parent.node;
        if (node == null) return parent;
        // Null or empty rows are removed from the node itself, so later passes over the same node
        // see the cleaned list.
        if (node.childRows != null && node.childRows.size() > 0) {
            ArrayList<List<LayoutNode>> validRows = new ArrayList<>();
            for (List<LayoutNode> row : node.childRows) {
                if (row == null || row.size() <= 0) continue;
                validRows.add(row);
            }
            node.childRows = validRows;
        }
        if (node.childRows != null && node.childRows.size() > 0) {
            LayoutStyle style = node.component.style;
            float topPad = style.paddingTop;
            float rightPad = style.paddingRight;
            float botPad = style.paddingBottom;
            float leftPad = style.paddingLeft;
            float borderSize = style.borderWidth;
            String hAlign = style.justifyContent;
            String vAlign = style.alignContent;
            // The content area starts after the left and top padding, and its size also subtracts
            // twice the border. Example: width 300, padding 10 on both sides and border 2 give 300
            // - 10 - 10 - 4 = 276, while the start x only moves by 10.
            float currentX = parent.x + leftPad;
            float currentY = parent.y + topPad;
            float width = parent.width - leftPad - rightPad - borderSize * 2.0F;
            float height = parent.height - topPad - botPad - borderSize * 2.0F;
            LayoutPoint anchorPoint = new LayoutPoint(currentX, currentY);
            if (parent.children == null) parent.children = new ArrayList<>();

            float btmEdge = 0.0F;
            // Sums the measured height of every row keyed by LayoutMeasurer.rowKey. A row with no
            // stored size counts as zero height.
            for (List<LayoutNode> row : node.childRows) {
                LayoutMeasurer dictionaries = (LayoutMeasurer) delegate;
                String uid = LayoutMeasurer.rowKey(row);
                MeasuredSize measure = (MeasuredSize) dictionaries.rowSizes.get(uid);
                if (measure != null) btmEdge += measure.height;
            }
            float y1 = 0.0F;
            float maxVal = 0.0F;
            // alignContent only applies when the rows fit. With height 276, 200 of rows and 3
            // rows: center starts at 38 and flex-end at 76. space-around puts the c_2.a result of
            // 76 / 4 = 19 before the first row and after each row. space-between starts at 0 with
            // c_2.a of 76 / 2 between rows, and needs more than one row.
            if (btmEdge < height) {
                if (TextUtils.equals(vAlign, "center")) {
                    y1 = (height - btmEdge) / 2.0F;
                } else if (TextUtils.equals(vAlign, "flex-end")) {
                    y1 = height - btmEdge;
                } else if (TextUtils.equals(vAlign, "space-around")) {
                    maxVal = (height - btmEdge) / (node.childRows.size() + 1);
                    maxVal = com.bumptech.glide.c_2.a(maxVal);
                    y1 = maxVal;
                } else if (TextUtils.equals(vAlign, "space-between") && node.childRows.size() > 1) {
                    maxVal = (height - btmEdge) / (node.childRows.size() - 1);
                    maxVal = com.bumptech.glide.c_2.a(maxVal);
                }
            }
            anchorPoint.y += y1;

            // Row lists of the parent are indexed from 1; index 0 stays empty.
            int rowRef = 0;
            for (List<LayoutNode> row : node.childRows) {
                ++rowRef;
                if (rowRef >= parent.children.size()) {
                    // Grows parent.children until index rowRef exists. Example: an empty list at
                    // the first row gets 1 - 0 + 1 = 2 lists, for indexes 0 and 1.
                    int oldSize = rowRef - parent.children.size() + 1;
                    for (int i = 0; i < oldSize; ++i) parent.children.add(new ArrayList<>());
                }

                float fixedWidth = 0.0F;
                for (LayoutNode child : row) {
                    LayoutStyle style1 = child.component.style;
                    String flex = style1.widthMode;
                    int posType = style1.positionType;
                    if (!TextUtils.equals(flex, "flex") && posType != 1 && posType != 2) {
                        LayoutMeasurer dictionaries = (LayoutMeasurer) delegate;
                        String childId = child.id;
                        MeasuredSize measure = (MeasuredSize) dictionaries.nodeSizes.get(childId);
                        if (measure != null) fixedWidth += measure.width;
                    }
                }
                Math.max(width - fixedWidth, 0.0F);

                float childTotalWidth = 0.0F;
                // Only in-flow children, meaning positionType other than 1 or 2, count toward the
                // row width used for justifyContent.
                for (LayoutNode child : row) {
                    int posType = child.component.style.positionType;
                    if (posType != 1 && posType != 2) {
                        LayoutMeasurer dictionaries = (LayoutMeasurer) delegate;
                        String childId = child.id;
                        MeasuredSize measure = (MeasuredSize) dictionaries.nodeSizes.get(childId);
                        if (measure != null) childTotalWidth += measure.width;
                    }
                }

                float rowOffset = 0.0F;
                float itemSpacing = 0.0F;
                // justifyContent mirrors the vertical rule per row. Example: width 276, children
                // 176 wide and 2 items. center gives offset 50 and flex-end 100. space-around
                // spaces by c_2.a of 100 / 3. space-between puts c_2.a of 100 / 1 after each
                // in-flow item.
                if (childTotalWidth < width) {
                    if (TextUtils.equals(hAlign, "center")) {
                        rowOffset = (width - childTotalWidth) / 2.0F;
                    } else if (TextUtils.equals(hAlign, "flex-end")) {
                        rowOffset = width - childTotalWidth;
                    } else if (TextUtils.equals(hAlign, "space-around")) {
                        itemSpacing = (width - childTotalWidth) / (row.size() + 1);
                        itemSpacing = com.bumptech.glide.c_2.a(itemSpacing);
                        rowOffset = itemSpacing;
                    } else if (TextUtils.equals(hAlign, "space-between") && row.size() > 1) {
                        itemSpacing = (width - childTotalWidth) / ((float) row.size() - 1);
                        itemSpacing = com.bumptech.glide.c_2.a(itemSpacing);
                    }
                }
                anchorPoint.x += rowOffset;

                float maxItemH = 0.0F;
                // The row height is the tallest in-flow child. When getSize returns a size, the
                // height is read from nodeSizes, which assumes that map holds an entry for the
                // child's id. Children with positionType 1 or 2 count as zero.
                for (LayoutNode child : row) {
                    float itemHeight = 0.0F;
                    if (((LayoutMeasurer) delegate).getSize(child) != null) {
                        LayoutMeasurer dictionaries = (LayoutMeasurer) delegate;
                        String childId = child.id;
                        MeasuredSize measure = (MeasuredSize) dictionaries.nodeSizes.get(childId);
                        itemHeight = measure.height;
                    }
                    int posType = child.component.style.positionType;
                    if (posType == 1 || posType == 2) itemHeight = 0.0F;
                    maxItemH = Math.max(maxItemH, itemHeight);
                }

                for (LayoutNode child : row) {
                    MeasuredSize measure = ((LayoutMeasurer) delegate).getSize(child);
                    LayoutStyle childStyle = child.component.style;
                    float topMargin = childStyle.marginTop;
                    float rightMargin = childStyle.marginRight;
                    float bottomMargin = childStyle.marginBottom;
                    float leftMargin = childStyle.marginLeft;
                    float measuredWidth = measure == null ? 0.0F : measure.width;
                    float measuredHeight = measure == null ? 0.0F : measure.height;
                    // When the node being laid out has id root, the value passed down into every
                    // recursive call becomes the current row number.
                    if (TextUtils.equals(node.id, "root")) pendingTimestamp = rowRef;

                    LayoutPoint pos = anchorPoint;
                    // positionType 1 places the child against the parent box rather than the row
                    // cursor, using its size minus margins. positionAlign 0 uses the left/right
                    // and top/bottom offsets, 1 centers horizontally, 2 centers vertically, and 3
                    // centers both. Any other value leaves it at the parent's origin. Example:
                    // parent x 0 and width 300 with a 100-wide node under 1 gives x 100.
                    if (childStyle.positionType == 1) {
                        float nodeWidth = measuredWidth - rightMargin - leftMargin;
                        float nodeHeight = measuredHeight - topMargin - bottomMargin;
                        float posX = parent.x;
                        float posY = parent.y;
                        float left = childStyle.left;
                        float top = childStyle.top;
                        float right = childStyle.right;
                        float bottom = childStyle.bottom;
                        boolean hasLeft = childStyle.hasLeft;
                        boolean hasRight = childStyle.hasRight;
                        boolean hasTop = childStyle.hasTop;
                        boolean hasBottom = childStyle.hasBottom;
                        String anchor = childStyle.positionAlign;
                        float parentWidth = parent.width;
                        float parentHeight = parent.height;
                        if (TextUtils.equals(anchor, "0")) {
                            if (hasLeft) posX = parent.x + left;
                            else if (hasRight) posX = posX + parentWidth - right - nodeWidth;
                            if (hasTop) posY = parent.y + top;
                            else if (hasBottom) posY = posY + parentHeight - bottom - nodeHeight;
                        } else if (TextUtils.equals(anchor, "1")) {
                            posX = (parentWidth - nodeWidth) / 2.0F + parent.x;
                            if (hasTop) posY = parent.y + top;
                            else if (hasBottom) posY = posY + parentHeight - bottom - nodeHeight;
                        } else if (TextUtils.equals(anchor, "2")) {
                            posY = parent.y + (parentHeight - nodeHeight) / 2.0F;
                            if (hasLeft) posX = parent.x + left;
                            else if (hasRight) posX = posX + parentWidth - right - nodeWidth;
                        } else if (TextUtils.equals(anchor, "3")) {
                            posX = (parentWidth - nodeWidth) / 2.0F + parent.x;
                            posY = parent.y + (parentHeight - nodeHeight) / 2.0F;
                        }
                        pos = new LayoutPoint(posX, posY);
                    }
                    // positionType 2 places the child in canvas coordinates, ignoring the parent's
                    // position. When only right is set, left becomes the canvas width (or the root
                    // node's measured width if the canvas width is 0) minus right and the node
                    // width. Example: 360 - 10 - 100 = 250. A missing left or top becomes 0.
                    if (childStyle.positionType == 2) {
                        MeasuredSize absMeasured = ((LayoutMeasurer) delegate).getSize((LayoutNode) target);
                        float nodeWidth = measuredWidth - rightMargin - leftMargin;
                        float nodeHeight = measuredHeight - topMargin - bottomMargin;
                        float left = childStyle.left;
                        float top = childStyle.top;
                        float right = childStyle.right;
                        float bottom = childStyle.bottom;
                        boolean hasLeft = childStyle.hasLeft;
                        boolean hasRight = childStyle.hasRight;
                        boolean hasTop = childStyle.hasTop;
                        boolean hasBottom = childStyle.hasBottom;
                        if (!hasLeft && hasRight) {
                            left = ((CanvasSize) source).width == 0.0F ? absMeasured.width : ((CanvasSize) source).width;
                            left = left - right - nodeWidth;
                        } else if (!hasLeft) left = 0.0F;

                        if (!hasTop && hasBottom) {
                            top = ((CanvasSize) source).height == 0.0F ? absMeasured.height : ((CanvasSize) source).height;
                            top = top - bottom - nodeHeight;
                        } else if (!hasTop) top = 0.0F;

                        pos = new LayoutPoint(left, top);
                    }

                    float crossOffset = 0.0F;
                    String alignItems = style.alignItems;
                    // Cross-axis alignment uses the parent's alignItems for children shorter than
                    // the row. center adds half the gap, flex-end all of it, and other values add
                    // nothing.
                    if (maxItemH > measuredHeight && !TextUtils.equals(alignItems, "flex-start")) {
                        if (alignItems.equals("center")) {
                            crossOffset = (maxItemH - measuredHeight) / 2.0F;
                        } else if (alignItems.equals("flex-end")) {
                            crossOffset = maxItemH - measuredHeight;
                        }
                    }

                    LayoutBox childLayout = new LayoutBox();
                    // The box is offset by the left and top margins and shrunk by all four. Its id
                    // is the dotted path from parent to child, and the same geometry is written
                    // back into the LayoutNode.
                    childLayout.x = pos.x + leftMargin;
                    childLayout.y = pos.y + topMargin + crossOffset;
                    childLayout.width = measuredWidth - rightMargin - leftMargin;
                    childLayout.height = measuredHeight - topMargin - bottomMargin;
                    childLayout.id = parent.id + "." + child.id;
                    childLayout.node = child;
                    childLayout.row = row;
                    child.x = childLayout.x;
                    child.y = childLayout.y;
                    child.width = childLayout.width;
                    child.height = childLayout.height;
                    // The child's own children are laid out before its box joins the row list, so
                    // a finished box is complete when it is added.
                    this.layoutChildren(childLayout, pendingTimestamp);
                    ((List<LayoutBox>) parent.children.get(rowRef)).add(childLayout);
                    int posType = childStyle.positionType;
                    // Only in-flow children move the cursor, by their measured width plus the
                    // justifyContent spacing.
                    if (posType != 1 && posType != 2) anchorPoint.x += measuredWidth + itemSpacing;
                }

                // Each new row starts at the content's left edge again, below the tallest item of
                // this row plus the alignContent gap.
                anchorPoint.x = currentX;
                anchorPoint.y += maxItemH + maxVal;
            }
        }

        return parent;
    }

    /**
     * Passes the chain to the interceptor after the given one in the list. An interceptor not in
     * the list, or the last one, ends the walk without calling anything. With duplicates, indexOf
     * uses the first occurrence.
     */
    public final void notifyNext(Interceptor requested) {
        int index = ((List) target).indexOf(requested);
        if (index < 0) return;
        int nextIndex = index + 1;
        if (nextIndex < ((List) target).size()) {
            Interceptor next = (Interceptor) ((List) target).get(nextIndex);
            next.intercept(this);
        }
    }

    @Override
    public final void onStopped(int windowIndex, PeriodId mediaPeriodId) {
        if (syncState(windowIndex, mediaPeriodId)) ((DrmDispatcher) delegate).stopped();
    }

    /**
     * Options stay only when their location is not a key of the map in target and their priority
     * is not a key of the map in cache. Both maps first lose the entries whose expiry time has
     * passed on the elapsedRealtime clock. Inside this method, the parameter named source shadows
     * the field.
     */
    public final ArrayList<WeightedOption> filterAvailable(OptionList source) {
        ArrayList<WeightedOption> arrayList = new ArrayList<>();
        long elapsed = SystemClock.elapsedRealtime();
        removeExpired(elapsed, (Map) target);
        removeExpired(elapsed, (Map) cache);
        for (int i = 0; i < source.size(); i++) {
            WeightedOption option = (WeightedOption) source.get(i);
            if (!((Map) target).containsKey(option.location) && !((Map) cache).containsKey(option.priority)) arrayList.add(option);
        }
        return arrayList;
    }

    /**
     * Tasks get a back-reference to this queue and wait in the deque. start is called only when
     * source holds no active task; otherwise the new task waits until start polls it.
     */
    public final void enqueue(final QueuedTask task) {
        task.queue = this;
        ((ArrayDeque<QueuedTask>) delegate).add(task);
        if ((QueuedTask) source == null) start();
    }

    /**
     * True only when current is in the list and is not the last. Example: with three interceptors,
     * indexes 0 and 1 give true, index 2 gives false, and an unknown one (-1) gives false.
     */
    public final boolean hasNext(Interceptor current) {
        int idx = ((List) target).indexOf(current);
        return !(idx >= ((List) target).size() - 1) && idx >= 0;
    }

    /**
     * Collects the name of each null required slot and throws once listing them all. cache holds
     * baseAddress, delegate holds size and target holds name, while source is passed on unchecked.
     * Example: with cache and target null the message reads "Missing required properties:
     * baseAddress name".
     */
    public final StoreInitialState buildMapping() {
        String missing = "";
        if ((Long) cache == null) {
            missing = missing.concat(" baseAddress");
        }

        if ((Long) delegate == null) {
            missing = missing.concat(" size");
        }

        if ((String) target == null) {
            missing = StringJoin.concat(missing, " name");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new StoreInitialState((Long) cache, (Long) delegate, (String) target, (String) source);
        }
    }

    /**
     * Same all-at-once check. target is processName, delegate is pid, source is importance and
     * cache is defaultProcess, and all four are required.
     */
    public final ProcessDetails buildProcessInfo() {
        String missing = "";
        if ((String) target == null) {
            missing = missing.concat(" processName");
        }

        if ((Integer) delegate == null) {
            missing = missing.concat(" pid");
        }

        if ((Integer) source == null) {
            missing = StringJoin.concat(missing, " importance");
        }

        if ((Boolean) cache == null) {
            missing = StringJoin.concat(missing, " defaultProcess");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new ProcessDetails((String) target, (Integer) delegate, (Integer) source, (Boolean) cache);
        }
    }

    @Override
    public final void onResumed(int windowIndex, PeriodId mediaPeriodId) {
        if (syncState(windowIndex, mediaPeriodId)) ((DrmDispatcher) delegate).resumed();
    }

    /**
     * All four slots are required here. cache is the rollout variant, target the parameter key,
     * delegate the parameter value and source the template version.
     */
    public final RolloutAssignment buildRolloutAssignment() {
        String missing = "";
        if ((RolloutVariant) cache == null) {
            missing = missing.concat(" rolloutVariant");
        }

        if ((String) target == null) {
            missing = missing.concat(" parameterKey");
        }

        if ((String) delegate == null) {
            missing = StringJoin.concat(missing, " parameterValue");
        }

        if ((Long) source == null) {
            missing = StringJoin.concat(missing, " templateVersion");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new RolloutAssignment((RolloutVariant) cache, (String) target, (String) delegate, (Long) source);
        }
    }

    @Override
    public final void onDataTransferred(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
        if (syncState(windowIndex, mediaPeriodId)) ((SourceDispatcher) cache).dataTransferred(loadEventInfo, clampTimes(mediaLoadData));
    }

    /**
     * All four slots are required. delegate is platform, target is version, source is buildVersion
     * and cache is the jailbroken flag.
     */
    public final OperatingSystemInfo buildDeviceInfo() {
        String missing = "";
        if ((Integer) delegate == null) {
            missing = missing.concat(" platform");
        }

        if ((String) target == null) {
            missing = missing.concat(" version");
        }

        if ((String) source == null) {
            missing = StringJoin.concat(missing, " buildVersion");
        }

        if ((Boolean) cache == null) {
            missing = StringJoin.concat(missing, " jailbroken");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new OperatingSystemInfo((Integer) delegate, (String) target, (String) source, (Boolean) cache);
        }
    }

    @Override
    public final void onAdapterEvent(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
        if (syncState(windowIndex, mediaPeriodId)) ((SourceDispatcher) cache).adapterEvent(clampTimes(mediaLoadData));
    }

    /**
     * Builds the slide view for kinds 14 and 15 from the Context in cache and the ViewConfig in
     * source, and stores it in target where start, stop and getContainer find it. Kind 14 gets the
     * 3D slide-up view in a 250 dp high container with a 120 dp bottom margin. Every other kind
     * gets the plain slide-up view, 200 dp high with a 100 dp bottom margin.
     */
    public void initView() {
        switch (kind) {
            case 14: {
                Context context = (Context) cache;
                SlideUp3DView slideUp3DView = new SlideUp3DView(context);
                slideUp3DView.a = context;
                slideUp3DView.b = new ImageView(context);
                slideUp3DView.d = new TextView(context);
                slideUp3DView.c = new TextView(context);
                // The image is 200 by 200 dp, the large caption sits 25 dp above the bottom, and
                // the small caption takes the remaining text size of 14.
                int width = (int) DisplayUtils.dpToPx(context, 200.0F);
                int height = (int) DisplayUtils.dpToPx(context, 200.0F);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = 49;
                layoutParams.bottomMargin = (int) DisplayUtils.dpToPx(context, 70.0F);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams1.gravity = 81;
                layoutParams1.bottomMargin = (int) DisplayUtils.dpToPx(context, 25.0F);
                // The caption string is looked up by resource name at runtime through
                // Logger2.getResourceId.
                slideUp3DView.d.setText(Logger2.getResourceId(context, "tt_slide_up_3d", "string"));
                slideUp3DView.d.setTextColor(-1);
                slideUp3DView.d.setTextSize(24.0F);
                slideUp3DView.d.setShadowLayer(4.0F, 3.0F, 3.0F, Color.parseColor("#59000000"));
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 81;
                slideUp3DView.c.setShadowLayer(4.0F, 3.0F, 3.0F, Color.parseColor("#59000000"));
                slideUp3DView.c.setTextColor(-1);
                slideUp3DView.c.setTextSize(14.0F);
                slideUp3DView.addView(slideUp3DView.b, layoutParams);
                slideUp3DView.addView(slideUp3DView.d, layoutParams1);
                slideUp3DView.addView(slideUp3DView.c, layoutParams2);
                target = slideUp3DView;
                int containerHeight = (int) DisplayUtils.dpToPx((Context) cache, 250.0F);
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, containerHeight);
                containerParams.gravity = 81;
                containerParams.bottomMargin = (int) DisplayUtils.dpToPx((Context) cache, 120.0F);
                ((SlideUp3DView) target).setLayoutParams(containerParams);
                ((SlideUp3DView) target).setGuideText(((ViewConfig) source).style.guideText);
                return;
            }
            default: {
                Context context = (Context) cache;
                String slideText = ((ViewConfig) source).style.slideText;
                SlideUpView slideUpView = new SlideUpView(context, 0);
                slideUpView.f = new AnimatorSet();
                slideUpView.g = new AnimatorSet();
                slideUpView.h = new AnimatorSet();
                slideUpView.i = new AnimatorSet();
                slideUpView.k = 100;
                slideUpView.setClipChildren(false);
                slideUpView.j = slideText;
                slideUpView.a(context);
                target = slideUpView;
                int height = (int) DisplayUtils.dpToPx((Context) cache, 200.0F);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, height);
                layoutParams.gravity = 81;
                layoutParams.bottomMargin = (int) DisplayUtils.dpToPx((Context) cache, 100.0F);
                ((SlideUpView) target).setLayoutParams(layoutParams);
                // Only in this branch is a failure of setGuideText swallowed. In kind 14 the same
                // call can throw out of initView.
                try {
                    ((SlideUpView) target).setGuideText(((ViewConfig) source).style.guideText);
                } catch (Throwable ignored) {
                }
                return;
            }
        }
    }

    @Override
    public final void onRetry(int windowIndex, PeriodId mediaPeriodId) {
        if (syncState(windowIndex, mediaPeriodId)) ((DrmDispatcher) delegate).retried();
    }

    /**
     * Depth-first topological sort over the SimpleMap in cache, which maps an id to the ids it
     * depends on. Dependencies land in sortedIds before their dependents. processedIds holds only
     * the current path, so meeting an id already on the path is a cycle. Example: A needs B and B
     * needs C gives C, B, A, while A needs B and B needs A throws.
     */
    public final void visitDependencies(final Object currentId, ArrayList<Object> sortedIds, HashSet<Object> processedIds) {
        if (sortedIds.contains(currentId)) return;
        if (processedIds.contains(currentId)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            processedIds.add(currentId);
            ArrayList<Object> dependencies = (ArrayList<Object>) ((SimpleMap) cache).getOrDefault(currentId, null);
            if (dependencies != null) {
                int depsSize = dependencies.size();
                for (int i = 0; i < depsSize; ++i) visitDependencies(dependencies.get(i), sortedIds, processedIds);
            }
            // Taking the id off the path once it is done lets diamond-shaped graphs pass. The
            // sortedIds check at the top then skips the second visit.
            processedIds.remove(currentId);
            sortedIds.add(currentId);
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (syncState(windowIndex, mediaPeriodId)) ((SourceDispatcher) cache).loadError(loadEventInfo, clampTimes(mediaLoadData), error, wasCanceled);
    }

    /**
     * Finds the wrapper for a mode by identity with a linear scan. Otherwise it creates one and
     * keeps it in the list, so the framework callback sees one wrapper per mode. No code here
     * removes wrappers from the list.
     */
    public final ActionModeWrapper getActionModeWrapper(CompatActionMode mode) {
        int listSize = ((ArrayList) delegate).size();
        for (int i = 0; i < listSize; ++i) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) delegate).get(i);
            if (wrapper != null && wrapper.wrapped == mode) return wrapper;
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) cache, mode);
        ((ArrayList) delegate).add(newWrapper);
        return newWrapper;
    }

    /**
     * Interceptor chain role: target is the ordered interceptor list walked by start, notifyNext
     * and hasNext, and delegate is the callback told on start.
     */
    public MultiTypeHolder(List chain, ChainCallback callback) {
        kind = 10;
        source = new AtomicBoolean(false);
        target = chain;
        delegate = callback;
    }

    @Override
    public final void onDestroyActionMode(CompatActionMode mode) {
        ((ActionMode.Callback) target).onDestroyActionMode(getActionModeWrapper(mode));
    }

    /**
     * Kinds 14 and 15 store the context, widget and config and let initView build the view. Every
     * other kind builds the right-slide view here. It has a background image of zero width, a 50
     * dp circle image and an 80 dp hand image, all top-aligned, plus a text view at the bottom,
     * inside a 120 dp square container that does not clip its children.
     */
    public MultiTypeHolder(Context context, DynamicBaseWidget widget, ViewConfig config, int type) {
        kind = type;
        if (type != 14) {
            if (type != 15) {
                cache = context;
                delegate = widget;
                source = config;
                Context viewContext = (Context) cache;
                SlideRightView view = new SlideRightView(viewContext);
                view.f = new AnimatorSet();
                view.g = new AnimatorSet();
                view.h = new AnimatorSet();
                view.i = new AnimatorSet();
                view.a = viewContext;
                view.d = new ImageView(viewContext);
                view.d.setBackgroundResource(Logger2.getResourceId(viewContext, "tt_splash_slide_right_bg", "drawable"));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, -2);
                params.gravity = 48;
                view.addView(view.d, params);
                view.setClipChildren(false);
                view.setClipToPadding(false);
                view.c = new ImageView(viewContext);
                view.c.setImageResource(Logger2.getResourceId(viewContext, "tt_splash_slide_right_circle", "drawable"));
                FrameLayout.LayoutParams circleParams = new FrameLayout.LayoutParams((int) DisplayUtils.dpToPx(viewContext, 50.0F),
                        (int) DisplayUtils.dpToPx(viewContext, 50.0F));
                circleParams.gravity = 48;
                view.addView(view.c, circleParams);
                view.b = new ImageView(viewContext);
                view.b.setImageResource(Logger2.getResourceId(viewContext, "tt_splash_hand2", "drawable"));
                FrameLayout.LayoutParams handParams = new FrameLayout.LayoutParams((int) DisplayUtils.dpToPx(viewContext, 80.0F),
                        (int) DisplayUtils.dpToPx(viewContext, 80.0F));
                handParams.gravity = 48;
                view.addView(view.b, handParams);
                view.e = new TextView(viewContext);
                view.e.setTextColor(-1);
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, -2);
                textParams.gravity = 80;
                view.addView(view.e, textParams);
                view.post(new androidx.activity.i_2(view, 28));
                target = view;
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams((int) DisplayUtils.dpToPx((Context) cache, 120.0F),
                        (int) DisplayUtils.dpToPx((Context) cache, 120.0F));
                containerParams.gravity = 17;
                ((SlideRightView) target).setLayoutParams(containerParams);
                ((SlideRightView) target).setClipChildren(false);
                ((SlideRightView) target).setGuideText(((ViewConfig) source).style.guideText);
                return;
            }
            cache = context;
            delegate = widget;
            source = config;
            initView();
            return;
        }
        cache = context;
        delegate = widget;
        source = config;
        initView();
    }

    @Override
    public final void onSessionError(int windowIndex, PeriodId mediaPeriodId, Exception exception) {
        if (syncState(windowIndex, mediaPeriodId)) ((DrmDispatcher) delegate).error(exception);
    }

    /**
     * Channel collector role: target is the scope, cache the consumer, delegate the buffer made by
     * e_2.a, and source the send counter used by collectValue. When the scope's context holds a
     * Job, a MultiStepContinuation with the given config is registered to run when that job
     * completes. Without a job nothing is registered.
     */
    public MultiTypeHolder(Scope scope, CompletionCallback config, MessageConsumer callback) {
        UndeliveredHandler option = UndeliveredHandler.INSTANCE;
        kind = 4;
        target = scope;
        cache = callback;
        delegate = com.bumptech.glide.e_2.a(Integer.MAX_VALUE, 0, 6);
        source = new AtomicInteger(0);
        Job parentJob = (Job) ((Scope) target).getContext().get(JobKey.INSTANCE);
        if (parentJob != null) {
            MultiStepContinuation cont = new MultiStepContinuation(config, this, option, 0);
            ((JobImpl) parentJob).invokeOnCompletion(false, true, cont);
        }
    }

    /**
     * The parameter named source shadows the field. this.source becomes a concurrent Set backed by
     * a ConcurrentHashMap, while target receives the ConfigSource argument.
     */
    public MultiTypeHolder(ConfigSource source, SerialTaskHelper handler, ScheduledExecutorService scheduler) {
        kind = 27;
        this.source = Collections.newSetFromMap(new ConcurrentHashMap<>());
        target = source;
        cache = handler;
        delegate = scheduler;
    }

    /**
     * Layout role: the measurer starts with empty maps and the given ratio, flags and limit.
     * target and source stay null here, and layoutChildren reads them only for children with
     * positionType 2.
     */
    public MultiTypeHolder(double p1, int p2, double p3, String version) {
        kind = 12;
        LayoutMeasurer measurer = new LayoutMeasurer();
        measurer.nodeSizes = new HashMap();
        measurer.rowSizes = new HashMap();
        measurer.sizeCache = new HashMap();
        Math.random();
        measurer.ratio = p1;
        measurer.flags = p2;
        measurer.limit = p3;
        delegate = measurer;
    }

    @Override
    public final boolean onActionItemClicked(CompatActionMode actionMode, MenuItem item) {
        // Unlike menus, the item is wrapped in a new MenuItemWrapper on every click.
        return ((ActionMode.Callback) target).onActionItemClicked(getActionModeWrapper(actionMode), new MenuItemWrapper((Context) cache, (CompatMenuItem) item));
    }

    /**
     * Same slots as kind 19 in the int constructor, but with a caller-supplied Random. The choice
     * cache goes in delegate, location exclusions in target and priority exclusions in cache.
     */
    public MultiTypeHolder(Random random) {
        kind = 19;
        delegate = new HashMap();
        source = random;
        target = new HashMap();
        cache = new HashMap();
    }

    /**
     * The parameter named target is the Typeface and is stored in source, while the FontMetadata
     * goes to target. cache gets two chars per list entry, because Character.toChars writes one
     * char for a BMP code point and two for a supplementary one. The check with the
     * codepoint-length message must pass for each entry before the x_2 a call runs with the range
     * 0 to b() - 1.
     */
    public MultiTypeHolder(Typeface target, FontMetadata font) {
        kind = 6;
        source = target;
        this.target = font;
        delegate = new androidx.emoji2.text.x_2(1024);
        cache = new char[((FontMetadata) this.target).listLength() * 2];
        int count = ((FontMetadata) this.target).listLength();
        for (int index = 0; index < count; index++) {
            androidx.emoji2.text.p_2 meta = new androidx.emoji2.text.p_2(this, index);
            Character.toChars(meta.c(), (char[]) cache, index * 2);
            com.bumptech.glide.d_2.d(meta.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.x_2) delegate).a(meta, 0, meta.b() - 1);
        }
    }

    /**
     * Sets up the slots for kinds built without other arguments. Kinds 11 and 22 to 25 leave every
     * slot null, and any other unlisted kind gets only an empty ArrayDeque in source.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                target = new ObjectPool(256, 0);
                cache = new ObjectPool(256, 0);
                delegate = new ObjectPool(256, 0);
                source = new PoolSlot[32];
                break;
            case 3:
                target = new ObjectPool(10, 1);
                cache = new SimpleMap();
                delegate = new ArrayList<>();
                source = new HashSet<>();
                break;
            case 7:
                target = new CompactMap();
                cache = new SparseArray<>();
                delegate = new LongKeyedArray();
                source = new CompactMap();
                break;
            // The pending-task deque starts with no active task. The executor runs one thread over
            // the LinkedBlockingQueue in target and lets it end after one idle second.
            case 8:
                delegate = new ArrayDeque<>();
                source = null;
                target = new LinkedBlockingQueue<>();
                cache = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) target);
                break;
            case 11:
                break;
            case 16:
                cache = new CopyOnWriteArrayList<>();
                delegate = new CopyOnWriteArrayList<>();
                source = new AtomicInteger(64);
                // target is still null at this point, so the pool is always created. It has no
                // core threads, no thread cap, a 20 second idle timeout and a SynchronousQueue, so
                // a new thread starts whenever no idle one can take a task.
                if ((ExecutorService) target == null) {
                    target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS,
                            new SynchronousQueue(), new WorkerThreadFactory());
                }
                break;
            case 17:
                cache = null;
                delegate = new ArrayList<>();
                source = null;
                target = "";
                break;
            case 19:
                delegate = new HashMap();
                source = new Random();
                target = new HashMap();
                cache = new HashMap();
                break;
            case 22:
            case 23:
            case 24:
            case 25:
                break;
            default:
                target = null;
                cache = null;
                delegate = null;
                source = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Action-mode adapter role: the framework callback in target receives wrappers created with
     * the Context in cache. Action-mode wrappers are kept in the delegate list, and menu wrappers
     * in the source map.
     */
    public MultiTypeHolder(Context context, ActionMode.Callback callback) {
        kind = 1;
        cache = context;
        target = callback;
        delegate = new ArrayList();
        source = new SimpleMap();
    }

    /**
     * Media forwarding role: both dispatchers start with a null period id. syncState replaces them
     * on the first event whose mapped window or period differs.
     */
    public MultiTypeHolder(CompositeSource mediaPeriod, Object id) {
        kind = 18;
        source = mediaPeriod;
        cache = mediaPeriod.createSourceDispatcher(null);
        delegate = mediaPeriod.createDrmDispatcher(null);
        target = id;
    }

    /**
     * Kind 21 starts the serial chain from an already completed Task, uses a plain Object as the
     * chain lock and runs InitRunnable on the executor right away. Any other kind gets two empty
     * lists, Defaults.DEFAULT in source and the executor in target.
     */
    public MultiTypeHolder(Executor executor, int kind) {
        this.kind = kind;
        if (kind != 21) {
            cache = new ArrayList<>();
            delegate = new ArrayList<>();
            source = Defaults.DEFAULT;
            target = executor;
            return;
        }
        cache = Tasks.forResult(null);
        delegate = new Object();
        source = new ThreadLocal<>();
        target = executor;
        executor.execute(new InitRunnable(this, 9));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so a checked exception
        // passes through without being declared. Callers write throw sneakyThrow(th) so the
        // compiler sees the statement end in a throw.
        throw (T) thrown;
    }
}
