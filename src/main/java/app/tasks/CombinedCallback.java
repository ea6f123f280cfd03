package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import java.io.File;

import app.media.Track;
import app.media.ui.PictureAdapter;

import zenrevo.tvcast.casttotv.screencast.miracast.R;

/**
 * Item listener of a track's "more" popup (popup_menu_music) in the music list: first is the
 * list's adapter and second the track of the row.
 */
public final class CombinedCallback implements PopupMenu.OnMenuItemClickListener {
    public final Object first;
    public final Object second;

    public CombinedCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PictureAdapter adapter = (PictureAdapter) this.first;
        Track track = (Track) this.second;
        int id = item.getItemId();
        // Play on TV: the same as tapping the row.
        if (id == R.id.action_play_music) {
            adapter.listener.onMusicSelected(adapter.pictures, adapter.pictures.indexOf(track), track);
            return true;
        }
        // Share: the audio file itself, through the app's FileProvider.
        if (id == R.id.action_share_music) {
            Context context = adapter.context;
            try {
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                                context.getPackageName() + ".provider", new File(track.path)))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setType("audio/*");
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_share_text)));
            } catch (IllegalArgumentException e) {
                // The file lies outside the provider's paths.
                Toast.makeText(context, "Could not share this file.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
