/*
 * Runs one step of the AllVideosFragment video list load, chosen by caseIndex. Cases 1, 3 and 5
 * read all videos through mediaReader on the calling thread and then queue cases 2, 4 and 6 on the
 * UI thread, which pass the list to the adapter and hide the loader. Case 0 stops the swipe
 * refresh indicator.
 */
package app.casting

class PictureListUpdater(
    val fragment: AllVideosFragment,
    val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            1 -> {
                // A null mediaReader leaves videoList null, so the UI step skips the adapter and
                // only hides the loader. With no activity, the UI step is never queued.
                fragment.videoList = fragment.mediaReader?.getAllVideos()
                fragment.activity?.runOnUiThread(PictureListUpdater(fragment, 2))
            }
            2 -> {
                fragment.videoList?.let { list ->
                    fragment.context?.let { ctx ->
                        fragment.videoAdapter!!.setData(list, ctx, fragment)
                    }
                }
                fragment.binding.loader.visibility = 8
            }
            3 -> {
                fragment.videoList = fragment.mediaReader?.getAllVideos()
                fragment.activity?.runOnUiThread(PictureListUpdater(fragment, 4))
            }
            4 -> {
                // Cases 2 and 4 throw if videoAdapter is null, while case 6 skips it. Visibility 8
                // is View.GONE.
                fragment.videoList?.let { list ->
                    fragment.context?.let { ctx ->
                        fragment.videoAdapter!!.setData(list, ctx, fragment)
                    }
                }
                fragment.binding.loader.visibility = 8
            }
            5 -> {
                fragment.videoList = fragment.mediaReader?.getAllVideos()
                fragment.activity?.runOnUiThread(PictureListUpdater(fragment, 6))
            }
            else -> {
                fragment.videoList?.let { list ->
                    fragment.context?.let { ctx ->
                        fragment.videoAdapter?.setData(list, ctx, fragment)
                    }
                }
                fragment.binding.loader.visibility = 8
            }
        }
    }
}
