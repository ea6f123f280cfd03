/*
 * A data class whose fourteen nullable properties all default to null, so any subset can be given
 * by name; only trackId and folderName are read-only after construction, and @Keep keeps the class
 * from being removed or renamed by code shrinking.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils

import androidx.annotation.Keep

@Keep
data class Track(
    var id: Long? = null,
    var mediaStoreId: Long? = null,
    var title: String? = null,
    var artist: String? = null,
    var path: String? = null,
    var duration: Int? = null,
    var album: String? = null,
    var albumId: Long? = null,
    var coverArt: String? = null,
    var playListId: Int? = null,
    val trackId: Int? = null,
    var isFavourite: Int? = null,
    val folderName: String? = null,
    var numberOfSongs: Long? = null
)
