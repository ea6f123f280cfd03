/*
 * Gathers many small single-method behaviors into one class, with the caseId fixed at construction
 * picking which branch each interface method runs. create builds Firebase components and executors
 * from a component container. fromBundle rebuilds media objects from Bundles. apply performs
 * event-store database steps over SQLiteDatabase and Cursor objects. The remaining methods handle
 * player, tab, cast, ad-revenue and error callbacks. Some branches build nested results by
 * creating another ComponentDispatcher with a different caseId, such as 29 for stream keys and 12
 * for transport-context rows, and the same number selects unrelated work in different methods.
 */
package app.ads.interstitial;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.datastore.preferences.protobuf.p1_2;

import app.animation.CrossProcessLock;
import app.media.CursorUtils;

import callbacks.ExceptionCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import common.ListenerEvent;
import common.PlatformUtil;

import components.ComponentCreator;
import components.LazyRef;

import container.RestrictedContainer;

import contexts.ContextBuilder;

import drm.DrmInitInfo;

import executors.UiThreadExecutor;

import immutable.ImmutableDict;
import immutable.ImmutableSeq;
import immutable.RegularDict;
import immutable.RegularSeq;
import immutable.SeqListIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import mapping.PriorityMap;

import media.AdsConfig;
import media.BundleCreator;
import media.BundleItem;
import media.ClippingBuilder;
import media.ClippingConfig;
import media.ClippingProps;
import media.DrmConfig;
import media.DrmConfigBuilder;
import media.DrmSettings;
import media.DrmSettingsBuilder;
import media.LikeRating;
import media.LiveConfig;
import media.LocalConfig;
import media.MediaEntry;
import media.MediaMeta;
import media.PlaybackError;
import media.PlayerImpl;
import media.PlayerListener;
import media.RatingBase;
import media.RequestInfo;
import media.SubtitleConfig;

import meta.MetadataEntries;

import persistence.EventStore;
import persistence.StoreFunction;

import runtime.TransportContextInfo;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import welterio.VideoActivity;

import streams.StreamRef;

import sync.SyncException;

import tabs.TabConfigurer;
import tabs.TabItem;

import transport.EventEncoding;
import transport.ValueTransformer;

import utils.AppUtils;

import versions.LibraryInfo;
import versions.UserAgentPublisher;
import versions.VersionRegistry;

import video.ColorSpec;

public final class ComponentDispatcher implements MaxAdRevenueListener, ExceptionCallback, ValueTransformer, StoreFunction, BundleCreator, ListenerEvent, TabConfigurer, CastStateListener, ComponentCreator {
    /**
     * Set once in the constructor and read by every switch. Its meaning depends on the method: 8
     * builds a UserAgentPublisher in create but runs the transport_contexts query in apply.
     */
    public final int caseId;

    public ComponentDispatcher(int caseId) {
        this.caseId = caseId;
    }

    /**
     * Every exception passed here is ignored, whatever the caseId.
     */
    @Override
    public void onException(Exception exception) {
    }

    @Override
    public Object create(RestrictedContainer container) {
        // Any caseId above 13, or below 0, falls to FirebaseSessionsRegistrar.a, so an unlisted id
        // still yields a component.
        switch (this.caseId) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                // Cases 1 to 3 each read a different static holder of ExecutorsRegistrar and cast
                // its value to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                LazyRef lazyExecutor = ExecutorsRegistrar.a;
                // Case 4 returns the shared UiThreadExecutor instance rather than a scheduled
                // executor.
                return UiThreadExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                // Collects every LibraryInfo registered in the container; these feed the
                // user-agent publisher built below.
                Set libraries = container.setOf(LibraryInfo.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked lazy creation. The unlocked read skips the lock once the registry
                // exists, and the second read inside the lock stops two threads that both saw null
                // from each creating and storing a registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentPublisher(libraries, registry);
            case 9:
                return FirebaseSessionsRegistrar.e(container);
            case 10:
                return FirebaseSessionsRegistrar.b(container);
            case 11:
                return FirebaseSessionsRegistrar.d(container);
            case 12:
                return FirebaseSessionsRegistrar.f(container);
            case 13:
                return FirebaseSessionsRegistrar.c(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void onConfigureTab(TabItem tab, int position) {
        // caseId 0 labels three tabs (0 ALL, 1 ALBUM, 2 ARTIST), and any other caseId labels two
        // (0 ALL, 1 ALBUM). Positions outside those ranges return without setting text.
        switch (this.caseId) {
            case 0:
                int musicMarker = MusicActivity.classInit;
                if (position == 0) {
                    tab.setText("ALL");
                    return;
                } else if (position == 1) {
                    tab.setText("ALBUM");
                    return;
                } else if (position != 2) {
                    return;
                } else {
                    tab.setText("ARTIST");
                    return;
                }
            default:
                int videoMarker = VideoActivity.classInit;
                if (position == 0) {
                    tab.setText("ALL");
                    return;
                } else if (position != 1) {
                    return;
                } else {
                    tab.setText("ALBUM");
                    return;
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        int i = this.caseId;
        PlayerListener listener = (PlayerListener) obj;
        // caseId 19 reports a PlaybackError built from 2, a p1_2 cause and code 1003 to the
        // listener's error callback. Every other caseId forwards a plain player event.
        switch (i) {
            case 19:
                int playerMarker = PlayerImpl.classInit;
                p1_2 cause = new p1_2(1);
                listener.onPlayerError(new PlaybackError(2, cause, 1003));
                return;
            default:
                listener.onPlayerEvent();
                return;
        }
    }

    @Override
    public BundleItem fromBundle(Bundle bundle) {
        // Each case rebuilds one media type from a Bundle written under that type's KEY_
        // constants. caseId 29, and any other unlisted value, produces a StreamRef.
        switch (this.caseId) {
            case 21:
                DrmConfig defaultConfig = DrmConfig.DEFAULT;
                DrmConfigBuilder builder = new DrmConfigBuilder();
                // Setting the class loader before reading lets the later getParcelable calls
                // resolve app Parcelable classes such as MetadataEntries and DrmInitInfo.
                if (bundle != null) {
                    ClassLoader classLoader = AppUtils.class.getClassLoader();
                    int sdkInt = PlatformUtil.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                // Missing string and parcelable fields fall back to DrmConfig.DEFAULT through
                // explicit null checks. Numeric fields pass the default straight to getInt,
                // getLong or getFloat.
                String id = bundle.getString(DrmConfig.KEY_ID);
                DrmConfig defaults = DrmConfig.DEFAULT;
                builder.id = id == null ? defaults.id : id;
                String label = bundle.getString(DrmConfig.KEY_LABEL);
                builder.label = label == null ? defaults.label : label;
                String language = bundle.getString(DrmConfig.KEY_LANGUAGE);
                builder.language = language == null ? defaults.language : language;
                builder.selectionFlags = bundle.getInt(DrmConfig.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                builder.roleFlags = bundle.getInt(DrmConfig.KEY_ROLE_FLAGS, defaults.roleFlags);
                builder.averageBitrate = bundle.getInt(DrmConfig.KEY_AVERAGE_BITRATE, defaults.averageBitrate);
                builder.peakBitrate = bundle.getInt(DrmConfig.KEY_PEAK_BITRATE, defaults.peakBitrate);
                String codecs = bundle.getString(DrmConfig.KEY_CODECS);
                builder.codecs = codecs == null ? defaults.codecs : codecs;
                MetadataEntries metadata = (MetadataEntries) bundle.getParcelable(DrmConfig.KEY_METADATA);
                builder.metadata = metadata == null ? defaults.metadata : metadata;
                String containerMimeType = bundle.getString(DrmConfig.KEY_CONTAINER_MIME_TYPE);
                builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                String sampleMimeType = bundle.getString(DrmConfig.KEY_SAMPLE_MIME_TYPE);
                builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                builder.maxInputSize = bundle.getInt(DrmConfig.KEY_MAX_INPUT_SIZE, defaults.maxInputSize);
                // Initialization data is stored as one byte array per key, suffixed with the index
                // in base 36: _0 through _9, then _a for index 10. Reading stops at the first
                // missing index, so entries after a gap are not read.
                ArrayList initializationData = new ArrayList();
                int index = 0;
                while (true) {
                    byte[] byteArray = bundle.getByteArray(DrmConfig.KEY_INITIALIZATION_DATA + "_" + Integer.toString(index, 36));
                    if (byteArray == null) {
                        break;
                    }
                    initializationData.add(byteArray);
                    index++;
                }
                builder.initializationData = initializationData;
                // drmInitData and projectionData have no fallback and stay null when their key is
                // absent.
                builder.drmInitData = (DrmInitInfo) bundle.getParcelable(DrmConfig.KEY_DRM_INIT_DATA);
                builder.subsampleOffsetUs = bundle.getLong(DrmConfig.KEY_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                builder.width = bundle.getInt(DrmConfig.KEY_WIDTH, defaults.width);
                builder.height = bundle.getInt(DrmConfig.KEY_HEIGHT, defaults.height);
                builder.frameRate = bundle.getFloat(DrmConfig.KEY_FRAME_RATE, defaults.frameRate);
                builder.rotationDegrees = bundle.getInt(DrmConfig.KEY_ROTATION_DEGREES, defaults.rotationDegrees);
                builder.pixelWidthHeightRatio = bundle.getFloat(DrmConfig.KEY_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                builder.projectionData = bundle.getByteArray(DrmConfig.KEY_PROJECTION_DATA);
                builder.stereoMode = bundle.getInt(DrmConfig.KEY_STEREO_MODE, defaults.stereoMode);
                Bundle colorBundle = bundle.getBundle(DrmConfig.KEY_COLOR_INFO);
                // Color info is a nested bundle decoded by ColorSpec.CREATOR. When it is absent,
                // the builder's colorInfo is left as the builder set it.
                if (colorBundle != null) {
                    builder.colorInfo = (ColorSpec) ColorSpec.CREATOR.fromBundle(colorBundle);
                }
                builder.channelCount = bundle.getInt(DrmConfig.KEY_CHANNEL_COUNT, defaults.channelCount);
                builder.sampleRate = bundle.getInt(DrmConfig.KEY_SAMPLE_RATE, defaults.sampleRate);
                builder.pcmEncoding = bundle.getInt(DrmConfig.KEY_PCM_ENCODING, defaults.pcmEncoding);
                builder.encoderDelay = bundle.getInt(DrmConfig.KEY_ENCODER_DELAY, defaults.encoderDelay);
                builder.encoderPadding = bundle.getInt(DrmConfig.KEY_ENCODER_PADDING, defaults.encoderPadding);
                builder.accessibilityChannel = bundle.getInt(DrmConfig.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                builder.tileCountHorizontal = bundle.getInt(DrmConfig.KEY_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                builder.tileCountVertical = bundle.getInt(DrmConfig.KEY_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                builder.cryptoType = bundle.getInt(DrmConfig.KEY_CRYPTO_TYPE, defaults.cryptoType);
                return new DrmConfig(builder);
            case 22:
                String ratedKey = LikeRating.KEY_RATED;
                // Only a bundle whose rating type is stored as 0 passes this check; a missing key
                // reads as -1 and fails it.
                CursorUtils.checkArgument(bundle.getInt(RatingBase.KEY_RATING_TYPE, -1) == 0);
                // An unrated bundle gives the no-argument LikeRating. The liked flag is read only
                // when rated is true, and it defaults to false.
                return bundle.getBoolean(LikeRating.KEY_RATED, false) ? new LikeRating(bundle.getBoolean(LikeRating.KEY_LIKED, false)) : new LikeRating();
            case 23:
                // A missing media ID becomes the empty string.
                String mediaId = bundle.getString(MediaEntry.KEY_MEDIA_ID, "");
                mediaId.getClass();
                // Each nested part falls back to a shared constant when its bundle is absent.
                // MediaEntry therefore always receives live config, metadata, clipping and request
                // info, and only the local config may be null.
                Bundle liveBundle = bundle.getBundle(MediaEntry.KEY_LIVE_CONFIG);
                LiveConfig liveConfig = liveBundle == null ? LiveConfig.DEFAULT : (LiveConfig) LiveConfig.CREATOR.fromBundle(liveBundle);
                Bundle metaBundle = bundle.getBundle(MediaEntry.KEY_METADATA);
                MediaMeta mediaMeta = metaBundle == null ? MediaMeta.EMPTY : (MediaMeta) MediaMeta.CREATOR.fromBundle(metaBundle);
                Bundle clippingBundle = bundle.getBundle(MediaEntry.KEY_CLIPPING);
                ClippingProps clippingProps = clippingBundle == null ? ClippingProps.UNSET : (ClippingProps) ClippingConfig.CREATOR.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(MediaEntry.KEY_REQUEST_INFO);
                RequestInfo requestInfo = requestBundle == null ? RequestInfo.EMPTY : (RequestInfo) RequestInfo.CREATOR.fromBundle(requestBundle);
                Bundle localBundle = bundle.getBundle(MediaEntry.KEY_LOCAL_CONFIG);
                return new MediaEntry(mediaId, clippingProps, localBundle == null ? null : (LocalConfig) LocalConfig.CREATOR.fromBundle(localBundle), liveConfig, mediaMeta, requestInfo);
            case 24:
                Uri adTagUri = (Uri) bundle.getParcelable(AdsConfig.KEY_AD_TAG_URI);
                // The ad tag URI is required. If the key is missing, getParcelable returns null
                // and getClass throws NullPointerException before any builder is made.
                adTagUri.getClass();
                CrossProcessLock adsBuilder = new CrossProcessLock();
                adsBuilder.uri = adTagUri;
                return new AdsConfig(adsBuilder);
            case 25:
                ClippingBuilder clippingBuilder = new ClippingBuilder();
                ClippingConfig clippingDefaults = ClippingConfig.DEFAULT;
                long defaultStart = clippingDefaults.startPositionMs;
                long startPositionMs = bundle.getLong(ClippingConfig.KEY_START_POSITION_MS, defaultStart);
                // Start must be zero or more. End must be zero or more or exactly Long.MIN_VALUE,
                // which the check accepts specially. For example, start 1000 with end
                // Long.MIN_VALUE passes, while end -5 fails.
                CursorUtils.checkArgument(startPositionMs >= 0);
                clippingBuilder.startPositionMs = startPositionMs;
                long defaultEnd = clippingDefaults.endPositionMs;
                long endPositionMs = bundle.getLong(ClippingConfig.KEY_END_POSITION_MS, defaultEnd);
                CursorUtils.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
                clippingBuilder.endPositionMs = endPositionMs;
                clippingBuilder.relativeToLiveWindow = bundle.getBoolean(ClippingConfig.KEY_RELATIVE_TO_LIVE_WINDOW, clippingDefaults.relativeToLiveWindow);
                clippingBuilder.relativeToDefaultPosition = bundle.getBoolean(ClippingConfig.KEY_RELATIVE_TO_DEFAULT_POSITION, clippingDefaults.relativeToDefaultPosition);
                clippingBuilder.startsAtKeyFrame = bundle.getBoolean(ClippingConfig.KEY_STARTS_AT_KEY_FRAME, clippingDefaults.startsAtKeyFrame);
                return new ClippingProps(clippingBuilder);
            case 26:
                // The scheme is required and must be a UUID string; UUID.fromString throws
                // IllegalArgumentException on malformed text.
                String scheme = bundle.getString(DrmSettings.KEY_SCHEME);
                scheme.getClass();
                UUID schemeUuid = UUID.fromString(scheme);
                Uri licenseUri = (Uri) bundle.getParcelable(DrmSettings.KEY_LICENSE_URI);
                Bundle emptyBundle = Bundle.EMPTY;
                Bundle headersBundle = bundle.getBundle(DrmSettings.KEY_REQUEST_HEADERS);
                // A missing headers bundle is replaced by Bundle.EMPTY. The identity comparison
                // below then keeps the shared empty dict without building a map.
                if (headersBundle == null) {
                    headersBundle = emptyBundle;
                }
                RegularDict emptyHeaders = RegularDict.EMPTY;
                ImmutableDict headers = emptyHeaders;
                if (headersBundle != emptyBundle) {
                    HashMap headerMap = new HashMap();
                    for (String key : headersBundle.keySet()) {
                        String value = headersBundle.getString(key);
                        // Only string values are copied, because getString returns null for a key
                        // holding another type, so such a header is dropped.
                        if (value != null) {
                            headerMap.put(key, value);
                        }
                    }
                    headers = ImmutableDict.copyOf(headerMap);
                }
                boolean multiSession = bundle.getBoolean(DrmSettings.KEY_MULTI_SESSION, false);
                boolean playClearContent = bundle.getBoolean(DrmSettings.KEY_PLAY_CLEAR_CONTENT, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(DrmSettings.KEY_FORCE_DEFAULT_LICENSE_URI, false);
                ArrayList trackTypes = new ArrayList();
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(DrmSettings.KEY_SESSION_TRACK_TYPES);
                // A missing track-type list stays an empty ArrayList, so copyOf always gets a
                // list.
                if (integerArrayList != null) {
                    trackTypes = integerArrayList;
                }
                ImmutableSeq sessionTrackTypes = ImmutableSeq.copyOf(trackTypes);
                byte[] keySetId = bundle.getByteArray(DrmSettings.KEY_KEY_SET_ID);
                DrmSettingsBuilder drmBuilder = new DrmSettingsBuilder(0);
                drmBuilder.scheme = schemeUuid;
                // requestHeaders and sessionTrackTypes are first set to empty values and then
                // overwritten with copies of the parsed ones below.
                drmBuilder.requestHeaders = emptyHeaders;
                drmBuilder.sessionTrackTypes = RegularSeq.EMPTY;
                drmBuilder.licenseUri = licenseUri;
                drmBuilder.requestHeaders = ImmutableDict.copyOf(headers);
                drmBuilder.multiSession = multiSession;
                drmBuilder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                drmBuilder.playClearContent = playClearContent;
                drmBuilder.sessionTrackTypes = ImmutableSeq.copyOf(sessionTrackTypes);
                // keySetId is copied with Arrays.copyOf, so the settings do not share the array
                // read from the bundle, and a missing key stays null.
                drmBuilder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
                return new DrmSettings(drmBuilder);
            case 27:
                // A missing offset reads as -9223372036854775807, which is Long.MIN_VALUE plus
                // one. A missing speed reads as -3.4028235E38, the most negative finite float.
                return new LiveConfig(bundle.getLong(LiveConfig.KEY_TARGET_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfig.KEY_MIN_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfig.KEY_MAX_OFFSET_MS, -9223372036854775807L), bundle.getFloat(LiveConfig.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f), bundle.getFloat(LiveConfig.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
            case 28:
                Bundle drmBundle = bundle.getBundle(LocalConfig.KEY_DRM);
                // The DRM and ads parts are optional and stay null when their nested bundle is
                // missing.
                DrmSettings drmSettings = drmBundle == null ? null : (DrmSettings) DrmSettings.CREATOR.fromBundle(drmBundle);
                Bundle adsBundle = bundle.getBundle(LocalConfig.KEY_ADS);
                AdsConfig adsConfig = adsBundle != null ? (AdsConfig) AdsConfig.CREATOR.fromBundle(adsBundle) : null;
                ArrayList streamKeyList = bundle.getParcelableArrayList(LocalConfig.KEY_STREAM_KEYS);
                RegularSeq streamKeys;
                if (streamKeyList == null) {
                    SeqListIterator emptyStreamIterator = ImmutableSeq.EMPTY_ITERATOR;
                    streamKeys = RegularSeq.EMPTY;
                } else {
                    // Stream keys are decoded with a new ComponentDispatcher(29), which reaches
                    // the default branch of fromBundle and builds a StreamRef for each entry.
                    streamKeys = AppUtils.fromBundleList(new ComponentDispatcher(29), streamKeyList);
                }
                ArrayList subtitleList = bundle.getParcelableArrayList(LocalConfig.KEY_SUBTITLES);
                RegularSeq subtitles;
                if (subtitleList == null) {
                    SeqListIterator emptySubtitleIterator = ImmutableSeq.EMPTY_ITERATOR;
                    subtitles = RegularSeq.EMPTY;
                } else {
                    subtitles = AppUtils.fromBundleList(SubtitleConfig.CREATOR, subtitleList);
                }
                // The URI is required: Objects.requireNonNull throws NullPointerException if it is
                // absent. The mime type and custom cache key may be null, and the last argument is
                // always null.
                return new LocalConfig(Objects.requireNonNull((Uri) bundle.getParcelable(LocalConfig.KEY_URI)), bundle.getString(LocalConfig.KEY_MIME_TYPE), drmSettings, adsConfig, streamKeys, bundle.getString(LocalConfig.KEY_CUSTOM_CACHE_KEY), subtitles, null);
            default:
                // Each missing index defaults to 0.
                return new StreamRef(bundle.getInt(StreamRef.KEY_PERIOD_INDEX, 0), bundle.getInt(StreamRef.KEY_GROUP_INDEX, 0), bundle.getInt(StreamRef.KEY_STREAM_INDEX, 0));
        }
    }

    @Override
    public Object apply(Object obj) {
        EventEncoding encoding;
        // Each case is one step of the event store's database work. Some cases read from a cursor,
        // case 8 queries a database, and cases 9 and 11 turn a timeout cause into a thrown
        // SyncException.
        switch (this.caseId) {
            case 8:
                encoding = EventStore.DEFAULT_ENCODING;
                // Selects each transport context that still has at least one event, joining events
                // on context_id; DISTINCT keeps a context with many events to one row. The cursor
                // is handed to ComponentDispatcher(12), which turns each row into a transport
                // context.
                return (List) EventStore.withCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ComponentDispatcher(12));
            case 9:
                encoding = EventStore.DEFAULT_ENCODING;
                // obj is the timeout cause; this case always throws and never returns a value.
                throw new SyncException("Timed out while trying to open db.", (Throwable) obj);
            case 10:
                Cursor cursor = (Cursor) obj;
                encoding = EventStore.DEFAULT_ENCODING;
                // Reads the first column of the first row, or 0 when the cursor has no rows.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            case 11:
                encoding = EventStore.DEFAULT_ENCODING;
                throw new SyncException("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 12:
                Cursor contextCursor = (Cursor) obj;
                encoding = EventStore.DEFAULT_ENCODING;
                ArrayList contexts = new ArrayList();
                while (contextCursor.moveToNext()) {
                    ContextBuilder contextBuilder = TransportContextInfo.builder();
                    // Column positions follow the case 8 SELECT: 1 is backend_name, 2 is priority
                    // and 3 is extras. Column 0, _id, is not read here.
                    contextBuilder.setBackendName(contextCursor.getString(1));
                    contextBuilder.setPriority(PriorityMap.fromValue(contextCursor.getInt(2)));
                    String extras = contextCursor.getString(3);
                    // Extras are stored as Base64 text and decoded with flags 0, which is
                    // Base64.DEFAULT; a null column leaves extras null.
                    contextBuilder.extras = extras == null ? null : Base64.decode(extras, 0);
                    contexts.add(contextBuilder.build());
                }
                return contexts;
            case 13:
                encoding = EventStore.DEFAULT_ENCODING;
                Cursor idCursor = (Cursor) obj;
                // Unlike case 10, an empty cursor gives null here rather than 0.
                if (idCursor.moveToNext()) {
                    return Long.valueOf(idCursor.getLong(0));
                }
                return null;
            case 14:
                encoding = EventStore.DEFAULT_ENCODING;
                // True when the cursor holds any rows; getCount does not move the cursor position.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            case 15:
                // True if another row exists; unlike case 14, this advances the cursor.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                Cursor blobCursor = (Cursor) obj;
                encoding = EventStore.DEFAULT_ENCODING;
                ArrayList blobs = new ArrayList();
                // Joins the first-column blobs of all rows in row order. The first pass sums their
                // lengths to size the output, and the second copies each chunk at a running
                // offset. For example, blobs of 3 and 5 bytes give an 8-byte array with the second
                // blob starting at offset 3, and no rows give an empty array.
                int totalLength = 0;
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] chunk = (byte[]) blobs.get(i);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Logs the ad object at error level under a fixed tag and does nothing else.
        Log.e("native1->21> ", "Loaded Native--->" + maxAd);
    }

    @Override
    public void onCastStateChanged(int state) {
        // The state argument is never used. Each branch only reads a static field of the screen
        // class that caseId picks, then returns.
        switch (this.caseId) {
            case 1:
                int expandedMarker = MusicExpanded.classInit;
                return;
            case 2:
                int galleryMarker = PhotoGallery.classInit;
                return;
            default:
                int videoMarker = VideoActivity.classInit;
                return;
        }
    }
}
