package listeners

import android.content.DialogInterface

/**
 * "No" button of the "No Wi-Fi Available" dialog: closes the dialog and leaves Wi-Fi as it is.
 */
object WifiCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
