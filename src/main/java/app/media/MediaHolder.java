/*
 * MediaHolder is a multi-role holder: the final kind code picks a role, and two untyped slots,
 * payload and delegate, hold that role's objects. Each method casts the slots to the types its
 * role needs, so a method only works on a holder built by the matching constructor. Otherwise a
 * ClassCastException or NullPointerException follows. Roles include a bitmap pool strategy,
 * per-key lock counting, digest-based safe keys, type-registration buckets, a sparse int position
 * array with a list of q1_2 entries, billing logging, purchase receiver registration, EditText and
 * CardView helpers, and image and network callbacks. The kind also switches behaviour inside
 * equals, hashCode, toString, parseStream, onLogFailure, onResult and onHeightChanged.
 */
package app.media;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.q1_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.widget.ShakeClickView;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziv;

import ads.interact.SlideUpWidget;
import anim.SlideAnimator;
import app.ads.interstitial.ActivityLauncher;
import app.core.MultiTypeHolder;
import network.HttpResponse;
import app.receiver.BillingLogChannel;
import app.ui.TaggedHolder;
import config.TncResult;

import billing.LogTransformer;
import billing.PurchasesReceiver;
import billing.StateRequest;

import bitmappool.BitmapPool;
import bitmappool.BytePool;
import bitmappool.ClickListener;
import bitmappool.KeyPool;
import bitmappool.RemoteMediaCallback;
import bitmappool.SizeConfigKey;

import callbacks.ResultListener;

import checks.NullChecks;

import compat.ReceiverCompat;

import decoded.AnimatedDrawableResource;
import decoded.PooledBitmapResource;
import decoded.PooledBufferedInputStream;

import destinations.Destinations;

import drawables.WidgetDrawable;

import edittext.EditTextHelper;

import encoding.PayloadEncoding;

import fonts.FontResult;
import fonts.HandlerTask;

import graphics.decode.HeaderSizeListener;

import grouped.GroupedMap;

import handlers.CallbackHolder;

import image.ImageListener;
import image.ImageResult;

import imageload.ImageRequest;
import imageload.ImageResponse;

import jobs.FailureTask;
import jobs.ResultTask;

import keycache.DigestHolder;
import keycache.KeyLock;

import listener.InteractListener;

import load.CacheKey;
import load.FileEncoder;
import load.HeaderParser;
import load.PermissionResultListener;

import locks.LockPool;

import net.NetCall;
import net.NetCallback;
import net.NetResponse;
import net.TaskQueue;

import options.OptionState;

import pooling.PoolFactory;

import registry.ServiceRegistry;

import render.RenderCallback;
import render.RenderInfo;
import render.RenderListener;
import render.RenderTarget;
import render.StateEmission;

import requests.NetRequest;

import resources.DrawableResource;

import runnables.CallbackTask;

import styles.Styleables;

import support.ObjectPool;
import support.ValuePair;

import textinput.TextInputHelper;

import transport.EventRuntime;

import types.TypeEntry;

import util.PictureListFragment;
import util.SizedCache;
import util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The class implements several callback interfaces at once. Each one is meaningful only for
 * holders whose slots were filled for that purpose.
 */
public final class MediaHolder implements
        ClickListener, FileEncoder,
        PictureListFragment,
        RenderListener,
        ImageListener,
        InteractListener,
        NetCallback {

    /**
     * Shared static reference. Nothing in this class assigns it.
     */
    public static MediaHolder instance;

    /**
     * Set exactly once by every constructor. The methods test the values 7, 11, 14, 21, 23 and 25;
     * every other value takes each switch's default branch.
     */
    public final int kind;

    /**
     * First slot. Its runtime type depends on the role, for example an int[] of positions, a Map
     * of locks, a KeyPool, a Context or a listener.
     */
    public Object payload;
    /**
     * Second slot, paired with payload. It is often the collaborator the call is forwarded to,
     * such as a GroupedMap, LockPool, ImageRequest or EditTextHelper.
     */
    public Object delegate;

    @Override
    public final void onClickPerformed(boolean clicked) {
        // The delegate must be a SlideUpWidget whose widget is a DynamicBaseWidget. The click flag
        // goes to its dynamic click listener only when one is set. The ShakeClickView in payload
        // is clicked in either case.
        if (((DynamicBaseWidget) ((SlideUpWidget) delegate).widget).getDynamicClickListener() != null) {
            ((DynamicBaseWidget) ((SlideUpWidget) delegate).widget).getDynamicClickListener().a(clicked);
        }

        ((ShakeClickView) payload).performClick();
    }

    /**
     * The HeaderSizeListener gets the requested width, height and options, so sizing is decided
     * while ImageDecoder reads the header. Only an AnimatedImageDrawable is accepted. A
     * non-animated image decodes to another Drawable type and is rejected with IOException instead
     * of being wrapped.
     */
    public static AnimatedDrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, PermissionResultListener options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderSizeListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable, 2);
        } else {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
        }
    }

    /**
     * The text is built from the size and height prefix, then the config's toString is appended.
     * The same text serves as a pool key and in log descriptions, so equal dimensions and config
     * always give equal text.
     */
    public static String describeBitmap(int size, int height, Bitmap.Config config) {
        StringBuilder builder = ActivityLauncher.buildString("[", size, "x", height, "], ");
        builder.append(config);
        return builder.toString();
    }

    /**
     * Reference-counted release. The caller must have acquired the lock for safeKey first, or
     * checkNotNull or the count check fails. With interestedThreads at 2 the count drops to 1 and
     * the lock stays mapped. At 1 it drops to 0, and the lock is removed from the map and handed
     * back to the LockPool for reuse.
     */
    public final void releaseLock(String safeKey) {
        KeyLock lock;
        synchronized (this) {
            Object obj = ((Map) payload).get(safeKey);
            NullChecks.checkNotNull(obj);
            lock = (KeyLock) obj;
            int lockCount = lock.interestedThreads;
            if (lockCount < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.interestedThreads);
            }

            lock.interestedThreads = lockCount - 1;
            if (lock.interestedThreads == 0) {
                KeyLock mapLock = (KeyLock) ((Map) payload).remove(safeKey);
                // This guards the invariant that the map holds exactly the lock whose count was
                // just decremented. A different object under the same key would mean the map and
                // the count disagree.
                if (!mapLock.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + mapLock + ", safeKey: " + safeKey);
                }

                ((LockPool) delegate).releaseBuffer(mapLock);
            }
        }

        // The mutex is unlocked after leaving the synchronized block, so this holder's monitor is
        // not held while waiters on the mutex wake.
        lock.mutex.unlock();
    }

    /**
     * The four arguments are stored as they are in d. Each is then added to the matching inset in
     * c before CardView.a is called. In the order used, the arguments act as left, top, right and
     * bottom, so horizontal 4 with c.left 2 passes 6.
     */
    public final void updateCardPadding(int horizontal, int vertical, int bottom, int right) {
        ((CardView) this.delegate).d.set(horizontal, vertical, bottom, right);
        CardView cardView = (CardView) this.delegate;
        CardView.a(cardView, horizontal + cardView.c.left, vertical + cardView.c.top, bottom + cardView.c.right, right + cardView.c.bottom);
    }

    /**
     * A null event is ignored. Otherwise a zziv entry is built, the zzio details in payload are
     * attached when present, and the entry is sent through the BillingLogChannel in delegate. Any
     * Throwable during building or sending is swallowed with a log line, so logging never breaks
     * the caller.
     */
    public final void logBillingEvent(zzhy event) {
        if (event != null) {
            try {
                zziu builder = zziv.zzv();
                zzio details = (zzio) this.payload;
                if (details != null) {
                    builder.zzk(details);
                }

                builder.zzi(event);
                zziv logEntry = (zziv) builder.zzc();
                BillingLogChannel billingClient = (BillingLogChannel) this.delegate;

                billingClient.log(logEntry);
            } catch (Throwable th) {
                zzb.zzk("BillingLogger", "Unable to log.");
            }

        }
    }

    /**
     * This matches logBillingEvent, except that the entry carries a zzic metric through zzj
     * instead of an event through zzi.
     */
    public final void logBillingMetric(zzic metric) {
        if (metric != null) {
            try {
                zziu builder = zziv.zzv();
                zzio details = (zzio) payload;
                if (details != null) {
                    builder.zzk(details);
                }

                builder.zzj(metric);
                zziv logEntry = (zziv) builder.zzc();
                BillingLogChannel billingClient = (BillingLogChannel) this.delegate;

                billingClient.log(logEntry);
            } catch (Throwable th) {
                zzb.zzk("BillingLogger", "Unable to log.");
            }

        }
    }

    /**
     * The filter listens for two billing broadcast actions. The receiver's registered flag is
     * checked and set under the receiver's own monitor, so repeated calls register it only once.
     * On API 33 and above, registration goes through ReceiverCompat. Below that, the plain
     * Context.registerReceiver is used.
     */
    public final void registerPurchaseReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) this.payload).getApplicationContext().getPackageName();
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

        PurchasesReceiver purchasesUpdatedReceiver =
                (PurchasesReceiver) this.delegate;
        Context context = (Context) this.payload;

        synchronized (purchasesUpdatedReceiver) {
            if (!purchasesUpdatedReceiver.registered) {
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverCompat.register(context, (PurchasesReceiver) purchasesUpdatedReceiver.owner.delegate, intentFilter);
                } else {
                    ((Context) purchasesUpdatedReceiver.owner.payload).getApplicationContext().getPackageName();
                    context.registerReceiver((PurchasesReceiver) purchasesUpdatedReceiver.owner.delegate, intentFilter);
                }

                purchasesUpdatedReceiver.registered = true;
            }

        }
    }

    @Override
    public final void offerBitmap(Bitmap bitmap) {
        // The payload is the KeyPool and the delegate the GroupedMap, as set up by the kind 14
        // constructor.
        KeyPool keyPool = (KeyPool) this.payload;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // A recycled key is reused when the pool queue has one. Otherwise a new key is created,
        // which avoids allocating on every put.
        RemoteMediaCallback pooled = (RemoteMediaCallback) ((Queue) keyPool.queue).poll();
        SizeConfigKey key;
        if (pooled == null) {
            key = (SizeConfigKey) keyPool.create();
        } else {
            key = (SizeConfigKey) pooled;
        }

        key.width = width;
        key.height = height;
        key.config = config;

        GroupedMap groupedMap = (GroupedMap) this.delegate;
        // Bitmaps with equal width, height and config share one key value, so they land in the
        // same group.
        groupedMap.put(key, bitmap);
    }

    @Override
    public final String makeKey(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final Bitmap getBitmap2(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) this.payload;
        RemoteMediaCallback pooled = (RemoteMediaCallback) ((Queue) keyPool.queue).poll();
        SizeConfigKey key;
        if (pooled == null) {
            key = (SizeConfigKey) keyPool.create();
        } else {
            key = (SizeConfigKey) pooled;
        }

        key.width = width;
        key.height = height;
        key.config = config;

        GroupedMap groupedMap = (GroupedMap) this.delegate;

        return (Bitmap) groupedMap.get(key);
    }

    @Override
    public final int getBitmapSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final String getBitmapDescription(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final boolean equals(Object other) {
        switch(this.kind) {
            default:
                return super.equals(other);
            case 7:
                if (other instanceof ValuePair) {
                    ValuePair pair = (ValuePair) other;
                    return Objects.equals(pair.first, this.payload) && Objects.equals(pair.second, this.delegate);
                } else {
                    return false;
                }
        }
    }

    public final TaskQueue getTaskQueue() {
        // The delegate must be a ServiceRegistry. Its taskQueue is returned cast to TaskQueue.
        return (TaskQueue) ((ServiceRegistry) this.delegate).taskQueue;
    }

    /**
     * A DigestHolder is borrowed from the pool in delegate and returned in finally, so the holder
     * goes back even when hashing throws. Calling digest() resets the MessageDigest, so the
     * returned holder is ready for its next user.
     */
    public final String computeDigest(CacheKey key) {
        Object pooled = ((ObjectPool) this.delegate).acquire();
        NullChecks.checkNotNull(pooled);
        DigestHolder holder = (DigestHolder) pooled;

        String safeKey;
        try {
            key.updateDigest(holder.messageDigest);
            byte[] digest = holder.messageDigest.digest();
            char[] chars = Util.digestChars;
            // Util.digestChars is one buffer shared by all callers, so it is locked while it is
            // filled and copied into a String. It must hold at least two chars per digest byte.
            synchronized (chars) {
                // hex-encode the digest into the shared buffer
                for (int i = 0; i < digest.length; i++) {
                    byte value = digest[i];
                    int index = i * 2;
                    char[] hexDigits = Util.hexDigits;
                    // Masking with 0xff removes sign extension. A byte of -1 becomes 255, giving
                    // index 15 for the high nibble and 15 for the low nibble. A byte of 0x3A gives
                    // indexes 3 and 10.
                    chars[index] = hexDigits[(value & 0xff) >>> 4];
                    chars[index + 1] = hexDigits[value & 0xf];
                }
                safeKey = new String(chars);
            }
        } finally {
            ((ObjectPool) this.delegate).release(holder);
        }

        return safeKey;
    }

    @Override
    public final Object get() {
        // The context in payload supplies the ConnectivityManager through the standard
        // "connectivity" service name.
        return (ConnectivityManager) ((Context) this.payload).getSystemService("connectivity");
    }

    public final void clearIntArray() {
        // Every slot is reset to -1, which marks a position as unset throughout the int[] methods.
        // The entry list in delegate is dropped entirely.
        int[] positions = (int[]) this.payload;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }

        this.delegate = null;
    }

    @Override
    public final int hashCode() {
        switch(this.kind) {
            default:
                return super.hashCode();
            case 7:
                Object value = this.payload;
                int firstHash;
                if (value == null) {
                    firstHash = 0;
                } else {
                    firstHash = value.hashCode();
                }

                value = this.delegate;
                int secondHash;
                if (value != null) {
                    secondHash = value.hashCode();
                } else {
                    secondHash = 0;
                }

                return firstHash ^ secondHash;
        }
    }

    public final Map getHeaderMap() {
        // The delegate must be a ServiceRegistry. Its headerMap is returned.
        return (Map) ((ServiceRegistry) this.delegate).headerMap;
    }

    /**
     * This makes index count valid in the payload array. The first allocation has max(count, 10) +
     * 1 slots, so count 3 gives 11.
     */
    public final void ensureCapacity(int count) {
        int[] current = (int[]) this.payload;
        if (current == null) {
            current = new int[Math.max(count, 10) + 1];
            this.payload = current;
            Arrays.fill(current, -1);
        } else if (count >= current.length) {
            // Growth keeps doubling from the current length. With length 11 and count 30 the sizes
            // run 22, then 44. The old values are copied over and only the new tail is set to -1.
            int[] previous = (int[]) this.payload;
            int length;

            // double the size until the index fits
            for (length = previous.length; length <= count; length *= 2) {
            }

            current = new int[length];
            this.payload = current;
            System.arraycopy(previous, 0, current, 0, previous.length);
            current = (int[]) this.payload;
            Arrays.fill(current, previous.length, current.length, -1);
        }

    }

    public final GroupedMap getMemoryCache() {
        // The delegate must be a ServiceRegistry. Its memoryCache is returned as a GroupedMap.
        return (GroupedMap) ((ServiceRegistry) this.delegate).memoryCache;
    }

    @Override
    public final boolean encodeToFile(Object obj, File file, PermissionResultListener options) {
        DrawableResource resource = (DrawableResource) obj;
        PooledBitmapResource bm = new PooledBitmapResource(
                ((BitmapDrawable) resource.get()).getBitmap(),
                (BitmapPool) this.payload
        );

        return ((FileEncoder) this.delegate)
                .encodeToFile(bm, file, options);
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // A NumberKeyListener is returned unchanged. Every other listener is wrapped by the
        // helper's TextInputHelper.
        return !(keyListener instanceof NumberKeyListener)
                ? ((TextInputHelper) ((EditTextHelper) this.delegate).helper).wrapKeyListener(keyListener)
                : keyListener;
    }

    /**
     * The bucket name is added to the ordered name list only once. The entry list for the bucket
     * is created on first use and reused after that. This method shares this holder's monitor with
     * findAssignableTypes, so lookups never see a half-added bucket.
     */
    public final synchronized List getOrAddBucket(String bucket) {
        if (!((List) this.payload).contains(bucket)) {
            ((List) this.payload).add(bucket);
        }

        List entries = (List) ((Map) this.delegate).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((Map) this.delegate).put(bucket, entries);
        }

        return entries;
    }

    @Override
    public final int getEncodedSize(PermissionResultListener options) {
        return ((FileEncoder) this.delegate).getEncodedSize(options);
    }

    public final int parseStream(HeaderParser parser) throws IOException {
        // The default branch reads from a file descriptor and kind 11 reads from a ByteBuffer.
        // Both use the BytePool in delegate for scratch buffers.
        switch(this.kind) {
            default:
                PooledBufferedInputStream stream = null;

                int result;

                try {
                    // The descriptor is rewound before the stream opens, so parsing starts at the
                    // beginning of the file.
                    stream = new PooledBufferedInputStream(
                            new FileInputStream(
                                    ((ParcelFileDescriptorRewinder) this.payload)
                                            .rewindAndGet()
                                            .getFileDescriptor()
                            ),
                            (BytePool) this.delegate
                    );

                    result = parser.readFromStream(stream, (BytePool) this.delegate);
                } catch (Throwable th) {
                    // On failure, the stream is closed if it was opened, close errors are ignored,
                    // and the descriptor is rewound before the original error is rethrown.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException iOException) {
                            // Ignore
                        }
                    }

                    ((ParcelFileDescriptorRewinder) this.payload).rewindAndGet();
                    throw th;
                }

                // The success path does the same cleanup. Closing the stream and rewinding leave
                // the descriptor at the start for the next reader.
                try {
                    stream.close();
                } catch (IOException iOException) {
                    // Ignore
                }

                ((ParcelFileDescriptorRewinder) this.payload).rewindAndGet();
                return result;
            case 11:
                // The parser reads the ByteBuffer in payload directly. No stream is opened, so
                // nothing needs closing or rewinding.
                return parser.readFromBuffer((ByteBuffer) this.payload, (BytePool) this.delegate);
        }
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((GroupedMap) this.delegate).removeLast();
    }

    /**
     * Buckets are visited in registration order. An entry's toClass is collected when its
     * fromClass accepts cls and its toClass is a subtype of cls2. Entries from Object to
     * BitmapDrawable match a query of (File, Drawable). Each class is added once, in first-seen
     * order.
     */
    public final synchronized ArrayList findAssignableTypes(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();

        for (String bucket : (List<String>) this.payload) {
            List entries = (List) ((Map) this.delegate).get(bucket);
            if (entries == null) {
                continue;
            }

            for (TypeEntry entry : (List<TypeEntry>) entries) {
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }

        return arrayList;
    }

    /**
     * The cache is read and written under its own monitor. The digest is computed outside that
     * lock, so other lookups are not blocked while hashing. The key is stored again even on a hit.
     */
    public final String getOrComputeKey(CacheKey key) {
        String safeKey;
        synchronized ((SizedCache) this.payload) {
            safeKey = (String) ((SizedCache) this.payload).get(key);
        }

        if (safeKey == null) {
            safeKey = this.computeDigest(key);
        }

        synchronized ((SizedCache) this.payload) {
            ((SizedCache) this.payload).put(key, safeKey);
            return safeKey;
        }
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            default:
                return super.toString();
            case 7:
                return "Pair{" + this.payload + " " + this.delegate + "}";
            case 14:
                return "AttributeStrategy:\n  " + (GroupedMap) this.delegate;
            case 25:
                return "";
        }
    }

    /**
     * The argument is a position, despite its name. It returns -1 when there is no array or the
     * position is beyond it. Otherwise it clears slots from the position up to an end taken from
     * the entry list, and returns that end.
     */
    public final int trimIndexesFrom(int kind) {
        int[] indexes =
                (int[]) this.payload;

        if (indexes == null) {
            return -1;
        }

        if (kind >= indexes.length) {
            return -1;
        }

        int position;

        if (this.delegate != null) {
            q1_2 match = null;

            List entries =
                    (List) this.delegate;

            if (entries != null) {
                // The search runs from the back, so when several entries share this position, the
                // last one is removed.
                for (int j = entries.size() - 1; j >= 0; j--) {
                    q1_2 entry =
                            (q1_2) ((List) this.delegate).get(j);

                    if (entry.a == kind) {
                        match = entry;
                        break;
                    }
                }
            }

            if (match != null) {
                ((List) this.delegate).remove(match);
            }

            int previousIndex = -1;

            int size = ((List) this.delegate).size();

            // The first remaining entry at or after the position sets the end. With entries at a =
            // 3 and 8 and position 5, the entry at 8 is chosen and removed.
            for (int j = 0; j < size; j++) {
                if (
                        ((q1_2) ((List) this.delegate).get(j)).a >= kind
                ) {
                    previousIndex = j;
                    break;
                }
            }

            if (previousIndex == -1) {
                position = -1;
            } else {
                q1_2 summary =
                        (q1_2) ((List) this.delegate).get(previousIndex);

                ((List) this.delegate).remove(previousIndex);

                position = summary.a;
            }
        } else {
            position = -1;
        }

        // With no such entry, the array is cleared from the position to the end and its length is
        // returned. In the example with length 20, slots 5 to 8 are cleared and min(8 + 1, 20) = 9
        // is returned.
        if (position == -1) {
            int[] target = (int[]) this.payload;
            Arrays.fill(target, kind, target.length, -1);
            return ((int[]) this.payload).length;
        } else {
            int target = Math.min(position + 1, ((int[]) this.payload).length);
            Arrays.fill((int[]) this.payload, kind, target, -1);
            return target;
        }
    }

    public final void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        // The attribute at index 14 of Styleables.editText is read as a boolean. When it is
        // absent, the value defaults to true. The TypedArray is recycled in finally, even if
        // reading throws.
        TypedArray array = ((EditText) this.payload).getContext().obtainStyledAttributes(attrs, Styleables.editText, defStyleAttr, 0);

        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }

        ((TextInputHelper) ((EditTextHelper) this.delegate).helper).setEnabled(enabled);
    }

    /**
     * Values at start and after are shifted right by count, and the opened range is filled with
     * -1. With start 2 and count 3, slots 2 to 4 become -1 and old slot 2 moves to 5. The last
     * count values fall off the end. Nothing happens when start is outside the array.
     */
    public final void insertGap(int start, int count) {
        int[] positions = (int[]) this.payload;
        if (positions != null && start < positions.length) {
            int end = start + count;
            // The array must reach index end before the copy, or the shifted range could run past
            // the array.
            this.ensureCapacity(end);
            int[] grown = (int[]) this.payload;
            System.arraycopy(grown, start, grown, end, grown.length - start - count);
            Arrays.fill((int[]) this.payload, start, end, -1);
            List items = (List) this.delegate;
            if (items != null) {
                // Entries at or after start move up by count, so an entry at 4 becomes 7 and one
                // at 1 stays.
                for (int index = items.size() - 1; index >= 0; --index) {
                    q1_2 item = (q1_2) ((List) this.delegate).get(index);
                    int itemPosition = item.a;
                    if (itemPosition >= start) {
                        item.a = itemPosition + count;
                    }
                }
            }

        }
    }

    /**
     * Values after the removed range are shifted left by count, and the tail is filled with -1.
     * With start 2 and count 3, old slot 5 moves to 2.
     */
    public final void deleteGap(int start, int count) {
        int[] positions = (int[]) this.payload;
        if (positions != null && start < positions.length) {
            int end = start + count;
            this.ensureCapacity(end);
            int[] grown = (int[]) this.payload;
            System.arraycopy(grown, end, grown, start, grown.length - start - count);
            grown = (int[]) this.payload;
            Arrays.fill(grown, grown.length - count, grown.length, -1);
            List items = (List) this.delegate;
            if (items != null) {
                // The loop runs backwards, so removing by index never skips an entry. Entries
                // inside [start, end) are dropped, and later ones move down by count: 3 is
                // removed, 7 becomes 4.
                for (int index = items.size() - 1; index >= 0; --index) {
                    q1_2 item = (q1_2) ((List) this.delegate).get(index);
                    int itemPosition = item.a;
                    if (itemPosition >= start) {
                        if (itemPosition < end) {
                            ((List) this.delegate).remove(index);
                        } else {
                            item.a = itemPosition - count;
                        }
                    }
                }
            }

        }
    }

    public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        EditTextHelper helper = (EditTextHelper) this.delegate;
        InputConnection wrapped;
        if (connection == null) {
            // The getClass call throws NullPointerException when the helper is missing, even
            // though a null connection stays null.
            helper.getClass();
            wrapped = null;
        } else {
            wrapped = ((TextInputHelper) helper.helper).wrapInputConnection(connection, info);
        }

        return wrapped;
    }

    public final void deliverResult(FontResult result) {
        // Status 0 posts a task carrying the result's value. Any other status posts a task
        // carrying that status. Either way, the callback runs on the Handler's thread, not the
        // caller's.
        int status = result.status;
        if (status == 0) {
            CallbackHolder callback = (CallbackHolder) this.payload;
            ((Handler) this.delegate).post(new HandlerTask(this, callback, result.value, 0));
        } else {
            CallbackHolder callback = (CallbackHolder) this.payload;
            ((Handler) this.delegate).post(new CallbackTask(this, callback, status, 4));
        }
    }

    @Override
    public final void onLogFailure(int code, String message, Throwable error) {
        // Kind 23 ignores failures. Otherwise, callback mode 2 hands the failure to a FailureTask
        // posted on the request handler. Any other mode calls the listener in payload directly
        // when one is set.
        switch(this.kind) {
            case 23:
                break;
            default:
                ImageRequest request = (ImageRequest) this.delegate;
                if (request.callbackMode == 2) {
                    request.handler.post(new FailureTask(this, code, message, error));
                    break;
                }
                ImageListener listener = (ImageListener) this.payload;
                if (listener != null) {
                    listener.onLogFailure(code, message, error);
                }
                break;
        }
    }

    @Override
    public final void onResult(final ImageResult imageResult) {
        switch(this.kind) {
            // Kind 23 sets a background only when both the bitmap and the original are present.
            // The drawable is built by the DynamicBaseWidgetImp in delegate and applied to the
            // view in payload.
            case 23:
                ImageResponse response = (ImageResponse) imageResult;
                Bitmap bitmap = (Bitmap) response.data;
                if (bitmap != null && response.original != null) {
                    WidgetDrawable background = ((DynamicBaseWidgetImp) this.delegate).e(bitmap);
                    ((View) this.payload).setBackground(background);
                }

                return;
            default:
                // The image view is held weakly and may be gone. A request in state 3 also skips
                // display.
                View view = (ImageView) ((ImageRequest) this.delegate).imageViewRef.get();
                if (view != null && ((ImageRequest) this.delegate).state != 3) {
                    // The view must still carry this request's tagKey under that tag id, so a view
                    // now tagged for a different request is not overwritten.
                    Object tag = view.getTag(1094453505);
                    if (tag != null && tag.equals(((ImageRequest) this.delegate).tagKey)) {
                        Object data = ((ImageResponse) imageResult).data;
                        if (data instanceof Bitmap) {
                            Bitmap loaded = (Bitmap) data;
                            ((ImageRequest) this.delegate).handler.post(new HandlerTask(this, view, loaded, 5));
                        }
                    }
                }

                // Display is posted with the untransformed bitmap captured above. The transformer
                // then runs, and on success it keeps the old bitmap as original and swaps the new
                // one into data before listeners see the result.
                try {
                    ImageRequest request = (ImageRequest) this.delegate;
                    if (request.transformer != null && ((ImageResponse) imageResult).data instanceof Bitmap) {
                        Bitmap transformed = request.transformer.transform((Bitmap) ((ImageResponse) imageResult).data);
                        if (transformed != null) {
                            ImageResponse transformedResponse = (ImageResponse) imageResult;
                            transformedResponse.original = transformedResponse.data;
                            transformedResponse.data = transformed;
                        }
                    }
                } catch (Throwable th) {
                    // a failed transform keeps the original bitmap
                }

                ImageRequest request = (ImageRequest) this.delegate;
                // Delivery follows the same mode rule as failures: mode 2 posts a ResultTask, and
                // otherwise an optional listener is called here.
                if (request.callbackMode == 2) {
                    request.handler.post(new ResultTask(this, imageResult, 17));
                } else {
                    ImageListener listener = (ImageListener) this.payload;
                    if (listener != null) {
                        listener.onResult(imageResult);
                    }
                }

                return;
        }
    }

    @Override
    public final void onViewEvent(View view, RenderInfo renderInfo) {
        // The finished flag lets only the first event emit. Once it is set, later events are
        // ignored.
        if (!((AtomicBoolean) ((MultiTypeHolder) (RenderCallback) this.payload).finished).get()) {
            StateEmission stateEmission =
                    (StateEmission) ((MultiTypeHolder)
                    (RenderCallback) this.payload).listener;

            if (stateEmission != null) {
                stateEmission.emit(((RenderTarget) this.delegate).view, renderInfo);
            }
            ((AtomicBoolean) ((MultiTypeHolder) (RenderCallback) this.payload).finished).getAndSet(true);
        }
    }

    @Override
    public final void onFailure(NetCall call, IOException error) {
        // The failure is passed on with the NetRequest in delegate. With no listener, it is
        // dropped.
        ResultListener listener = (ResultListener) this.payload;
        if (listener != null) {
            listener.onError((NetRequest) this.delegate, error);
        }
    }

    @Override
    public final void onHeightChanged(int height) {
        // Kind 21 only forwards the new height to the state emission listener, when one is set.
        switch(this.kind) {
            case 21:
                StateEmission stateEmission =
                        (StateEmission) ((MultiTypeHolder)
                        (RenderCallback) this.payload).listener;
                if (stateEmission != null) {
                    stateEmission.emitHeight(height);
                }
                return;
            default:
                // For the "top" position, the target moves by offset minus height and each child
                // by the opposite amount. With offset 100 and height 40, the target shifts 60 and
                // each child shifts -60, so the children stay put on screen.
                if ("top".equals(((SlideAnimator) this.delegate).style.position)) {
                    if (((SlideAnimator) this.delegate).targetView instanceof ViewGroup) {
                        for (int j = 0; j < ((ViewGroup) ((SlideAnimator) this.delegate).targetView).getChildCount(); ++j) {
                            ((ViewGroup) ((SlideAnimator) this.delegate).targetView)
                                    .getChildAt(j)
                                    .setTranslationY(height - ((SlideAnimator) this.delegate).offset);
                        }
                    }

                    SlideAnimator animator = (SlideAnimator) this.delegate;
                    animator.targetView.setTranslationY(animator.offset - height);
                } else {
                    // For any other position, the payload view's height is set and a layout pass
                    // is requested so it takes effect.
                    ViewGroup.LayoutParams layoutParams = ((View) this.payload).getLayoutParams();
                    layoutParams.height = height;
                    ((View) this.payload).setLayoutParams(layoutParams);
                    ((View) this.payload).requestLayout();
                }
                return;
        }
    }

    @Override
    public final void onResponse(NetCall call, NetResponse response) {
        // With no listener, the response is not read at all.
        if ((ResultListener) this.payload != null) {
            TncResult result = null;
            IOException error;

            try {
                HashMap headerMap = new HashMap();
                TaggedHolder headers = response.getHeaders();
                // Header pairs are copied in order, so when a name repeats, the later value
                // replaces the earlier one.
                for (int i = 0; i < headers.getPairCount(); ++i) {
                    headerMap.put(headers.getKey(i), headers.getValue(i));
                }

                // The response must be an HttpResponse to reach its connection's message. The two
                // time fields are set to 0.
                result = new TncResult(
                        response.getCode(),
                        response.getVersion(),
                        ((HttpResponse) response).connection.getResponseMessage(),
                        headerMap,
                        response.getBody().getContent(),
                        0L,
                        0L
                );
                error = null;
            } catch (Throwable th) {
                // Any failure while reading is wrapped as an IOException with the original cause
                // and sent to onError.
                error = new IOException(th);
            }

            if (result != null) {
                ((ResultListener) this.payload).onSuccess((NetRequest) this.delegate, result);
            } else {
                ((ResultListener) this.payload).onError((NetRequest) this.delegate, error == null ? new IOException("Unexpected exception") : error);
            }

        }
    }


    public MediaHolder() {
        // Kind 8 with both slots left null.
        this.kind = 8;
    }

    public MediaHolder(int kind, int variant) {
        // Only the kind is set, so both slots start null.
        this.kind = kind;
    }

    /**
     * Arguments are in payload-then-delegate order.
     */
    public MediaHolder(Object payload, Object delegate, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.delegate = delegate;
    }

    /**
     * The argument order is reversed here: delegate first, then payload.
     */
    public MediaHolder(Object delegate, Object payload, int kind, int variant) {
        this.kind = kind;
        this.delegate = delegate;
        this.payload = payload;
    }

    /**
     * Kind 9 billing logger. The payload holds details attached to every entry.
     */
    public MediaHolder(Context context, zzio details) {
        this.kind = 9;
        BillingLogChannel channel = new BillingLogChannel();

        // Any failure while setting up the transport does not propagate. It marks the channel as
        // disabled instead.
        try {
            EventRuntime.init(context);
            channel.transport = EventRuntime.getInstance().forDestination(Destinations.defaultDestination).getChannel("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), LogTransformer.instance);
        } catch (Throwable th) {
            channel.disabled = true;
        }

        this.delegate = channel;
        this.payload = details;
    }

    public MediaHolder(EditText widget) {
        // Kind 1 keeps the EditText and builds its EditTextHelper, which the key-listener,
        // input-connection and attribute methods rely on.
        this.kind = 1;
        this.payload = widget;
        this.delegate = new EditTextHelper(widget);
    }

    public MediaHolder(CardView view) {
        // Kind 2 needs only the CardView. The payload stays null.
        this.kind = 2;
        this.delegate = view;
    }

    public MediaHolder(int kind) {
        this.kind = kind;
        // Kinds 28 and 29 return with both slots null. Kind 6 skips the switch and falls through
        // to the CallbackHolder setup at the end.
        if (kind != 6) {
            if (kind != 20) {
                if (kind != 28) {
                    if (kind != 29) {
                        switch (kind) {
                            case 13:
                                this.payload = new HashMap();
                                this.delegate = new HashMap();
                                return;

                            case 14:
                                this.payload = new KeyPool(0);
                                this.delegate = new GroupedMap(14);
                                return;

                            case 15:
                                this.payload = new HashMap();
                                // Kind 15 builds the key-to-lock map and a LockPool of 16, which
                                // releaseLock uses.
                                this.delegate = new LockPool(16);
                                return;

                            case 16:
                                // Kind 16 uses a SizedCache of 1000 for getOrComputeKey. The
                                // digest holder pool of 10 gets a TaggedHolder referring to this
                                // holder.
                                this.payload = new SizedCache(1000L);
                                this.delegate = PoolFactory.create(10, new TaggedHolder(this, 12));
                                return;

                            default:
                                // Every kind not handled above lands here, including 7, 11, 21, 23
                                // and 25 when built through this constructor. Those get
                                // OptionState and MediaConfig slots instead of the types their
                                // methods cast to.
                                OptionState state = new OptionState();
                                state.enabled = true;
                                state.forced = false;
                                state.value = null;
                                MediaConfig config = new MediaConfig();
                                this.payload = state;
                                this.delegate = config;
                                return;
                        }
                    }

                    return;
                }

                return;
            }

            // Kind 20 builds the ordered bucket-name list and the bucket-to-entries map used by
            // getOrAddBucket and findAssignableTypes.
            this.payload = new ArrayList();
            this.delegate = new HashMap();
            return;
        }

        // Kind 6 keeps a CallbackHolder in payload, also wrapped in the TaggedHolder held by
        // delegate.
        CallbackHolder holder = new CallbackHolder(10);
        this.payload = holder;
        this.delegate = new TaggedHolder(holder, 10);
    }

    public MediaHolder(Context context, StateRequest request, MediaHolder configurator) {
        // Kind 10. The payload Context is what registerPurchaseReceiver registers with, and the
        // receiver is given this holder.
        this.kind = 10;
        this.payload = context;
        this.delegate = new PurchasesReceiver(this, request, configurator);
    }

    public MediaHolder(ServiceRegistry groupedUrlProvider) {
        // Kind 25 keeps only the registry. The payload stays null, and toString returns empty
        // text.
        this.kind = 25;
        this.delegate = groupedUrlProvider;
    }
}
