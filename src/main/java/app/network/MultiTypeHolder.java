/*
 * Combines many unrelated small adapters in one class: the int type chosen at construction decides
 * which object target holds and which of the implemented interfaces can be called. The
 * constructors fill target with a builder chosen by SDK level, a queue or map, a list of JSON
 * items, a wrapped ContentInfo, or a splash interaction view. Most interface methods then cast
 * target back to the class they need, such as a Queue for buffer pooling, an ArrayPool for stream
 * encoding, a TrackReference array for composite loading or a MenuPresenter for menu callbacks. A
 * casting method called on an instance built for another role fails at its cast, so each caller
 * has to pair methods with the matching construction.
 */
package app.network;

import express.Logger2;
import express.ShakeConfig;
import express.ShakeListener;

import playback.TrackReference;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media.AudioAttributesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.load.data.k_2;
import com.bytedance.sdk.component.adexpress.widget.BrushMaskView;
import com.bytedance.sdk.component.adexpress.widget.DynamicBrushMaskView;
import com.bytedance.sdk.component.adexpress.widget.PressInteractView;
import com.bytedance.sdk.component.adexpress.widget.ShakeAnimationView;
import com.bytedance.sdk.component.adexpress.widget.SplashDiffuseView;
import com.google.android.gms.internal.play_billing.zzb;

import segment.SegmentIndex;

import manifest.SegmentUri;

import typeface.StyleExtractor;

import ui.menu.PopupMenuCallback;
import menu.SubMenuBuilder;
import ui.menu.MenuBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import ui.menu.MenuPresenter;
import widget.PopupCallback;
import widget.PresenterCallback;

import config.ViewConfig;

import view.BuilderApi29;
import view.BuilderApi30;
import view.BuilderBase;
import view.ContentCompat;

import accessibility.ViewCommand;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.LoaderRegistry;
import loader.ModelLoaderBuilder;
import loader.ModelLoaderRegistry;
import loader.StoreLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import anim.ShakeCallback;
import anim.ViewAnimatorListener;

import encoding.Encoder;
import encoding.Options;

import handles.Handle;

import model.JsonItem;

import store.TypedStore;

import audio.AttributesBuilder;

import pool.PooledBuffer;

import cache.CacheProvider;

import buffers.ArrayPool;

import font.FontInfo;

import pager.PagerHost;

import modelloader.TaggedLoader;

import app.template.TemplateHolder;
import app.template.TemplateUtils;
import app.ui.TaggedHolder;
import ads.interact.SlideController;

public final class MultiTypeHolder implements PopupCallback, PopupMenuCallback, PresenterCallback, StyleExtractor, ContentCompat, ViewCommand, ActivityResultCallback, ModelLoaderRegistry, AssetFetcherFactory, Encoder, SlideController , ShakeListener, TrackReference, SegmentIndex {

    // Selects which of the combined behaviours this instance provides.
    public int type;
    /**
     * The one backing object for the active role. Its runtime class must match whatever the called
     * method casts it to. It is final, so the role's object is fixed after construction.
     */
    public final Object target;

    /**
     * Wraps an object the caller already has; the caller is responsible for passing a type code
     * that matches that object's class.
     */
    public MultiTypeHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Creates target from the code alone: 9 picks a builder by SDK level, 11 picks by whether the
     * SDK is at least 26, 16 and any unlisted code give an ArrayDeque, 18 a TypedStore, 20 a
     * TaggedHolder, 21 a ConcurrentHashMap and 25 a WeakHashMap. For example, type 9 on SDK 29
     * yields BuilderApi29.
     */
    public MultiTypeHolder(int i) {
        this.type = i;
        switch (i) {
            case 9:
                int i2 = Build.VERSION.SDK_INT;
                // Levels are checked from newest down, so SDK 31 takes the first branch instead of
                // matching the 29 check.
                if (i2 >= 30) {
                    this.target = new BuilderApi30();
                    return;
                } else if (i2 >= 29) {
                    this.target = new BuilderApi29();
                    return;
                } else {
                    this.target = new BuilderBase();
                    return;
                }
            case 11:
                int i3 = AudioAttributesCompat.b;
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new AttributesBuilder(9, 0);
                    return;
                } else {
                    this.target = new TemplateHolder(9, 0);
                    return;
                }
            case 16:
                this.target = new ArrayDeque();
                return;
            case 18:
                // Passes this holder into the store; createModelLoader's type 18 branch later
                // wraps this same store in a StoreLoader.
                this.target = new TypedStore(this, 13);
                return;
            case 20:
                this.target = new TaggedHolder();
                return;
            case 21:
                this.target = new ConcurrentHashMap();
                return;
            case 25:
                this.target = new WeakHashMap();
                return;
            default:
                // Unknown codes get the same deque as 16, so acquireBuffer and releaseBuffer still
                // work on such instances.
                this.target = new ArrayDeque();
                return;
        }
    }


    /**
     * Builds a splash interaction view from a context and config. Type 23 builds a press-guide
     * view and every other code builds a brush-mask view. start, stop and getContainer treat type
     * 22 as the brush view and every other type as the press view, so the brush variant should be
     * created with 22.
     */
    public MultiTypeHolder(Context context, ViewConfig vc , int i ) {
        this.type = i;
        switch(i){
            case 23:
                PressInteractView view = new PressInteractView(context);
                view.e = true;
                view.a = context;
                view.d = new AnimatorSet();
                view.c = new SplashDiffuseView(context);
                // The diffuse circle is a 50dp square placed 20dp in from the top-left corner of
                // the press view.
                int diffuseWidth = (int) TemplateUtils.dpToPx(context, 50.0f);
                int diffuseHeight = (int) TemplateUtils.dpToPx(context, 50.0f);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(diffuseWidth, diffuseHeight);
                layoutParams2.gravity = Gravity.TOP | Gravity.LEFT;
                layoutParams2.topMargin = (int) TemplateUtils.dpToPx(context, 20.0f);
                layoutParams2.leftMargin = (int) TemplateUtils.dpToPx(context, 20.0f);
                view.addView(view.c, layoutParams2);
                view.b = new ImageView(context);
                // The hand image is a 78dp square with no gravity set, so it sits at the frame's
                // default position above the circle.
                int handWidth = (int) TemplateUtils.dpToPx(context, 78.0f);
                int handHeight = (int) TemplateUtils.dpToPx(context, 78.0f);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(handWidth, handHeight);
                view.b.setImageResource(Logger2.getResourceId(context, "tt_splash_hand", "drawable"));
                view.addView(view.b, layoutParams3);
                // The guide label uses white text (-1 in ARGB), is centred at the bottom 10dp up,
                // and starts as GONE (8).
                view.f = new TextView(context);
                view.f.setTextColor(-1);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams4.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                layoutParams4.bottomMargin = (int) TemplateUtils.dpToPx(context, 10.0f);
                view.addView(view.f, layoutParams4);
                view.f.setVisibility(8);
                // The hand pulses between full and 90% scale over one second in REVERSE mode (2)
                // with infinite repeats (-1). Only the X animator carries the listener. Both
                // animators play together in the AnimatorSet kept in view.d, which start and stop
                // drive later.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view.b, "scaleX", 1.0f, 0.9f);
                scaleXAnimator.setDuration(1000);
                scaleXAnimator.setRepeatMode(2);
                scaleXAnimator.setRepeatCount(-1);
                scaleXAnimator.addListener(new ViewAnimatorListener(view, 2));
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view.b, "scaleY", 1.0f, 0.9f);
                scaleYAnimator.setDuration(1000);
                scaleYAnimator.setRepeatMode(2);
                scaleYAnimator.setRepeatCount(-1);
                view.d.playTogether(scaleXAnimator, scaleYAnimator);
                view.post(new androidx.activity.i_2(view, 25));
                this.target = view;
                // The whole press view is laid out as a centred 180dp square, and its guide text
                // comes from the config.
                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams((int) TemplateUtils.dpToPx(context, 180.0f), (int) TemplateUtils.dpToPx(context, 180.0f));
                layoutParams5.gravity = Gravity.CENTER;
                ((PressInteractView) this.target).setLayoutParams(layoutParams5);
                ((PressInteractView) this.target).setGuideText(vc.settings.text);
                return;
            default:
                DynamicBrushMaskView dynamicBrushMaskView = new DynamicBrushMaskView(context);
                dynamicBrushMaskView.j = false;
                dynamicBrushMaskView.d = context;
                // Inflates the brush layout into the view, then finds each child by a resource
                // name that Logger2.getResourceId resolves at run time.
                View.inflate(context, Logger2.getResourceId(context, "tt_dynamic_splash_layout_brush_mask_view", "layout"), dynamicBrushMaskView);
                dynamicBrushMaskView.b = (BrushMaskView) dynamicBrushMaskView.findViewById(Logger2.getResourceId(context, "tt_interact_splash_brush_mask_view", "id"));
                dynamicBrushMaskView.a = (RelativeLayout) dynamicBrushMaskView.findViewById(Logger2.getResourceId(context, "tt_interact_splash_brush_hand", "id"));
                dynamicBrushMaskView.f = (ImageView) dynamicBrushMaskView.findViewById(Logger2.getResourceId(context, "tt_interact_splash_first_step_image", "id"));
                dynamicBrushMaskView.h = (FrameLayout) dynamicBrushMaskView.findViewById(Logger2.getResourceId(context, "tt_interact_splash_brush_fl", "id"));
                dynamicBrushMaskView.g = (ImageView) dynamicBrushMaskView.findViewById(Logger2.getResourceId(context, "image_hand", "id"));
                // The brush frame lets its children draw outside its bounds; the outer view gets
                // the same setting further down.
                dynamicBrushMaskView.h.setClipChildren(false);
                dynamicBrushMaskView.c = (TextView) dynamicBrushMaskView.findViewById(Logger2.getResourceId(context, "tt_interact_splash_brush_text", "id"));
                BrushMaskView brushMaskView = dynamicBrushMaskView.b;
                // The mask may not be found in the inflated layout, so the watermark and the
                // posted task are set only when it exists.
                if (brushMaskView != null) {
                    brushMaskView.setWatermark(Logger2.getResourceId(context, "tt_splash_brush_bg", "drawable"));
                    dynamicBrushMaskView.b.post(new androidx.activity.i_2(dynamicBrushMaskView, 20));
                }
                this.target = dynamicBrushMaskView;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // The bottom margin is read in dp from settings, and zero or negative values fall
                // back to 120. For example, 0 becomes 120dp and 40 stays 40dp, and dpToPx converts
                // either one to pixels.
                int i2 = vc.settings.bottomMargin;
                if (i2 <= 0) {
                    i2 = 120;
                }
                layoutParams.bottomMargin = (int) TemplateUtils.dpToPx(context, i2);
                ((DynamicBrushMaskView) this.target).setLayoutParams(layoutParams);
                ((DynamicBrushMaskView) this.target).setClipChildren(false);
                ((DynamicBrushMaskView) this.target).setBrushText(vc.settings.text);
                return;
        }
    }

    /**
     * Keeps only the object elements, in order, each wrapped in a JsonItem. A null array gives an
     * empty list, and non-object elements are skipped, so [{..}, 5, {..}] yields two items.
     */
    public MultiTypeHolder(JSONArray array) {
        this.type = 13;
        ArrayList arrayList = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    arrayList.add(new JsonItem(item));
                }
            }
        }
        this.target = arrayList;
    }

    public  MultiTypeHolder(ContentInfo contentInfo) {
        this.type = 8;
        // getClass() throws NullPointerException for a null argument, so a null ContentInfo is
        // rejected before it is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public  MultiTypeHolder(Handle handle) {
        this(handle, 27);
    }

    public static String getCacheFileName(String url, FileExtension filetype, boolean isTemp) {
        String extension = filetype.extension;
        if (isTemp) {
            extension = ".temp" + extension;
        }
        String sanitizedUrl = url.replaceAll("\\W+", "");
        return "lottie_cache_" + sanitizedUrl + extension;
    }
    @Override
    public final void onShakeState(int i) {
        ShakeConfig shakeConfig = ((ShakeAnimationView) this.target).b;
        boolean enabled = shakeConfig != null ? shakeConfig.enabled : false;
        if (i == 1 && ((ShakeAnimationView) this.target).isShown()) {
            ShakeCallback shakeAnimationManager = ((ShakeAnimationView) this.target).d;
            if (shakeAnimationManager != null) {
                shakeAnimationManager.onShake(enabled);
            }
        }
    }
    @Override
    public final void start() {
        switch (this.type) {
            case 22:
                break;
            default:
                ((PressInteractView) this.target).d.start();
                break;
        }
    }
    @Override
    public final void stop() {
        switch (this.type) {
            case 22:
                DynamicBrushMaskView dynamicBrushMaskView = (DynamicBrushMaskView) this.target;
                if ( dynamicBrushMaskView != null) {
                    dynamicBrushMaskView.clearAnimation();
                }
                break;
            default:
                AnimatorSet animatorSet = ((PressInteractView) this.target).d;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                break;
        }

    }

    @Override
    public final ViewGroup getContainer() {
        switch (this.type) {
            case 22:
                return (DynamicBrushMaskView) this.target;
            default:
                return (PressInteractView) this.target;
        }


    }


    /**
     * Takes a pooled buffer from the queue in target and creates a new one when the queue is
     * empty. Synchronizing on target keeps poll and releaseBuffer's offer from interleaving across
     * threads.
     */
    public final PooledBuffer acquireBuffer() {
        PooledBuffer buffer;
        synchronized (this.target) {
            buffer = (PooledBuffer) ((Queue)this.target).poll();
        }
        return buffer == null ? new PooledBuffer() : buffer;
    }

    /**
     * Returns a buffer to the pool only while the pool holds fewer than 10, so at most 10 are kept
     * and any extra buffer is left for garbage collection.
     */
    public final void releaseBuffer(PooledBuffer buffer) {
        synchronized (this.target) {
            if (((Queue)this.target).size() < 10) {
                ((Queue)this.target).offer(buffer);
            }
        }
    }
    /**
     * Casts target to CacheProvider and returns the network cache folder under the app's cache
     * directory. A plain file with that name is deleted first so mkdirs can create the directory
     * in its place.
     */
    public final File getNetworkCacheDir() {
        CacheProvider cacheProvider = (CacheProvider)this.target;
        cacheProvider.getClass();
        File file = new File(cacheProvider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Streams the body in 1 KiB chunks into a cache file with a temp name. The finally blocks
     * close the output and then the input even when a read or write throws, so this method takes
     * over closing inputStream.
     */
    public final File writeTempCacheFile(String url, InputStream inputStream, FileExtension filetype) throws IOException {
        String filename = getCacheFileName(url, filetype, true);
        File file = new File(getNetworkCacheDir(), filename);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }


    @Override
    public final boolean onSubMenuSelected(MenuBuilder menuBuilder) {
        if (menuBuilder == ((MenuPresenter) this.target).menu) {
            return false;
        }
        ((MenuPresenter) this.target).openSubMenuId = ((SubMenuBuilder)menuBuilder ).menuItem.id;
        PopupMenuCallback popupMenuCallback = ((MenuPresenter) this.target).callback;
        if (popupMenuCallback != null) {
            return popupMenuCallback.onSubMenuSelected(menuBuilder);
        }
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean closeAll) {
        if (menuBuilder instanceof SubMenuBuilder) {
            menuBuilder.getRootMenu().close(false);
        }
        PopupMenuCallback popupMenuCallback = ((MenuPresenter) this.target).callback;
        if (popupMenuCallback != null) {
            popupMenuCallback.onCloseMenu(menuBuilder, closeAll);
        }
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }


    @Override
    public final String toString() {
        // Only type 8 gets the compat-style text wrapping the ContentInfo; other types use
        // Object's default.
        switch (this.type) {
            case 8:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final ModelLoaderBuilder createModelLoader(LoaderRegistry multiModelLoaderFactory) {
        switch (this.type) {
            case 17:
                return new AssetLoader((AssetManager) this.target, this);
            case 18:
                return new StoreLoader((TypedStore) this.target, 1);
            default:
                return new TaggedLoader((TaggedHolder) this.target);
        }
    }

    @Override
    public final k_2 buildFetcher(AssetManager assetManager, String str) {
        return new k_2(assetManager, str, 1);
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(byte[].class, 65536);
        boolean z = false;
        OutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int i = inputStream.read(buffer);
                    if (i == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, i);
                }
                fileOutputStream.close();
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
                ((ArrayPool) this.target).put(buffer);
                z = true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                ((ArrayPool) this.target).put(buffer);
            }
            return z;
        } catch (Throwable throwable) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
            throw throwable;
        }
    }

    @Override
    public final long getSegmentTime(long segmentNum) {
        return 0L;
    }

    @Override
    public final long getSegmentDuration(long segmentNum, long periodDuration) {
        return periodDuration;
    }
    @Override
    public final long getSegmentNum(long time, long periodDuration) {
        return 0L;
    }

    @Override
    public final long getFirstAvailableSegmentNum(long periodDuration, long now) {
        return 0L;
    }

    @Override
    public final boolean isLoading() {
        for (TrackReference trackReference : (TrackReference[])this.target) {
            if (trackReference.isLoading()) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final long getNextLoadPosition() {
        long j = Long.MAX_VALUE;
        for (TrackReference trackReference : (TrackReference[])this.target) {
            long nextLoadPosition = trackReference.getNextLoadPosition();
            if (nextLoadPosition != Long.MIN_VALUE) {
                j = Math.min(j, nextLoadPosition);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }


    @Override
    public final long getBufferedPosition() {
        long j = Long.MAX_VALUE;
        for (TrackReference trackReference : (TrackReference[])this.target) {
            long bufferedPosition = trackReference.getBufferedPosition();
            if (bufferedPosition != Long.MIN_VALUE) {
                j = Math.min(j, bufferedPosition);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }
    @Override
    public final long getFirstSegmentNum() {
        return 0L;
    }
    @Override
    public final void reevaluateBuffer(long position) {
        for (TrackReference trackReference : (TrackReference[])this.target) {
            trackReference.reevaluateBuffer(position);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        proxyBillingActivity.getClass();
        Intent intent = result.b;
        int responseCode = zzb.zzc(intent, "ProxyBillingActivity");
        ResultReceiver resultReceiver = proxyBillingActivity.d;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int i = result.a;
        if (i != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivity.finish();
    }


    @Override
    public final boolean continueLoading(long position) {
        TrackReference[] references;
        boolean madeProgress = false;
        boolean madeProgressThisPass;
        long nextLoadPosition;
        do {
            nextLoadPosition = getNextLoadPosition();
            if (nextLoadPosition == Long.MIN_VALUE) {
                return madeProgress;
            }
            references = (TrackReference[])this.target;
            madeProgressThisPass = false;
            for (TrackReference trackReference : references) {
                long trackNextLoadPosition = trackReference.getNextLoadPosition();
                if (trackNextLoadPosition == nextLoadPosition || trackNextLoadPosition != Long.MIN_VALUE && trackNextLoadPosition <= position) {
                    madeProgressThisPass |= trackReference.continueLoading(position);
                }
            }
            madeProgress |= madeProgressThisPass;
        } while (madeProgressThisPass);
        return madeProgress;
    }


    @Override
    public final SegmentUri getSegmentUri(long segmentNum) {
        return ((SegmentUri) this.target);
    }
    @Override
    public final long getNextSegmentAvailableTime(long periodDuration, long now) {
        return -9223372036854775807L;
    }
    @Override
    public final long getSegmentCount(long periodDuration) {
        return 1L;
    }
    @Override
    public final long getAvailableSegmentCount(long periodDuration, long now) {
        return 1L;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 currentItem = (ViewPager2)view;
        PagerHost fragmentStateAdapter = ((PagerHost)this.target);
        int i = currentItem.getCurrentItem() + 1;
        ViewPager2 viewPager2 = fragmentStateAdapter.viewPager;
        if (viewPager2.r) {
            viewPager2.d(i, true);
        }
        return true;
    }

    @Override
    public final int getWeight(Object obj) {
        return ((FontInfo) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontInfo) obj).italic;
    }

}
