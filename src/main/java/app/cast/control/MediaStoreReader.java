/*
 * Reads the device's media store through the context's content resolver and turns cursor rows into
 * pictureFacer or Track objects: images under a path, all videos, audio albums, music tracks and
 * per-album song counts. Every query method returns its result synchronously except
 * loadFoldersAsync, which hands a scan off together with a callback. The image and video queries
 * sort by modification date ascending and then reverse the list, so callers get the newest items
 * first. The only state is the context given at construction.
 */
package app.cast.control;

import io.AppUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import runtime.KotlinIntrinsics;

import app.functions.BinaryFunction;

import java.util.ArrayList;

import concurrent.AppScope;
import concurrent.TaskDispatchers;

import launcher.ActivityLauncher;
import app.media.CursorUtils;
import arrays.ActivityUtils;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class MediaStoreReader {
    public final Context context;

    public MediaStoreReader(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Asks only for the _id column, because just the row count of songs whose album_id matches is
     * needed.
     */
    public final int countAlbumSongs(long albumId) {
        int i = 0;
        try {
            Cursor cursor = this.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "album_id = ?", new String[]{String.valueOf(albumId)}, null);
            if (cursor == null) {
                return 0;
            }
            Cursor cursor2 = cursor;
            try {
                i = cursor2.getCount();
            } catch (Throwable th) {
                // The cursor is closed even when getCount throws, and the throwable is passed
                // along so it is not lost.
                AppUtils.closeFinally(cursor2, th);
                throw th;
            }
            AppUtils.closeFinally(cursor2, null);
            return i;
        } catch (Exception e) {
            return 0;
        }
    }

    public final void loadFoldersAsync(String uriString, BinaryFunction callback) {
        // Builds a TrackScanContinuation from this reader, the path and the callback, and passes
        // it to e_2.d with the app scope and the background dispatcher.
        com.bumptech.glide.e_2.d(AppScope.INSTANCE, TaskDispatchers.background, new TrackScanContinuation(this, uriString, callback, null), 2);
    }

    public final ArrayList<pictureFacer> getImagesInFolder(String uriString) {
        Uri imageUri;
        // API 29 and above take the content URI for the "external" volume; older releases use the
        // fixed external URI.
        if (Build.VERSION.SDK_INT >= 29) {
            imageUri = MediaStore.Images.Media.getContentUri("external");
        } else {
            imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        ArrayList picFolderList = new ArrayList();
        String[] projection = {"datetaken", "_data", "_display_name", "_size"};
        ContentResolver contentResolver = this.context.getContentResolver();
        // The path is wrapped in % on both sides, so any image whose file path contains it
        // matches, including files in subfolders.
        Cursor imageCursor = contentResolver == null ? null : contentResolver.query(imageUri, projection, "_data like ? ", new String[]{ActivityLauncher.concat("%", uriString, "%")}, "date_modified asc");
        try {
            // A null cursor fails here and is caught below, so the method returns an empty list
            // instead of throwing.
            KotlinIntrinsics.checkNotNull(imageCursor);
            // The result of moveToFirst is not checked; on an empty cursor the first getString
            // throws, and the catch returns the still-empty list.
            imageCursor.moveToFirst();
            do {
                pictureFacer friendsPicFacer = new pictureFacer();
                String imageName = imageCursor.getString(imageCursor.getColumnIndexOrThrow("_display_name"));
                friendsPicFacer.setPicturName(imageName);
                String imagePath = imageCursor.getString(imageCursor.getColumnIndexOrThrow("_data"));
                friendsPicFacer.setPicturePath(imagePath);
                // The size is read as a string and passed unchanged to the picture object.
                String size = imageCursor.getString(imageCursor.getColumnIndexOrThrow("_size"));
                friendsPicFacer.setPictureSize(size);
                picFolderList.add(friendsPicFacer);
            } while (imageCursor.moveToNext());
            imageCursor.close();
            ArrayList reverseData = new ArrayList();
            // Walks backwards over the ascending date order, so rows A, B, C (oldest first) come
            // out as C, B, A.
            for (int i = picFolderList.size() - 1; -1 < i; i--) {
                reverseData.add((pictureFacer) picFolderList.get(i));
            }
            picFolderList = reverseData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picFolderList;
    }

    public final ArrayList<pictureFacer> getAllVideos() {
        ArrayList picFolderList = new ArrayList();
        Uri VideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "_display_name", "_size", "mime_type"};
        ContentResolver contentResolver = this.context.getContentResolver();
        // "%%" matches every row whose _data is not null, so this lists every video in external
        // storage.
        Cursor videoCursor = contentResolver == null ? null : contentResolver.query(VideoUri, projection, "_data like ? ", new String[]{"%%"}, "date_modified asc");
        try {
            KotlinIntrinsics.checkNotNull(videoCursor);
            videoCursor.moveToFirst();
            do {
                pictureFacer friendsPicFacer = new pictureFacer();
                // Storing the mime type lets the adapter recognise these entries as videos and
                // show the media button.
                String type = videoCursor.getString(videoCursor.getColumnIndexOrThrow("mime_type"));
                friendsPicFacer.setType(type);
                String imageName = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_display_name"));
                friendsPicFacer.setPicturName(imageName);
                String imagePath = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_data"));
                friendsPicFacer.setPicturePath(imagePath);
                String size = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_size"));
                friendsPicFacer.setPictureSize(size);
                picFolderList.add(friendsPicFacer);
            } while (videoCursor.moveToNext());
            videoCursor.close();
            ArrayList reverseData = new ArrayList();
            for (int i = picFolderList.size() - 1; -1 < i; i--) {
                reverseData.add((pictureFacer) picFolderList.get(i));
            }
            picFolderList = reverseData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picFolderList;
    }

    public final ArrayList<Track> getAlbums() {
        Uri artworkAlbumUri = Uri.parse("content://media/external/audio/albumart");
        ArrayList result = new ArrayList();
        ContentResolver resolver = this.context.getContentResolver();
        KotlinIntrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
        Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        KotlinIntrinsics.checkNotNullExpressionValue(uri, "EXTERNAL_CONTENT_URI");
        // A null projection returns every column, and rows are ordered alphabetically by album
        // title.
        Cursor cursor = resolver.query(uri, null, null, null, "album ASC");
        // Unlike the image and video queries, a null cursor here throws out of the method.
        KotlinIntrinsics.checkNotNull(cursor);
        try {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once, before the loop, rather than on every row.
                int idColumn = cursor.getColumnIndex("_id");
                int artistColumn = cursor.getColumnIndex("artist");
                int albumColumn = cursor.getColumnIndex("album");
                do {
                    // Every other Track field starts empty; only the album id, title and artist
                    // are filled from the row.
                    Track song = new Track(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
                    song.setAlbumId(cursor.getLong(idColumn));
                    song.setAlbum(cursor.getString(albumColumn));
                    song.setArtist(cursor.getString(artistColumn));
                    result.add(song);
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed whether reading succeeds or throws.
            cursor.close();
        }
        return result;
    }

    public final ArrayList<Track> getMusicTracks() {
        Uri artworkAlbumUri = Uri.parse("content://media/external/audio/albumart");
        ArrayList audioList = new ArrayList();
        // The volume URI is chosen by the same API 29 rule as in getImagesInFolder.
        Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ArrayList projection = ActivityUtils.toArrayList(new String[]{"_id", "duration", "_data", "title", "artist", "album", "track", "album_id"});
        if (Build.VERSION.SDK_INT >= 29) {
            // The bucket name column is only requested on API 29 and above, so readers must handle
            // it being absent on older devices.
            projection.add("bucket_display_name");
        }
        artworkAlbumUri.toString();
        Context context = this.context;
        KotlinIntrinsics.checkNotNull(uri);
        // Only rows flagged as music are read, oldest modification first; TrackCursorReader gets
        // the artwork URI and audioList, and that same list is returned.
        CursorUtils.query(context, uri, (String[]) projection.toArray(new String[0]), "is_music != 0", null, "date_modified asc", new TrackCursorReader(artworkAlbumUri, audioList, 1));
        return audioList;
    }
}
