/*
 * Holds an activity, an image view and a position in final fields. No methods are defined here, so
 * holders of the instance only read the values.
 */
package app.activity;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import k.h3_2;

public final class ImageViewHolder implements h3_2 {
    public final int position;
    public final AppCompatActivity activity;
    public final ImageView imageView;

    public ImageViewHolder(AppCompatActivity appCompatActivity, ImageView imageView, int i) {
        this.position = i;
        this.activity = appCompatActivity;
        this.imageView = imageView;
    }
}
