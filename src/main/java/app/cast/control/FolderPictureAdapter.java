/*
 * Backs a RecyclerView that shows either image folders or media items, chosen once by the
 * constructor's viewType and checked again in every override. setData must run before rows appear:
 * it stores the list, context and listener, then refreshes the view. onCreateViewHolder inflates a
 * folder or media row layout, and onBindViewHolder reads the item at each position from items,
 * loads its image and wires click listeners. A filter object built with this adapter is exposed
 * through getFilter.
 */
package app.cast.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import view.ViewTransitions;

import request.LoadOptions;
import bitmap.CropTransformation;
import bitmap.ScaleStrategy;

import text.StringUtils;

import collections.ListUtils;
import app.syveno.CastDialogClickListener;
import app.search.ItemFilter;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.imageFolder;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

// viewType 0 shows image folders, any other value shows pictures
public final class FolderPictureAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Fixed for the adapter's life and read instead of the RecyclerView's own viewType argument,
     * so every row uses the same layout and binding.
     */
    public final int viewType;
    public ArrayList list;
    public Context context;
    public PictureListener listener;
    /**
     * Both fields start as the same empty list, so getItemCount returns 0 until setData replaces
     * them.
     */
    public List items = list = ListUtils.toArrayList(new ArrayList<>());
    public final ItemFilter filter;

    /**
     * Picks the filter mode from the view type; any value other than 1, including 0, gets mode 4.
     */
    public FolderPictureAdapter(int viewType) {
        this.viewType = viewType;
        if (viewType != 1) {
            this.filter = new ItemFilter(this, 4);
        } else {
            this.filter = new ItemFilter(this, 5);
        }
    }

    /**
     * Both branches store the same array in list and items; they differ only in the parameter
     * names reported by the null checks. The context is not null-checked, and a null context only
     * skips image loading at bind time.
     */
    public final void setData(ArrayList foldersArray, Context context, PictureListener listener) {
        switch (viewType) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(foldersArray, "foldersArray");
                KotlinIntrinsics.checkNotNullParameter(listener, "listener");
                this.list = foldersArray;
                this.context = context;
                this.listener = listener;
                this.items = foldersArray;
                // Without this refresh the RecyclerView would keep drawing the previous items.
                notifyDataSetChanged();
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(foldersArray, "list");
                KotlinIntrinsics.checkNotNullParameter(listener, "picListerner");
                this.list = foldersArray;
                this.context = context;
                this.listener = listener;
                this.items = foldersArray;
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final int getItemCount() {
        // items is the list that is counted and bound, so replacing it changes what is shown
        // without touching list.
        switch (viewType) {
            case 0:
                return this.items.size();
            default:
                List list = this.items;
                KotlinIntrinsics.checkNotNull(list);
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0:
                final FolderHolder myHolder = (FolderHolder) holder;
                KotlinIntrinsics.checkNotNullParameter(myHolder, "holder");
                // The cast needs items to hold imageFolder objects in folder mode; a mismatched
                // list throws ClassCastException here.
                final imageFolder folder = (imageFolder) this.items.get(position);
                Context context = this.context;
                ImageView imageView = myHolder.folderPic;
                if (context != null) {
                    // Loads the folder's first picture into the thumbnail, cropped to fill the
                    // view.
                    com.bumptech.glide.b_2.c(context).b(context).j(folder.getFirstPic()).v(new LoadOptions().scaleTransform(ScaleStrategy.CROP, new CropTransformation())).z(imageView);
                }
                // Concatenating with an empty string turns a null folder name into the text "null"
                // instead of throwing.
                String name = "" + folder.getFolderName();
                // A folder with 12 pictures shows "12 Media".
                myHolder.folderSize.setText(folder.getNumberOfPics() + " Media");
                myHolder.folderName.setText(name);
                // Only the thumbnail is clickable; the name and size texts get no listener.
                imageView.setOnClickListener(new CastDialogClickListener(this, folder, 15));
                return;
            default:
                final MediaViewHolder myHolder2 = (MediaViewHolder) holder;
                KotlinIntrinsics.checkNotNullParameter(myHolder2, "holder");
                List list = this.items;
                // A null items list gives a null facer, which the image load and type check below
                // allow for.
                final pictureFacer facer = list != null ? (pictureFacer) list.get(position) : null;
                Context context2 = this.context;
                final ImageView image = myHolder2.image;
                if (context2 != null) {
                    com.bumptech.glide.b_2.c(context2).b(context2).j(facer != null ? facer.getPicturePath() : null).v(new LoadOptions().scaleTransform(ScaleStrategy.CROP, new CropTransformation())).z(image);
                }
                // Each row's image gets a unique transition name from its position, for example
                // "3_image" for position 3.
                ViewTransitions.setTransitionName(image, position + "_image");
                String type = facer != null ? facer.getType() : null;
                if (type != null) {
                    String type2 = facer.getType();
                    View mediaButton = myHolder2.mediaButton;
                    boolean isVideo = false;
                    if (type2 != null) {
                        // The type is lowercased with the default locale before the search for
                        // "video", so a type such as "Video/MP4" still counts as video.
                        String lowerCase = type2.toLowerCase(Locale.getDefault());
                        KotlinIntrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        isVideo = StringUtils.contains(lowerCase, "video", false);
                    }
                    if (isVideo) {
                        // 0 is View.VISIBLE: video rows show the media button and handle clicks on
                        // it.
                        mediaButton.setVisibility(0);
                        mediaButton.setOnClickListener(new HolderClickListener(this, myHolder2, position, facer));
                    } else {
                        // 8 is View.GONE: non-video rows hide the button so it takes no space.
                        mediaButton.setVisibility(8);
                        image.setOnClickListener(new HolderClickListener(position, this, myHolder2, facer, 1));
                    }
                }
                // set in every case, replacing any image listener set above
                image.setOnClickListener(new HolderClickListener(position, this, myHolder2, facer, 2));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_folder_item, parent, false);
                KotlinIntrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                FolderHolder viewHolder = new FolderHolder(view);
                View viewById = view.findViewById(R.id.folderPic);
                KotlinIntrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                viewHolder.folderPic = (ImageView) viewById;
                View viewById2 = view.findViewById(R.id.folderName);
                KotlinIntrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
                viewHolder.folderName = (TextView) viewById2;
                View viewById3 = view.findViewById(R.id.folderSize);
                KotlinIntrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
                viewHolder.folderSize = (TextView) viewById3;
                return viewHolder;
            default:
                KotlinIntrinsics.checkNotNullParameter(parent, "container");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_holder_item, parent, false);
                KotlinIntrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                // The media row layout is handed to MediaViewHolder as a whole; unlike the folder
                // branch, no view lookups happen here.
                return new MediaViewHolder(inflate);
        }
    }
}
