package app.chess;

import android.graphics.Bitmap;

/**
 * One avatar picture of the avatar grid.
 */
public class AvatarItem {
    public final Bitmap bitmap;

    public AvatarItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
