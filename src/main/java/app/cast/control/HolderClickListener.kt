/*
 * Forwards a click on one picture to its adapter's listener, passing the view holder, the position
 * captured at construction, the adapter's item list and the clicked item.
 */
package app.cast.control

import android.content.ContentValues
import android.util.Log
import android.view.View
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer

internal class HolderClickListener(
    val position: Int,
    val owner: FolderPictureAdapter,
    val holder: MediaViewHolder,
    val item: pictureFacer,
    val mode:Int
) :
    View.OnClickListener {

    /**
     * Defaults mode to 0, so clicks made through this constructor forward without logging.
     */
    constructor(owner: FolderPictureAdapter, internal: MediaViewHolder, position: Int, item: pictureFacer): this(position,owner, internal, item, 0)

    override fun onClick(view: View?) {
        val mode = mode
        // Any nonzero mode logs the position before forwarding; a null listener means nothing is
        // forwarded.
        if (mode != 0) {
            if (mode != 1) {
                Log.e(ContentValues.TAG, "onBindViewHolder: $position")
                // The adapter's items must be an ArrayList at runtime, or this cast throws
                // ClassCastException.
                owner.listener?.onPictureClicked( holder,position, owner.items as ArrayList<pictureFacer?>, item)
                return
            }
            Log.e(ContentValues.TAG, "onBindViewHolder: $position")
            owner.listener?.onPictureClicked( holder,position, owner.items as ArrayList<pictureFacer?>, item)
        }
        else{
            owner.listener?.onPictureClicked( holder,position, owner.items as ArrayList<pictureFacer?>, item)
        }
    }

}
