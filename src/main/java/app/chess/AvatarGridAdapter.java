/*
 * Shows AvatarItem bitmaps in a grid, reusing a recycled ImageView when one is passed in and
 * inflating the item layout otherwise.
 */
package app.chess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows the avatars in a grid; the item layout is a single ImageView.
 */
public class AvatarGridAdapter extends ArrayAdapter<AvatarItem> {
    private final int layoutRes;

    public AvatarGridAdapter(Context context, int layoutRes, List<AvatarItem> avatars) {
        super(context, layoutRes, avatars);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the layout's root view to be an ImageView, or a ClassCastException is
        // thrown.
        ImageView image = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutRes, parent, false));
        // Setting the bitmap on every call replaces the old picture on a reused view.
        image.setImageBitmap(getItem(position).bitmap);
        return image;
    }
}
