/*
 * Pushes a list of folder details, together with the VideoActivity and the owner, into the owner's
 * pictureFolderAdapter; FolderListCallback posts it through runOnUiThread, so the adapter is
 * updated on the main thread.
 */
package app.casting

import welterio.VideoActivity
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFolderAdapter

class FolderUpdateRunnable(
    private val owner: VideoAlbumFragment,
    private val folderDetails: ArrayList<Any>,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Both branches do the same work, so mode does not change the result.
        when (mode) {
            0 -> {
                // Both casts throw unless owner.context is a VideoActivity and owner.adapter is a
                // pictureFolderAdapter.
                val activity = owner.context as VideoActivity
                val adapter: pictureFolderAdapter = owner.adapter as pictureFolderAdapter
                adapter.setData(folderDetails, activity, owner)
            }
            else -> {
                val activity = owner.context as VideoActivity
                val adapter: pictureFolderAdapter = owner.adapter as pictureFolderAdapter
                adapter.setData(folderDetails, activity, owner)
            }
        }
    }
}
