/*
 * Bundles several small adapters that share two public slots, channel and lock, each role giving
 * them a different meaning. As a file lock, acquire opens and exclusively locks a file and
 * release2 frees it. As parser decorators, channel holds the inner parser or factory and lock an
 * optional filter list. searchForTimestamp scans start-coded packs in a peeked window, and consume
 * registers section readers from a table of 4-byte entries. The remaining methods post work to a
 * Handler, chain Task callbacks or combine two providers; callers must fill the slots with the
 * types each role casts to, or a ClassCastException follows.
 */
package app.animation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import requests.PendingRequest;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import extractor.BitReader;
import extractor.OutputSink;
import extractor.SearchResult;
import extractor.StreamInput;
import extractor.TimestampSearcher;

import dispatch.DispatchTask;

import playlist.MediaPlaylist;
import app.playlist.MediaSelection;
import app.playlist.MediaSourceFactory;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stream.PackHeaderReader;
import stream.SectionPayloadConsumer;
import stream.SectionReader;
import stream.StreamExtractor;
import stream.TableReader;

import app.PictureListFragment;

import upstream.DataStream;
import upstream.SourceHandle;

import reports.WorkQueue;

import util.ByteArrays;
import util.ByteBufferReader;
import util.FolderSelectionFragment;

import control.ControlMessage;
import control.RequestRunnable;

import factory.ValueFactory;

import provider.ValueProvider;

import backend.ComponentConfig;
import backend.ContextBoundComponent;

import analytics.EventLogger;

import content.FilterableContent;

import tracks.TrackIdGenerator;

import bytes.ByteUtils;

// Two-slot holder whose slots are used differently by each of the roles it implements.
public final class CrossProcessLock implements ValueFactory, TimestampSearcher, SectionPayloadConsumer, SourceHandle, MediaSourceFactory, Continuation, SuccessContinuation {
    /**
     * Its meaning depends on the role: FileChannel, inner parser or factory, Callable, Handler,
     * BitReader, EventLogger, value provider or FolderSelectionFragment used to adjust timestamps.
     */
    public Object channel;
    /**
     * Its meaning depends on the role: FileLock, filter List, WorkQueue, ByteBufferReader,
     * StreamExtractor, EventLogger or value provider.
     */
    public Object lock;

    public CrossProcessLock() {
    }

    public CrossProcessLock(Object channel, Object lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * Events without a name are dropped after logging. Params whose _o equals clx go to the logger
     * in channel, all others to the logger in lock, and a null logger in the chosen slot drops the
     * event. Missing params become an empty Bundle so the lookup never hits null.
     */
    public void onAnalyticsEvent(int id, Bundle bundle) {
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            EventLogger logger;
            if ("clx".equals(params.getString("_o"))) {
                logger = (EventLogger) this.channel;
            } else {
                logger = (EventLogger) this.lock;
            }
            if (logger != null) {
                logger.logEvent(params, name);
            }
        }
    }

    @Override
    public Object parse(Uri uri, DataStream stream) throws IOException {
        // Delegates parsing to the wrapped handle, then narrows the result with the list in lock;
        // a null or empty list returns the content unchanged.
        FilterableContent content = (FilterableContent) ((SourceHandle) this.channel).parse(uri, stream);
        List list = (List) this.lock;
        return (list == null || list.isEmpty()) ? content : (FilterableContent) content.filter((List) this.lock);
    }

    @Override
    public Object then(Task task) throws Exception {
        // The completed task is ignored; the result comes solely from the Callable in channel, and
        // any exception it throws propagates.
        return ((Callable) this.channel).call();
    }

    @Override
    public Task then(Object result) {
        // The result must be a Boolean; it and this instance are wrapped in a PictureListFragment
        // of variant 2 and passed to pending.M on the WorkQueue in lock, whose Task is returned.
        Boolean flag = (Boolean) result;
        return ((WorkQueue) this.lock).pending.M(new PictureListFragment(this, flag, 2));
    }

    @Override
    public void onSeekFinished() {
        // Discards buffered search data by resetting the reader in lock to the shared empty array.
        ByteBufferReader reader = (ByteBufferReader) this.lock;
        byte[] empty = ByteArrays.EMPTY;
        reader.reset(empty.length, empty);
    }

    /**
     * Variant 15 creates two AtomicInteger counters, variant 16 leaves both slots null, and any
     * other value puts a HashMap in lock with channel left null.
     */
    public CrossProcessLock(int variant) {
        if (variant != 15) {
            if (variant != 16) {
                this.lock = new HashMap<>();
                return;
            }
            return;
        }
        this.channel = new AtomicInteger();
        this.lock = new AtomicInteger();
    }

    @Override
    public SearchResult searchForTimestamp(StreamInput input, long targetTimestamp) throws IOException {
        // Peeks at most 20000 bytes from the current position without consuming them; with 5000
        // bytes left the window is 5000. The reader in lock is resized and reused across calls.
        long position = input.getPosition();
        int length = (int) Math.min(20000L, input.getLength() - position);
        ((ByteBufferReader) this.lock).resize(length);
        input.peekFully(((ByteBufferReader) this.lock).data, 0, length);
        ByteBufferReader reader = (ByteBufferReader) this.lock;
        // These offsets are relative to the window and are added to position when a result is
        // built; -9223372036854775807 marks that no timestamp has been seen yet.
        int lastPackEnd = -1;
        long lastTimestamp = -9223372036854775807L;
        int lastTimestampOffset = -1;
        while (reader.bytesLeft() >= 4) {
            byte[] data = reader.data;
            // 442 is the pack header start code.
            if (ByteUtils.peekInt(reader.position, data) != 442) {
                reader.skip(1);
                continue;
            }
            reader.skip(4);
            // An unreadable timestamp comes back as the no-value marker and is skipped, but the
            // pack is still stepped over below.
            long timestamp = PackHeaderReader.readTimestamp(reader);
            if (timestamp != -9223372036854775807L) {
                long adjusted = ((FolderSelectionFragment) this.channel).adjustTimestamp(timestamp);
                // Once a timestamp passes the target, the result points at the last earlier pack
                // with a timestamp; if none was seen in this window, it reports type -1 with the
                // overshooting timestamp and the window start.
                if (adjusted > targetTimestamp) {
                    return lastTimestamp == -9223372036854775807L ? new SearchResult(-1, adjusted, position)
                            : new SearchResult(0, -9223372036854775807L, position + lastTimestampOffset);
                }
                // A timestamp less than 100000 below the target counts as close enough: with
                // target 500000 and adjusted 450000, 550000 exceeds 500000, so the offset just
                // past this timestamp is returned.
                if (100000L + adjusted > targetTimestamp) {
                    long offset = position + reader.position;
                    return new SearchResult(0, -9223372036854775807L, offset);
                }
                lastTimestampOffset = reader.position;
                lastTimestamp = adjusted;
            }
            int limit = reader.limit;
            // Skip the rest of the pack: header, optional system header and its packets.
            skipPack: {
                // Each truncated case jumps to the window limit, which also ends the outer loop,
                // since the rest of the pack lies outside the peeked bytes.
                if (reader.bytesLeft() < 10) {
                    reader.setPosition(limit);
                } else {
                    reader.skip(9);
                    // The low three bits give the stuffing length, 0 to 7 bytes.
                    int stuffingLength = reader.readUnsignedByte() & 7;
                    if (reader.bytesLeft() < stuffingLength) {
                        reader.setPosition(limit);
                    } else {
                        reader.skip(stuffingLength);
                        if (reader.bytesLeft() >= 4) {
                            byte[] headerData = reader.data;
                            // A 443 start code is followed by a 16-bit length, and that whole
                            // block is skipped.
                            if (ByteUtils.peekInt(reader.position, headerData) == 443) {
                                reader.skip(4);
                                int headerLength = reader.readUnsignedShort();
                                if (reader.bytesLeft() < headerLength) {
                                    reader.setPosition(limit);
                                    break skipPack;
                                }
                                reader.skip(headerLength);
                            }
                            while (reader.bytesLeft() >= 4) {
                                byte[] packetData = reader.data;
                                int startCode = ByteUtils.peekInt(reader.position, packetData);
                                // Packets continue while the next word has the 0x000001 prefix and
                                // is neither 441 nor 442; each is skipped by its 16-bit length,
                                // clamped to the limit.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                reader.skip(4);
                                if (reader.bytesLeft() < 2) {
                                    reader.setPosition(limit);
                                    break;
                                }
                                int packetLength = reader.readUnsignedShort();
                                reader.setPosition(Math.min(reader.limit, reader.position + packetLength));
                            }
                        } else {
                            reader.setPosition(limit);
                        }
                    }
                }
            }
            // Recorded after every pack so the final result can point just past the last pack
            // walked.
            lastPackEnd = reader.position;
        }
        // If the window ends with no timestamp past or near the target, the last one seen is
        // reported as type -2 at the end of the last pack; with none at all, NO_RESULT is
        // returned.
        return lastTimestamp != -9223372036854775807L ? new SearchResult(-2, lastTimestamp, position + lastPackEnd) : SearchResult.NO_RESULT;
    }

    /**
     * Unlike the two-argument constructor, this one takes lock first and channel second; variant
     * is ignored.
     */
    public CrossProcessLock(Object lock, Object channel, int variant) {
        this.lock = lock;
        this.channel = channel;
    }

    // Takes an exclusive lock on a file in the app's files dir; returns null on failure.
    public static CrossProcessLock acquire(Context appContext) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(appContext.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            // FileChannel.lock blocks until no other process holds the lock, so this may wait; the
            // returned instance is the one release2 must later be called on.
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    @Override
    public SourceHandle createParser(MediaSelection selection, MediaPlaylist playlist) {
        // Each created parser is wrapped in a new instance that shares the same filter list, so
        // its parse applies the filter to the output.
        return new CrossProcessLock(((MediaSourceFactory) this.channel).createParser(selection, playlist), (List) this.lock);
    }

    @Override
    public SourceHandle createDefaultParser() {
        return new CrossProcessLock(((MediaSourceFactory) this.channel).createDefaultParser(), (List) this.lock);
    }

    /**
     * Releases the lock before closing its channel; it only applies to an instance returned by
     * acquire.
     */
    public void release2() {
        try {
            ((FileLock) this.lock).release();
            ((FileChannel) this.channel).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Nothing to set up; all state comes from the slots.
     */
    @Override
    public void init(FolderSelectionFragment adjuster, OutputSink output, TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ByteBufferReader data) {
        // Requires a first byte of 0 and the top bit set in the second; anything else is ignored.
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        data.skip(6);
        // Each 4-byte entry holds a 16-bit program number, 3 skipped bits and a 13-bit PID; 13
        // bytes left give 3 entries and the extra byte is not read.
        int programCount = data.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            BitReader bits = (BitReader) this.channel;
            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = ((BitReader) this.channel).readBits(16);
            ((BitReader) this.channel).skipBits(3);
            // Entries with program number 0 are read past without registering a reader.
            if (programNumber == 0) {
                ((BitReader) this.channel).skipBits(13);
            } else {
                int pid = ((BitReader) this.channel).readBits(13);
                // A PID that already has a reader keeps it, so repeated tables add no duplicates
                // and do not bump tableCount.
                if (((StreamExtractor) this.lock).readers.get(pid) == null) {
                    StreamExtractor extractor = (StreamExtractor) this.lock;
                    extractor.readers.put(pid, new SectionReader(new TableReader(extractor, pid)));
                    ((StreamExtractor) this.lock).tableCount++;
                }
            }
        }
        StreamExtractor extractor = (StreamExtractor) this.lock;
        // Outside mode 2 the reader under key 0 is removed once this table is processed.
        if (extractor.mode != 2) {
            extractor.readers.remove(0);
        }
    }

    public void postDeferred(final ControlMessage message) {
        // With no Handler in channel the message is silently dropped.
        Handler handler = (Handler) this.channel;
        if (handler != null) {
            handler.post(new DispatchTask(this, message, 18));
        }
    }

    public void postOnHandler(PendingRequest request) {
        // Acquires and releases the request's monitor before posting it.
        synchronized (request) {
        }
        // Posts a RequestRunnable wrapping this instance and the request; nothing is posted when
        // channel holds no Handler.
        Handler handler = (Handler) this.channel;
        if (handler != null) {
            handler.post(new RequestRunnable(this, request, 0));
        }
    }

    @Override
    public Object get() {
        // Each call asks both providers again and builds a new ContextBoundComponent; channel must
        // supply a Context and lock a ComponentConfig.
        return new ContextBoundComponent((Context) ((ValueProvider) this.channel).get(), (ComponentConfig) ((ValueProvider) this.lock).get());
    }
}
