/*
 * Turns the cursor's current audio row into one Track and appends it to items, so the list grows
 * by one entry per call, in the order rows are handed over.
 */
package app.media

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import logging.Logger2
import java.io.File

/**
 * Row action for MediaQuery.forEachRow: reads the current audio row into one Track, the same way
 * querySongs builds it, and adds it to items. albumArtBase is "content://media/external/audio/albumart".
 */
class AudioRowCollector(
    val query: MediaQuery,
    val albumArtBase: Uri,
    val items: ArrayList<Track>
) : (Cursor) -> Unit {
    /**
     * with(query) brings the query's column readers into scope; each reads the named column of the
     * current row only.
     */
    override fun invoke(c: Cursor) = with(query) {
        val id = c.getLongColumn(MediaStore.Audio.Media._ID)
        val name = c.getStringColumn(MediaStore.Audio.Media.TITLE)
        // The store gives milliseconds and integer division keeps whole seconds, so 215500 becomes
        // 215.
        val duration = c.getIntColumn(MediaStore.Audio.Media.DURATION) / 1000
        // The store's track number can carry the disc number in its thousands, so 2005 becomes
        // track 5.
        val track = c.getIntColumn(MediaStore.Audio.Media.TRACK) % 1000
        val data = c.getStringColumn(MediaStore.Audio.Media.DATA)
        val artist = c.getStringColumn(MediaStore.Audio.Media.ARTIST) ?: "<unknown>"
        val album = c.getStringColumn(MediaStore.Audio.Media.ALBUM)
        val albumId = c.getLongColumn(MediaStore.Audio.Media.ALBUM_ID)
        // From Q on, the file's parent is not read; the folder comes from the bucket column
        // instead.
        val parent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Logger2.i("Greater Than Q")
            Unit
        } else {
            File(data).parent
        }
        val folder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            c.getStringColumn(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME) ?: "<unknown>"
        } else {
            // Below Q, the folder is the file's full parent directory path, not just its name.
            parent.toString()
        }
        val albumArtUri = ContentUris.withAppendedId(albumArtBase, albumId)
        items.add(
            Track(0L, id, name, artist, data, duration, album, albumId, albumArtUri.toString(), 0, track, 0, folder, null)
        )
        Unit
    }
}
