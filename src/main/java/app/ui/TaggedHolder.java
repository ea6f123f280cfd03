/*
 * Packs many unrelated callbacks and helpers into one class: the int tag picks which behaviour an
 * instance serves, and target holds the object that behaviour works on, cast at each use to the
 * type that method expects. Constructors set both fields, so a method works only on an instance
 * whose target has the type it casts to. The font methods share pickClosest and the temp-file
 * typeface loaders. start, stop and getContainer branch on the same tag as the guide views built
 * by the Context constructor. The menu callbacks share the popup helper's handler, where
 * onMenuOpened posts delayed work keyed by menu and cancelPendingCallbacks removes it.
 */
package app.ui;

import ads.Session;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import anim.AnimationListener;

import ads.interact.SlideController;
import app.network.MultiTypeHolder;
import app.receiver.ToolbarMenuHost;
import app.template.TemplateDiffManager;
import app.template.TemplateHolder;
import app.template.TemplateUtils;

import audio.ActivityHolder;
import audio.ErrorCallback;

import clock.Clock;

import com.bumptech.glide.load.data.g_2;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.widget.CircleRippleView;
import com.bytedance.sdk.component.adexpress.widget.DynamicUnlockView;
import com.bytedance.sdk.component.adexpress.widget.HandLongPressView;
import com.bytedance.sdk.component.widget.SSWebView;

import common.ByteBufferReader;
import common.Logger2;

import compat.graphics.StyleExtractor;
import compat.graphics.TypefaceHelper;
import compat.input.ContentInfoImpl;
import compat.provider.FontInfo;
import compat.res.FontEntry;
import compat.res.FontFamily;
import compat.res.FontRequest;
import compat.util.ObjectPool;
import compat.util.ObjectsHelper;
import views.ViewCompatHelper;
import compat.view.ViewStateStore;
import views.WindowInsetsHolder;
import views.WindowListener;

import coordinator.CoordinatorParams;

import engine.CodecSelector;
import engine.Job;

import events.EventDispatcher;

import extract.InputReader;

import fileutil.FileUtils;

import image.LoadedImage;

import inject.Provider;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import jsonutil.JsonHelper;

import keys.DigestContainer;
import keys.KeyGenerator;

import lifecycle.FragmentListener;
import lifecycle.ManagerFragment;

import loader.ContextModelLoader;
import loader.DataLoader;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ModelLoaderProvider;
import loader.ModelLoaderRegistry;
import loader.ResourceModelLoader;

import meta.ParcelableTrack;

import org.json.JSONObject;

import parsing.ProfileSource;

import playback.MediaPeriodHolder;
import playback.TrackGroupHolder;

import pool.ObjectFactory;

import priority.Priority;

import profile.DiagnosticsCallback;

import render.ViewConfig;

import scheduling.Flag;
import scheduling.SchedulerConfig;

import sdkutil.ResourceHelper;
import sdkutil.WebStateListener;

import session.SessionRegistry;

import source.ResultListener;
import source.TrackFormat;
import source.TrackGroupArray;
import source.TrackReference;

import stream.StreamSource;

import supply.InstanceSupplier;

import tags.TagDecoder;

import ui.menu.HoverRunnable;
import ui.menu.MenuBuilder;
import ui.menu.MenuInfo;
import ui.menu.MenuItemHolder;
import ui.menu.MenuPopupHelper;
import ui.menu.MenuPresenter;

import v4.ImageListener;
import v4.ImageResult;

import viewstate.ViewStateCallback;
import viewstate.ViewStateProcessor;

import walker.ViewTreeWalker;

import widget.ViewAnimator;
import widget.ViewListener;

public class TaggedHolder implements MenuPresenter, ViewAnimator, ViewListener, WindowListener, DiagnosticsCallback, ViewStateProcessor, InstanceSupplier, ModelLoader, ModelLoaderRegistry, ModelLoaderFactory, g_2, FragmentListener, ImageListener, SlideController, WebStateListener, ObjectFactory, ResultListener
{
    // Selects which of the merged behaviours this instance provides
    public int tag;
    /**
     * Object every method casts to its own expected type; a cast to the wrong type throws
     * ClassCastException, so the tag and the target's type must agree.
     */
    public final Object target;

    /**
     * General constructor; the convenience constructors below call it with a fixed tag for their
     * target type.
     */
    public TaggedHolder(Object target, int i) {
        this.tag = i;
        this.target = target;
    }

    // Picks the entry whose weight and italic style best match the requested style bits
    public static Object pickClosest(Object[] arr, int options, StyleExtractor conversion) {
        // Bit 0 of options picks the target weight (400 when clear, 700 when set) and bit 1 asks
        // for italic.
        int mode = (options & 1) == 0 ? 400 : 700;
        boolean pref = (options & 2) != 0;
        Object best = null;
        int bestVal = Integer.MAX_VALUE;
        for (Object item : arr) {
            // Weight distance is doubled so a one-unit weight gap (penalty 2) outweighs an italic
            // mismatch (penalty 1). Example: options 3 asks for 700 italic, so weight 400 upright
            // scores 300*2+1 = 601 and weight 700 italic scores 0.
            int penalty = (Math.abs(conversion.getWeight(item) - mode) * 2) + (conversion.isItalic(item) != pref ? 1 : 0);
            // The comparison is strict, so on equal penalties the earlier entry wins; an empty
            // array returns null.
            if (best == null || bestVal > penalty) {
                bestVal = penalty;
                best = item;
            }
        }
        return best;
    }

    /**
     * Delegates to pickClosest, with a MultiTypeHolder on tag 7 supplying weight and italic for
     * each FontInfo.
     */
    public FontInfo pickBestEntry(int mode, FontInfo[] arr) {
        return (FontInfo) pickClosest(arr, mode, new MultiTypeHolder(this, 7));
    }

    /**
     * Logs the error, then hands it to the dispatcher's handler so listeners run on that handler's
     * thread; with no handler the error is only logged.
     */
    public final void onAudioSinkError(Exception exc) {
        Logger2.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        EventDispatcher eventDispatcher = ((ActivityHolder) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorCallback(eventDispatcher, exc, 0));
        }
    }

    public final void buildTrackArray() {
        // Each holder that finishes preparing calls this once; the track array is built only when
        // the pending count reaches zero, so earlier calls return after decrementing.
        int i = ((MediaPeriodHolder) this.target).pendingCount - 1;
        ((MediaPeriodHolder) this.target).pendingCount = i;
        if (i > 0) {
            return;
        }
        TrackGroupHolder[] trackGroupHolderArr = ((MediaPeriodHolder) this.target).holders;
        int length = trackGroupHolderArr.length;
        int i2 = 0;
        int i3 = 0;
        // First pass only counts the track groups of all holders, so the flat array below can be
        // sized exactly.
        while (i2 < length) {
            TrackGroupHolder trackGroupHolder = trackGroupHolderArr[i2];
            trackGroupHolder.checkPrepared();
            i3 += trackGroupHolder.trackGroups.length;
            i2++;
        }
        TrackFormat[] trackFormatArr = new TrackFormat[i3];
        TrackGroupHolder[] trackGroupHolderArr2 = ((MediaPeriodHolder) this.target).holders;
        int length2 = trackGroupHolderArr2.length;
        int i4 = 0;
        int i5 = 0;
        // Second pass copies groups in holder order. Example: holders with 2 and 3 groups give 5
        // formats, slots 0-1 from the first holder and 2-4 from the second.
        while (i4 < length2) {
            TrackGroupHolder trackGroupHolder2 = trackGroupHolderArr2[i4];
            trackGroupHolder2.checkPrepared();
            int i6 = trackGroupHolder2.trackGroups.length;
            int i7 = 0;
            while (i7 < i6) {
                trackGroupHolder2.checkPrepared();
                trackFormatArr[i5] = trackGroupHolder2.trackGroups.get(i7);
                i7++;
                i5++;
            }
            i4++;
        }
        ((MediaPeriodHolder) this.target).trackGroups = new TrackGroupArray(trackFormatArr);
        MediaPeriodHolder mediaPeriodHolder = (MediaPeriodHolder) this.target;
        // Signals that the whole period is ready.
        mediaPeriodHolder.callback.onPrepared(mediaPeriodHolder);
    }

    /**
     * Reads consecutive tags at the input's peek position: only the first tag is decoded, later
     * ones are skipped, and the input stays positioned past all of them.
     */
    public final ParcelableTrack readId3Metadata(InputReader input, ProfileSource profileSource) throws IOException {
        int i = 0;
        ParcelableTrack parcelableTrack = null;
        while (true) {
            try {
                // Peeks the fixed 10-byte header into the target reader's buffer, which the tag-27
                // constructor sizes to 10 bytes. End of input ends the scan instead of failing.
                input.peekFully(((ByteBufferReader) this.target).data, 0, 10);
            } catch (EOFException unused) {
                break;
            }
            ((ByteBufferReader) this.target).setPosition(0);
            // "ID3" tag header
            if (((ByteBufferReader) this.target).readUnsignedInt24() != 4801587) {
                // The first bytes that are not a tag header end the scan.
                break;
            }
            ((ByteBufferReader) this.target).skipBytes(3);
            int u = ((ByteBufferReader) this.target).readTagSize();
            // Full tag length is the body size plus the 10-byte header. Example: size 100 gives
            // 110 bytes.
            int i2 = u + 10;
            if (parcelableTrack == null) {
                // The header already peeked is copied into the front of the buffer so the decoder
                // sees the complete tag.
                byte[] bArr = new byte[i2];
                System.arraycopy(((ByteBufferReader) this.target).data, 0, bArr, 0, 10);
                input.peekFully(bArr, 10, u);
                parcelableTrack = new TagDecoder(profileSource).decode(i2, bArr);
            } else {
                input.advancePeek(u);
            }
            // Running total of every tag's length, decoded or skipped.
            i += i2;
        }
        // Rewinds the peek and advances it past all tags found, so the caller's next read starts
        // after them; with no tags it advances by zero.
        input.resetPeek();
        input.advancePeek(i);
        return parcelableTrack;
    }

    @Override
    public final JSONObject getViewJson(View view) {
        // Returns the same all-zero state whatever view is passed.
        return JsonHelper.createState(0, 0, 0, 0);
    }

    @Override
    public final void start() {
        // Tag 21 means the target is the hand long-press view, whose animator set d is created by
        // the Context constructor; any other tag casts to the unlock view.
        switch (this.tag) {
            case 21:
                ((HandLongPressView) this.target).d.start();
                return;
            default:
                DynamicUnlockView dynamicUnlockView = (DynamicUnlockView) this.target;
                if (dynamicUnlockView != null) {
                    dynamicUnlockView.a();
                    return;
                }
                return;
        }
    }

    @Override
    public final void stop() {
        // Stopping cancels the hand view's animator set and calls a() on its ripple view, each
        // only if present; for other tags the unlock view's d is cancelled.
        switch (this.tag) {
            case 21:
                HandLongPressView handLongPressView = (HandLongPressView) this.target;
                AnimatorSet animatorSet = handLongPressView.d;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                CircleRippleView circleRippleView = handLongPressView.c;
                if (circleRippleView != null) {
                    circleRippleView.a();
                    return;
                }
                return;
            default:
                DynamicUnlockView dynamicUnlockView = (DynamicUnlockView) this.target;
                if (dynamicUnlockView != null) {
                    dynamicUnlockView.d.cancel();
                    return;
                }
                return;
        }
    }

    @Override
    public void onChanged(int i) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public final void onEvent(int i) {
        // Only event codes 1 and 2 are passed to the web view, each as the same code; all other
        // codes are ignored.
        if (i != 1) {
            if (i == 2) {
                ((SSWebView) this.target).a(2);
                return;
            }
            return;
        }
        ((SSWebView) this.target).a(1);
    }

    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder windowInsetsHolder) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Work is done only when the insets differ from the stored ones, so repeated identical
        // insets cause no relayout.
        if (!ObjectsHelper.areEqual(coordinatorLayout.n, windowInsetsHolder)) {
            coordinatorLayout.n = windowInsetsHolder;
            // o records whether there is a positive top inset. willNotDraw is set only when there
            // is neither such an inset nor a background, so the layout still draws whenever it has
            // a top inset.
            boolean z = windowInsetsHolder.getTopInset() > 0;
            coordinatorLayout.o = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            if (!windowInsetsHolder.impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewStateStore.registry;
                    if (ViewCompatHelper.fitsSystemWindows(childAt) && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && windowInsetsHolder.impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Relayout so children are measured against the new insets.
            coordinatorLayout.requestLayout();
        }
        // The insets are handed back as received.
        return windowInsetsHolder;
    }

    @Override
    public final DataLoader build(LoaderRegistry multiModelLoaderFactory) {
        // Tag 15 reads resources through a Uri to InputStream loader taken from the registry, tag
        // 16 returns a provider around this holder, and any other tag loads through the target
        // context.
        switch (this.tag) {
            case 15:
                return new ResourceModelLoader((Resources) this.target, multiModelLoaderFactory.build(Uri.class, InputStream.class));
            case 16:
                return new ModelLoaderProvider(this);
            default:
                return new ContextModelLoader((Context) this.target, 2);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final ViewGroup getContainer() {
        // Returns the target as a ViewGroup, using the same tag 21 split as start and stop.
        switch (this.tag) {
            case 21:
                return (HandLongPressView) this.target;
            default:
                return (DynamicUnlockView) this.target;
        }
    }

    /**
     * Target is a flat String array of alternating keys and values, so pair i lives at 2i and
     * 2i+1. Example: {"a","1","b","2"} gives two pairs and getKey(1) returns "b".
     */
    public final String getKey(int i) {
        return ((String[]) this.target)[i * 2];
    }

    public final int getPairCount() {
        // Integer division drops a trailing unpaired key.
        return ((String[]) this.target).length / 2;
    }

    public final String getValue(int i) {
        return ((String[]) this.target)[(i * 2) + 1];
    }

    @Override
    public final Object createMessageDigest() {
        // Every call builds a new object. Tag 11 makes a Job from the font request's selector and
        // pool; any other tag wraps a new SHA-256 digest.
        switch (this.tag) {
            case 11:
                FontRequest fontRequest = (FontRequest) this.target;
                return new Job((CodecSelector) fontRequest.selector, (ObjectPool) fontRequest.pool);
            default:
                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // SHA-256 is a required JCA algorithm, so the checked exception is wrapped
                    // instead of declared.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void notifyListener(TrackReference trackReference) {
        // Forwards the track reference event as a request to continue loading the same period.
        MediaPeriodHolder mediaPeriodHolder = (MediaPeriodHolder) this.target;
        mediaPeriodHolder.callback.onContinueLoading(mediaPeriodHolder);
    }

    @Override
    public final Object get() {
        // Clock comes from the provider each time; a null clock fails below with
        // NullPointerException.
        Clock clock = (Clock) ((Provider) this.target).get();
        HashMap hashMap = new HashMap();
        Priority priority = Priority.DEFAULT;
        TemplateDiffManager builder = new TemplateDiffManager(27);
        Set<Flag> emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder.flags = emptySet;
            // DEFAULT priority: delta 30000 ms, max delay 86400000 ms (24 hours), no flags.
            builder.delta = 30000L;
            builder.maxDelay = 86400000L;
            hashMap.put(priority, builder.build());
            Priority priority2 = Priority.HIGHEST;
            TemplateDiffManager builder2 = new TemplateDiffManager(27);
            Set<Flag> emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder2.flags = emptySet2;
                // HIGHEST priority: delta 1000 ms with the same 24-hour max delay.
                builder2.delta = 1000L;
                builder2.maxDelay = 86400000L;
                hashMap.put(priority2, builder2.build());
                Priority priority3 = Priority.VERY_LOW;
                TemplateDiffManager builder3 = new TemplateDiffManager(27);
                Set<Flag> emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    builder3.flags = emptySet3;
                    // VERY_LOW priority: delta and max delay both 24 hours, and its flags are then
                    // replaced by a set holding only DEVICE_IDLE.
                    builder3.delta = 86400000L;
                    builder3.maxDelay = 86400000L;
                    Set<Flag> idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(Flag.DEVICE_IDLE)));
                    if (idleFlags == null) {
                        throw new NullPointerException("Null flags");
                    }
                    builder3.flags = idleFlags;
                    hashMap.put(priority3, builder3.build());
                    if (clock != null) {
                        // Exactly three priorities are configured, so this throws if Priority has
                        // more than three values.
                        if (hashMap.keySet().size() < Priority.values().length) {
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                        new HashMap<>();
                        return new SchedulerConfig(clock, hashMap);
                    }
                    throw new NullPointerException("missing required property: clock");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    @Override
    public final Object rewindBuffer() {
        ((Buffer) (ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    @Override
    public final Object toStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final void onImageLoaded(ImageResult imageResult) {
        Bitmap bitmap = (Bitmap) ((LoadedImage) imageResult).result;
        // The drawable is set only when both the bitmap and its source are present.
        if (bitmap == null || ((LoadedImage) imageResult).source == null) {
            return;
        }
        ((DynamicImageView) this.target).k.setBackground(new BitmapDrawable(((DynamicImageView) this.target).getResources(), bitmap));
    }

    @Override
    public final void onLogMessage(int i, String str, Throwable th) {
    }

    @Override
    public final void onResultReceived(int i, Object obj) {
        String str;
        // Maps the installer's result code to a name for logging; codes not listed, such as 9,
        // fall to the default.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so for them obj must
        // be a Throwable or null; others go to the debug log.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 openDataFetcher(Uri uri) {
        // Opens the uri through the target ContentResolver; the trailing 1 is passed on to the
        // fetcher as given.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public Typeface createTypefaceFromFamily(Context context, FontFamily fontFamily, Resources resources, int i) {
        TemplateHolder templateHolder = new TemplateHolder(this, 5);
        // Chooses the family entry closest to style i; with no entries there is nothing to load.
        FontEntry fontEntry = (FontEntry) pickClosest(fontFamily.entries, i, templateHolder);
        if (fontEntry == null) {
            return null;
        }
        Typeface createFromResourcesFontFile = TypefaceHelper.impl.createTypefaceFromResources(context, resources, fontEntry.resourceId, fontEntry.fileName, i);
        if (createFromResourcesFontFile != null) {
            // Successful loads are cached under a key built from resources, resource id, file name
            // and style.
            TypefaceHelper.cache.put(TypefaceHelper.createCacheKey(resources, fontEntry.resourceId, fontEntry.fileName, 0, i), createFromResourcesFontFile);
        }
        long j = 0;
        if (createFromResourcesFontFile != null) {
            try {
                // Reads the private native handle by reflection; if the field is missing or
                // blocked the error is logged and j stays 0.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                j = ((Number) declaredField.get(createFromResourcesFontFile)).longValue();
            } catch (IllegalAccessException | NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A nonzero handle is mapped to its family in the target map, so target must be the
        // ConcurrentHashMap made by the int constructor for any tag but 27.
        if (j != 0) {
            ((ConcurrentHashMap) this.target).put(Long.valueOf(j), fontFamily);
        }
        return createFromResourcesFontFile;
    }

    public Typeface createTypefaceFromUris(Context context, FontInfo[] fontInfos, int i) {
        // An empty array yields null, so pickBestEntry never sees an empty array and its result is
        // non-null here.
        if (fontInfos.length < 1) {
            return null;
        }
        FontInfo bestEntry = pickBestEntry(i, fontInfos);
        InputStream inputStream = null;
        try {
            // The stream is closed in finally whether loading succeeds, returns null or throws.
            inputStream = context.getContentResolver().openInputStream(bestEntry.uri);
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        // Typeface.createFromFile needs a path, so the stream is first copied to a temp file; a
        // null temp file means none could be made.
        File tempFile = FileUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FileUtils.copyStreamToFile(inputStream, tempFile)) {
                return null;
            }
            // The typeface is built before finally deletes the temp file.
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // The temp file is deleted on every path, including failed copies and runtime errors.
            tempFile.delete();
        }
    }

    /**
     * Same temp-file path as createTypefaceFromStream, copying resource id i instead of a stream.
     */
    public Typeface createTypefaceFromResources(Context context, Resources resources, int i, String str, int i2) {
        File tempFile = FileUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FileUtils.copyResourceToFile(tempFile, resources, i)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onMenuOpened(MenuBuilder menuBuilder, MenuItemHolder menuItemHolder) {
        // The null token removes every pending callback, including hover work posted for other
        // menus.
        Handler handler = ((MenuPopupHelper) this.target).handler;
        MenuInfo menuInfo = null;
        handler.removeCallbacksAndMessages(null);
        int size = ((MenuPopupHelper) this.target).menuInfos.size();
        int i = 0;
        while (true) {
            // Finds the index of the opened menu among the popup's menus, or -1 when it is not
            // there.
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == ((MenuInfo) ((MenuPopupHelper) this.target).menuInfos.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        // An unknown menu gets no hover work.
        if (i == -1) {
            return;
        }
        // The next menu in the list goes to the runnable; the last menu has none and passes null.
        int i2 = i + 1;
        if (i2 < ((MenuPopupHelper) this.target).menuInfos.size()) {
            menuInfo = (MenuInfo) ((MenuPopupHelper) this.target).menuInfos.get(i2);
        }
        ((MenuPopupHelper) this.target).handler.postAtTime(new HoverRunnable(this, menuInfo, menuItemHolder, menuBuilder, 0), menuBuilder, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final void notifyRootViews(View view, JSONObject jSONObject, ViewStateCallback callback, boolean z, boolean z2) {
        ArrayList arrayList = new ArrayList();
        SessionRegistry registry = SessionRegistry.instance;
        // With no registry no root views are collected and nothing is walked.
        if (registry != null) {
            Collection<Session> unmodifiableCollection = Collections.unmodifiableCollection(registry.sessions);
            // Identity map so each root view is taken once even if two views compare equal;
            // capacity is set from the session count.
            IdentityHashMap identityHashMap = new IdentityHashMap((unmodifiableCollection.size() * 2) + 3);
            for (Session session : unmodifiableCollection) {
                View view2 = (View) session.viewRef.get();
                // Only views that are attached and shown are considered.
                if (view2 != null && view2.isAttachedToWindow() && view2.isShown()) {
                    View view3 = view2;
                    boolean z3 = false;
                    // Walks up the parents; z3 becomes true only when the top is reached without
                    // any view of alpha 0, so a fully transparent ancestor hides the session.
                    while (true) {
                        if (view3 == null) {
                            z3 = true;
                            break;
                        } else if (view3.getAlpha() == 0.0f) {
                            break;
                        } else {
                            ViewParent parent = view3.getParent();
                            view3 = parent instanceof View ? (View) parent : null;
                        }
                    }
                    if (z3) {
                        View rootView = view2.getRootView();
                        if (rootView != null && !identityHashMap.containsKey(rootView)) {
                            identityHashMap.put(rootView, rootView);
                            float z4 = rootView.getZ();
                            // Keep root views ordered by elevation
                            int size;
                            // Insertion sort by Z, moving past only strictly higher views, so
                            // equal Z keeps arrival order. Example: list Z values [0, 4] and new Z
                            // 2 stop at slot 1, giving [0, 2, 4].
                            for (size = arrayList.size(); size > 0 && ((View) arrayList.get(size - 1)).getZ() > z4; size--) {
                            }
                            arrayList.add(size, rootView);
                        }
                    }
                }
            }
        }
        // Roots are walked from lowest to highest Z, each with the target as processor.
        for (View view4 : (ArrayList<View>) arrayList) {
            ((ViewTreeWalker) callback).walkChild(view4, (ViewStateProcessor) this.target, jSONObject, z2);
        }
    }

    @Override
    public final void cancelPendingCallbacks(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((MenuPopupHelper) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public final void togglePanel(MenuBuilder menuBuilder) {
        // If the toolbar overflow is showing the panel is closed; otherwise it opens only when
        // preparing the panel returns true.
        if (((ToolbarMenuHost) this.target).decorToolbar.toolbar.isOverflowMenuShowing()) {
            ((ToolbarMenuHost) this.target).windowCallback.onPanelClosed(108, menuBuilder);
        } else if (((ToolbarMenuHost) this.target).windowCallback.onPreparePanel(0, null, menuBuilder)) {
            ((ToolbarMenuHost) this.target).windowCallback.onMenuOpened(108, menuBuilder);
        }
    }

    public TaggedHolder(StreamSource streamSource) {
        this(streamSource, 28);
    }

    public TaggedHolder(ActivityHolder activityHolder) {
        this(activityHolder, 26);
    }

    public TaggedHolder(MediaPeriodHolder mediaPeriodHolder) {
        this(mediaPeriodHolder, 29);
    }

    /**
     * Tag 14; the key generator is built with this holder before target is assigned.
     */
    public TaggedHolder() {
        this.tag = 14;
        this.target = new KeyGenerator(this);
    }

    public TaggedHolder(int i) {
        this.tag = i;
        // Tag 27 gets a 10-byte reader matching the header size used by readId3Metadata; every
        // other tag gets the map used by createTypefaceFromFamily.
        if (i != 27) {
            this.target = new ConcurrentHashMap();
        } else {
            this.target = new ByteBufferReader(10);
        }
    }

    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.tag = 7;
        // On API 25 and newer the content info uses the platform-backed type; older versions use
        // the fallback.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoImpl(uri, clipDescription, uri2);
            return;
        }
        this.target = new TemplateDiffManager(uri, clipDescription, uri2, 7, 0);
    }

    public TaggedHolder(Context context, ViewConfig viewConfig, int i) {
        FrameLayout.LayoutParams layoutParams;
        this.tag = i;
        float f = 120.0f;
        // Any tag except 22 builds the hand long-press guide; only tag 22 builds the unlock view.
        if (i != 22) {
            // Long-press guide: ripple circle, pulsing hand icon and guide text
            HandLongPressView handView = new HandLongPressView(context);
            // Ripple and hand icon are each 80 dp square, the ripple inset 20 dp from the top and
            // left edges of its parent.
            handView.e = true;
            handView.a = context;
            AnimatorSet animatorSet = handView.d = new AnimatorSet();
            CircleRippleView rippleView = new CircleRippleView(context, null, -1);
            rippleView.a = -65536;
            rippleView.b = 18.0F;
            rippleView.c = 3;
            rippleView.d = 50.0F;
            rippleView.e = 2;
            rippleView.f = false;
            ArrayList alphas = rippleView.g = new ArrayList<>();
            ArrayList widths = rippleView.h = new ArrayList<>();
            rippleView.m = 24;
            (rippleView.i = new Paint()).setAntiAlias(true);
            rippleView.i.setStrokeWidth(24);
            alphas.add(Integer.valueOf(255));
            widths.add(Integer.valueOf(0));
            (rippleView.j = new Paint()).setAntiAlias(true);
            rippleView.j.setColor(Color.parseColor("#0FFFFFFF"));
            rippleView.j.setStyle(Paint.Style.FILL);
            handView.c = rippleView;
            int rippleWidth = (int) TemplateUtils.dpToPx(context, 80.0F);
            int rippleHeight = (int) TemplateUtils.dpToPx(context, 80.0F);
            FrameLayout.LayoutParams rippleParams = new FrameLayout.LayoutParams(rippleWidth, rippleHeight);
            rippleParams.gravity = 51;
            rippleParams.topMargin = (int) TemplateUtils.dpToPx(context, 20.0F);
            rippleParams.leftMargin = (int) TemplateUtils.dpToPx(context, 20.0F);
            handView.addView(handView.c, rippleParams);
            CircleRippleView ripple = handView.c;
            ripple.f = true;
            ripple.invalidate();
            handView.b = new ImageView(context);
            int handWidth = (int) TemplateUtils.dpToPx(context, 80.0F);
            int handHeight = (int) TemplateUtils.dpToPx(context, 80.0F);
            FrameLayout.LayoutParams handParams = new FrameLayout.LayoutParams(handWidth, handHeight);
            // Hand icon drawable is looked up by name at runtime.
            handView.b.setImageResource(ResourceHelper.getIdentifier(context, "tt_splash_hand", "drawable"));
            handView.addView(handView.b, handParams);
            (handView.f = new TextView(context)).setTextColor(-1);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, -2);
            textParams.gravity = 81;
            textParams.bottomMargin = (int) TemplateUtils.dpToPx(context, 10.0F);
            handView.addView(handView.f, textParams);
            // Hand icon scales from 1.0 to 0.8 on both axes over 1000 ms, repeating; the two
            // animators play together to stay in step, and only scaleX carries the listener.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(handView.b, "scaleX", new float[]{1.0F, 0.8F});
            scaleX.setDuration(1000L);
            scaleX.setRepeatMode(2);
            scaleX.setRepeatCount(-1);
            scaleX.addListener(new AnimationListener(handView, 0));
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(handView.b, "scaleY", new float[]{1.0F, 0.8F});
            scaleY.setDuration(1000L);
            scaleY.setRepeatMode(2);
            scaleY.setRepeatCount(-1);
            animatorSet.playTogether(scaleX, scaleY);
            handView.post(new androidx.activity.i_2(handView, 23));
            // Whole guide is 180 dp square and shows the configured text.
            this.target = handView;
            FrameLayout.LayoutParams guideParams = new FrameLayout.LayoutParams((int) TemplateUtils.dpToPx(context, 180.0f), (int) TemplateUtils.dpToPx(context, 180.0f));
            guideParams.gravity = 17;
            ((HandLongPressView) this.target).setLayoutParams(guideParams);
            ((HandLongPressView) this.target).setGuideText(viewConfig.attrs.text);
            return;
        }
        this.target = new DynamicUnlockView(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
        // Bottom margin defaults to 120 dp; a positive configured margin replaces it. Example: 40
        // gives 40 dp, 0 keeps 120 dp.
        int i2 = viewConfig.attrs.bottomMargin;
        if (i2 > 0) {
            f = i2;
            layoutParams = layoutParams2;
        } else {
            layoutParams = layoutParams2;
        }
        layoutParams.bottomMargin = (int) TemplateUtils.dpToPx(context, f);
        layoutParams.gravity = 81;
        ((DynamicUnlockView) this.target).setLayoutParams(layoutParams);
        ((DynamicUnlockView) this.target).setClipChildren(false);
        ((DynamicUnlockView) this.target).setText(viewConfig.attrs.text);
    }

    @Override
    public final String toString() {
        switch (this.tag) {
            case 19:
                // Tag 19 adds the target fragment to the default text.
                return super.toString() + "{fragment=" + ((ManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
