/*
 * View holder for one folder row; its three views stay null until the adapter's onCreateViewHolder
 * looks them up and assigns them.
 */
package app.cast.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderHolder extends RecyclerView.ViewHolder {
    public ImageView folderPic;
    public TextView folderName;
    public TextView folderSize;

    public FolderHolder(View itemView) {
        super(itemView);
    }
}
