package app.cast.controls;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

public final class PhotoGalleryReloader extends ka.g_2 implements ja.a_2 {

    public final PhotoGallery gallery;

    public PhotoGalleryReloader(PhotoGallery photoGallery) {
        super(0);
        this.gallery = photoGallery;
    }

    /**
     * Re-sends the stored picture selection through onPictureClicked. While position is null,
     * nothing is sent. Always returns the unit value.
     */
    @Override
    public Object b() {
        PhotoGallery photoGallery = this.gallery;
        Number position = photoGallery.position;
        if (position != null) {
            photoGallery.onPictureClicked(photoGallery.pictureGroup, position.intValue(), photoGallery.pictures, photoGallery.selectedPicture);
        }
        return aa.h_2.a;
    }

}
