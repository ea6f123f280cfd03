/*
 * Binds a list of AlbumFolder entries to grid cells, loads each cover with Glide and forwards taps
 * to the listener. The adapter reads the list it was given in place. Whoever owns that list must
 * notify the adapter after changing it.
 */
package media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.media.AlbumFolder;
import app.media.PictureClickListener;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

/**
 * Grid of media folders: the latest file as cover, the folder name and "N Media". A tap hands the
 * folder's path and name to the listener, which opens it.
 */
public final class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.FolderHolder> {
    /**
     * Shared with the creator, not copied; its size is the item count.
     */
    public final ArrayList<AlbumFolder> folders;
    public final Context context;
    public final PictureClickListener listener;

    public VideoFolderAdapter(ArrayList<AlbumFolder> folders, Context context, PictureClickListener listener) {
        this.folders = folders;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_folder_item, parent, false);
        return new FolderHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        // The click lambda captures this folder, and each rebind replaces the listener, so a tap
        // reports the folder the cell shows at that moment.
        AlbumFolder folder = this.folders.get(position);
        // latestPath is a file path that Glide loads directly; centerCrop scales the cover to fill
        // the image view and crops the overflow.
        Glide.with(this.context)
                .load(folder.latestPath)
                .apply(new RequestOptions().centerCrop())
                .into(holder.folderPic);
        holder.folderName.setText(folder.name);
        // count is shown as it is, so a folder with one file reads "1 Media".
        holder.folderSize.setText(folder.count + " Media");
        // onFolderClick does nothing by default, so taps are ignored unless the listener overrides
        // it.
        holder.itemView.setOnClickListener(v -> this.listener.onFolderClick(folder.path, folder.name));
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    /**
     * Looks up the three cell views once per holder, so binding does not search the view tree
     * again.
     */
    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final ImageView folderPic;
        public final TextView folderName;
        public final TextView folderSize;

        public FolderHolder(View view) {
            super(view);
            this.folderPic = (ImageView) view.findViewById(R.id.folderPic);
            this.folderName = (TextView) view.findViewById(R.id.folderName);
            this.folderSize = (TextView) view.findViewById(R.id.folderSize);
        }
    }
}
