/*
 * Reopens the gallery's current picture by calling onPictureClicked again with the stored group,
 * position, picture list and selection. It does nothing until a position has been recorded.
 */
package app.cast.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

public final class PhotoGalleryReloader extends Lambda<Unit> implements Function0<Unit> {

    public final PhotoGallery gallery;

    public PhotoGalleryReloader(PhotoGallery photoGallery) {
        super(0);
        this.gallery = photoGallery;
    }

    @Override
    public Unit invoke() {
        PhotoGallery photoGallery = this.gallery;
        Number position = photoGallery.position;
        if (position != null) {
            // position is held as a Number and is narrowed to int for the call.
            photoGallery.onPictureClicked(photoGallery.pictureGroup, position.intValue(), photoGallery.pictures, photoGallery.selectedPicture);
        }
        return Unit.INSTANCE;
    }

}
