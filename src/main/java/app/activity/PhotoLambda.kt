/*
 * Wraps one of two PhotoGallery actions as a zero-argument function chosen by kind: 0 returns the
 * application cast to DApp, and any other kind shows the selected picture.
 */
package app.activity

import zenrevo.tvcast.casttotv.screencast.miracast.DApp
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery

class PhotoLambda(val gallery: PhotoGallery, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return gallery.application as DApp
            }
            else ->  {
                val array = gallery.pictureList
                // The picture is shown only when the list, the selected picture and its path are
                // all non-null; otherwise nothing happens and Unit is still returned.
                if (array != null) {
                    gallery.selectedPicture?.picturePath?.let {
                        gallery.showPicture(
                            it,
                            array
                        )
                    }
                }
                return Unit
            }
        }
    }
}
