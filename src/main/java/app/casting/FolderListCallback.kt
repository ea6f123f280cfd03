/*
 * Turns a two-argument callback into a UI refresh: invoke casts both arguments to ArrayList and
 * calls onFoldersLoaded, which posts a FolderUpdateRunnable carrying the folder details onto the
 * owner's VideoActivity UI thread.
 */
package app.casting

import kotlin.jvm.internal.Lambda
import welterio.VideoActivity

class FolderListCallback(
    private val owner: VideoAlbumFragment,
    private val mode: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Mode 0 is forwarded as 0 and any other mode as 1, so a mode of 7 reaches the runnable as 1.
     */
    fun onFoldersLoaded(foldersName: ArrayList<Any>, folderDetails: ArrayList<Any>) {
        when (mode) {
            0 -> {
                val context = owner.context as VideoActivity
                context.runOnUiThread(FolderUpdateRunnable(owner, folderDetails, 0))
            }
            else -> {
                val context = owner.context as VideoActivity
                context.runOnUiThread(FolderUpdateRunnable(owner, folderDetails, 1))
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (mode) {
            0 -> {
                // Throws if either argument is null or not an ArrayList.
                onFoldersLoaded(p1 as ArrayList<Any>, p2 as ArrayList<Any>)
                Unit
            }
            else -> {
                onFoldersLoaded(p1 as ArrayList<Any>, p2 as ArrayList<Any>)
                Unit
            }
        }
    }
}
