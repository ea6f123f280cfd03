/*
 * Runs ContentResolver queries against MediaStore for images, videos, albums and audio tracks,
 * turning cursor rows into MediaItem or Track lists. The image and video queries match a path
 * substring and return rows in reverse cursor order. querySongs goes through forEachRow, which
 * runs an action once per row, hides errors, and reads columns with the Cursor extensions at the
 * bottom. Each method reads through the held context's content resolver and keeps no other state
 * between calls.
 */
package app.media

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Albums
import logging.Logger2
import java.io.File

class MediaQuery(@JvmField var context: Context) {

    /**
     * Counts the audio rows for an album by taking the row count of an _ID-only query. A null
     * cursor or any exception yields 0, and cursor.use closes the cursor on return.
     */
    fun countAlbumSongs(albumId: Long): Int {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(MediaStore.Audio.Media._ID)

        val selection = "${MediaStore.Audio.Media.ALBUM_ID} = ?"
        val selectionArgs = arrayOf(albumId.toString())

        try {
            val cursor = context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            ) ?: return 0

            cursor.use {
                return it.count
            }
        } catch (e: Exception) {
            return 0
        }
    }


    /**
     * Returns images whose DATA path contains path anywhere, in the reverse of the cursor's order.
     * A null cursor or an empty result makes a read throw; the catch then returns the list as
     * built so far, which is empty in both cases.
     */
    fun queryImagesByPath(path: String): ArrayList<MediaItem> {

        // Container for information about each image.
        var images = ArrayList<MediaItem>()

        // Android 10 and later query the external volume through getContentUri(VOLUME_EXTERNAL);
        // older releases use EXTERNAL_CONTENT_URI.
        val collection = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
        )


        // The LIKE pattern wraps path in % wildcards, so "Camera" matches both /DCIM/Camera/a.jpg
        // and /x/Camera2/b.jpg; any % or _ inside path also acts as a wildcard.
        val cursor = context?.contentResolver?.query(
            collection, projection,
            MediaStore.Images.Media.DATA + " like ? ", arrayOf("%" + path + "%"), null
        )

        try {
            cursor!!.moveToFirst()
            do {
                val image = MediaItem()
                image.picturName =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                image.picturePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                image.size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                images += image
            } while (cursor.moveToNext())
            cursor.close()
            // Copies from the last index down to 0. With rows A, B, C, i runs 2, 1, 0 and images
            // becomes C, B, A; the i >= 0 guard skips the loop for an empty list.
            var i = images.size - 1
            var images2 = ArrayList<MediaItem>();
            if (i >= 0) {
                do {
                    images2.add(images[i])
                    val i2 = i - 1
                    i = i2
                } while (i2 >= 0)
            }
            images = images2
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return images
    }

    /**
     * Uses the same substring match, error handling and reversal as queryImagesByPath and also
     * fills type from MIME_TYPE. It always queries EXTERNAL_CONTENT_URI, whatever the Android
     * version.
     */
    @SuppressLint("Recycle")
    fun queryVideosByPath(path: String): ArrayList<MediaItem> {
        // Container for information about each video.
        var videos = ArrayList<MediaItem>()

        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,

            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.MIME_TYPE

        )


        val cursor = context?.contentResolver?.query(
            collection, projection,
            MediaStore.Video.Media.DATA + " like ? ", arrayOf("%" + path + "%"), null
        )

        try {
            cursor!!.moveToFirst()
            do {
                val video = MediaItem()
                video.type =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                video.picturName =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                video.picturePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                video.size =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                videos += video
            } while (cursor.moveToNext())
            cursor.close()
            var i = videos.size - 1
            var videos2 = ArrayList<MediaItem>();
            if (i >= 0) {
                do {
                    videos2.add(videos[i])
                    val i2 = i - 1
                    i = i2
                } while (i2 >= 0)
            }
            videos = videos2
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return videos
    }

    /**
     * Lists albums with every column, one Track per row carrying only albumId, album and artist.
     * There is no catch here, so a null cursor throws NullPointerException to the caller, while an
     * empty table returns an empty list.
     */
    fun queryAlbums(): ArrayList<Track> {
        val URI_ALBUM_ART = Uri.parse("content://media/external/audio/albumart")

        val items = java.util.ArrayList<Track>()
        val resolver: ContentResolver = context.contentResolver
        val projection = null
        val selection = null
        val selectionArgs = null
        val sortOrder = null
        val cursor: Cursor =
            resolver.query(Albums.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder)!!
        cursor.use {
            if (cursor.moveToFirst()) {
                val titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                val idColumn = cursor.getColumnIndex(Albums._ID)
                val artistColumn = cursor.getColumnIndex(Albums.ARTIST)
                val albumColumn = cursor.getColumnIndex(Albums.ALBUM)
                val numberOfSongsColumn = cursor.getColumnIndex(Albums.ARTIST_ID)
                do {
                    val track = Track()
                    track.albumId = cursor.getLong(idColumn)
                    track.album = cursor.getString(albumColumn)
                    track.artist = cursor.getString(artistColumn)
                    items.add(track)
                } while (cursor.moveToNext())
            }
        }
        return items
    }


    /**
     * Query the content resolver and return a list of all the audio files
     */
    fun querySongs(): ArrayList<Track> {
        val URI_ALBUM_ART = Uri.parse("content://media/external/audio/albumart")

        // We'll start off with an empty list
        val items = ArrayList<Track>()

        // The projection is basically what columns we want returned
        val audioProjection = arrayListOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.ALBUM_ID
        ).apply {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
        }.toTypedArray()

        // Location of the audio files stored on external storage
        val audioLocation =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        // This is selecting what types of audio files we're interested in. We want to only select music files and not
        // other audio files such as alarms and notifications.
        val audioSelection = "is_music != 0"

        // forEachRow does not pass on the sort order, so rows arrive in the provider's default
        // order.
        val audioSortOrder = null

        // Get all of the audio files and get metadata for each audio file
        forEachRow(audioLocation, audioProjection, audioSelection, sortOrder = audioSortOrder, flag = true) { c ->
            val id = c.getLongColumn(MediaStore.Audio.Media._ID)
            val name = c.getStringColumn(MediaStore.Audio.Media.TITLE)
            // DURATION is in milliseconds; integer division gives whole seconds, so 215999 becomes
            // 215.
            val duration = c.getIntColumn(MediaStore.Audio.Media.DURATION) / 1000
            // MediaStore stores the disc number in the thousands of TRACK; % 1000 keeps the track
            // number, so 2005 (disc 2, track 5) becomes 5.
            val track = c.getIntColumn(MediaStore.Audio.Media.TRACK) % 1000
            val data = c.getStringColumn(MediaStore.Audio.Media.DATA)
            // A missing artist falls back to "<unknown>"; title and album stay nullable.
            val artist = c.getStringColumn(MediaStore.Audio.Media.ARTIST) ?: "<unknown>"
            val album = c.getStringColumn(MediaStore.Audio.Media.ALBUM)
            val albumId = c.getLongColumn(MediaStore.Audio.Media.ALBUM_ID)
            // On Android 10 and later parent is just Unit and goes unused, because folder comes
            // from BUCKET_DISPLAY_NAME. Earlier releases take the directory of DATA, so
            // /music/Rock/a.mp3 gives /music/Rock, and a null DATA makes File throw, which ends
            // forEachRow's loop.
            val parent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                Logger2.i("Greater Than Q")
                Unit
            } else {
                File(data).parent
            }
            // Before Q, a DATA path with no directory gives a null parent, which toString turns
            // into the text "null".
            val folder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                c.getStringColumn(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME) ?: "<unknown>"
            } else {
                parent.toString()
            }


            // uri format : "content://media/external/audio/albumart/ID"
            val albumArtUri = ContentUris.withAppendedId(URI_ALBUM_ART, albumId)

            items.add(
                Track(
                    0L,
                    id,
                    name,
                    artist,
                    data,
                    duration,
                    album,
                    albumId,
                    albumArtUri.toString(),
                    0,
                    track,
                    0,
                    folder,
                    null
                )
            )
        }

        // Return the list of songs
        return items
    }

    // Helpers to access ContentResolver and get information about audio files

    fun forEachRow(
        uri: Uri, projection: Array<String>, selection: String? = null,
        selectionArgs: Array<String>? = null, sortOrder: String? = null,
        flag: Boolean,
        action: (Cursor) -> Unit
    ) {
        // Runs action once per row with the cursor on that row; moveToNext drives the loop, so the
        // action must not move the cursor. The try covers the query and every action call, so any
        // exception silently ends the iteration and keeps what the action already collected. A
        // null cursor returns at once.
        try {
            // sortOrder and flag are not applied to the query
            val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)  ?: return
            cursor.use {
                if (cursor.moveToFirst()) {
                    do {
                        action(cursor)
                    } while (cursor.moveToNext())
                }
            }
        } catch(e: Exception) {
        }
    }

    @SuppressLint("Range")
    fun Cursor.getIntColumn(columnName: String): Int = getInt(getColumnIndex(columnName))

    @SuppressLint("Range")
    fun Cursor.getLongColumn(columnName: String): Long = getLong(getColumnIndex(columnName))

    /**
     * Returns null when the stored value is SQL NULL, so callers such as querySongs supply their
     * own defaults.
     */
    @SuppressLint("Range")
    fun Cursor.getStringColumn(columnName: String): String? = getString(getColumnIndex(columnName))
}
