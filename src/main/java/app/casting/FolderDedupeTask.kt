/*
 * Keeps the first folder for each folder name from a loaded folder list and hands the result to
 * the album fragment's adapter. FolderLoadCallback runs it on the main thread, and case 1 then
 * schedules SwitchRunnable two seconds later.
 */
package app.casting

import app.activity.SwitchRunnable
import android.os.Handler
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.imageFolder

class FolderDedupeTask(
    val folderDetails: ArrayList<*>,
    val fragment: PhotoAlbumFragment,
    val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                // Keep only the first folder for each folder name
                val labels = HashSet<String>()
                val deduped = ArrayList<imageFolder>()
                for (item in folderDetails) {
                    // HashSet.add returns false for a name already seen, so for names A, B, A only
                    // the first A and B survive, in input order.
                    if (labels.add((item as imageFolder).getFolderName())) {
                        deduped.add(item)
                    }
                }
                // Nothing is shown if the fragment has no context. Case 0 requires a non-null
                // adapter, while the other case skips a null one.
                fragment.context?.let { ctx ->
                    fragment.adapter!!.setData(deduped, ctx, fragment)
                }
            }
            else -> {
                val labels = HashSet<String>()
                val deduped = ArrayList<imageFolder>()
                for (item in folderDetails) {
                    if (labels.add((item as imageFolder).getFolderName())) {
                        deduped.add(item)
                    }
                }
                fragment.context?.let { ctx ->
                    fragment.adapter?.setData(deduped, ctx, fragment)
                }
                Handler().postDelayed(SwitchRunnable(fragment, 2), 2000)
            }
        }
    }
}
