/*
 * Callbacks that the folder and picture list sends to its host, one for a chosen folder and one
 * for a tapped picture.
 */
package app.cast.control;

import java.util.ArrayList;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public interface PictureListener {
    void onFolderSelected(String folderPath, String folderName);

    void onPictureClicked(MediaViewHolder holder, int position, ArrayList<pictureFacer> pictures, pictureFacer picture);
}
