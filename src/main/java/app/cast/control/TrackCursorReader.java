/*
 * Turns the cursor's current row into a Track and appends it to the tracks list given at
 * construction; invoke casts its argument to a Cursor, calls readTrack and returns
 * EmptyResult.INSTANCE whatever the variant. Columns are read by name, scaled, defaulted where
 * missing and combined with an album URI built from the stored base Uri. The folder label comes
 * from a different column or path depending on the Android version.
 */
package app.cast.control;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import h8.KotlinIntrinsics;

import app.collections.BaseTask;
import app.functions.PermissionCallback;
import app.media.CursorUtils;

import zc.EmptyResult;

import oe.Logger2;
import oe.LoggerHolder;

import java.io.File;
import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public final class TrackCursorReader extends BaseTask implements PermissionCallback {
    public final int variant;
    public final Uri uri;
    public final ArrayList tracks;

    public TrackCursorReader(Uri uri, ArrayList tracks, int selection) {
        super(1);
        this.variant = selection;
        this.uri = uri;
        this.tracks = tracks;
    }

    public final void readTrack(Cursor cursor) {
        Object parent = EmptyResult.INSTANCE;

        KotlinIntrinsics.checkNotNullParameter(cursor, "cursor");
        long _id = CursorUtils.getLong(cursor, "_id");
        String _title = CursorUtils.getString(cursor, "title");
        // Duration is in milliseconds, so 215400 becomes 215 seconds with the fraction dropped;
        // the track number keeps only its last three digits, so 2005 becomes 5.
        int _duration = CursorUtils.getInt(cursor, "duration") / 1000;
        int _track = CursorUtils.getInt(cursor, "track") % 1000;
        String _data = CursorUtils.getString(cursor, "_data");
        String _artist = CursorUtils.getString(cursor, "artist");
        String artist = _artist;
        if (_artist == null) {
            artist = "<unknown>";
        }
        String _album = CursorUtils.getString(cursor, "album");
        long _album_id = CursorUtils.getLong(cursor, "album_id");

        // Appends album_id as the last path segment of the base Uri, for example base/42 for album
        // 42.
        Uri albumArtUri = ContentUris.withAppendedId(this.uri, _album_id);
        KotlinIntrinsics.checkNotNullExpressionValue(albumArtUri, "withAppendedId(...)");
        String albumArt = albumArtUri.toString();
        KotlinIntrinsics.checkNotNullExpressionValue(albumArt, "toString(...)");

        int sdkInt = Build.VERSION.SDK_INT;
        // From API 29 the folder comes from bucket_display_name, defaulting to <unknown>; older
        // versions take the parent directory of the _data path instead.
        if (sdkInt >= 29) {
            Logger2 logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            Logger2.log(args);
        } else {
            parent = new File(_data).getParent();
        }
        String folder;
        if (sdkInt >= 29) {
            folder = CursorUtils.getString(cursor, "bucket_display_name");
            if (folder == null) {
                folder = "<unknown>";
            }
        } else {
            folder = parent.toString();
        }
        this.tracks.add(new Track(Long.valueOf(0L), Long.valueOf(_id), _title, artist, _data,
                Integer.valueOf(_duration), _album, Long.valueOf(_album_id), albumArt,
                Integer.valueOf(0), Integer.valueOf(_track), Integer.valueOf(0), folder, null, 8192, null));
    }

    @Override
    public final Object invoke(Object obj) {
        int vh = this.variant;
        switch (vh) {
            case 0: {
                this.readTrack((Cursor) obj);
                break;
            }
            default:
                this.readTrack((Cursor) obj);
        }

        return EmptyResult.INSTANCE;
    }
}
