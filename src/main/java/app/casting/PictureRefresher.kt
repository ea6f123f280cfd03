/*
 * Loads PhotosFragment's images through mediaReader on the calling thread, hands them to
 * photoAdapter and hides the loader (8 is View.GONE). Case 0 instead stops the swipe refresh
 * indicator.
 */
package app.casting

class PictureRefresher(
    val fragment: PhotosFragment,
    val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            1 -> {
                val list = fragment.mediaReader.getImagesInFolder("")
                fragment.photoList = list
                fragment.photoAdapter?.setData(list, fragment.requireContext(), fragment)
                fragment.binding.loader.visibility = 8
            }
            else -> {
                fragment.photoList = fragment.mediaReader.getImagesInFolder("")
                // Unlike case 1, this case throws if photoAdapter is null. Both cases throw
                // through requireContext when the fragment is detached.
                fragment.photoAdapter!!.setData(fragment.photoList!!, fragment.requireContext(), fragment)
                fragment.binding.loader.visibility = 8
            }
        }
    }
}
