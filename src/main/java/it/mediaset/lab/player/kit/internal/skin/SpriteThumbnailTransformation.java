/*
 * A Glide bitmap transformation that cuts a width-by-height region at offsetX, offsetY out of the
 * loaded image. The cache key and equality come from frame and the two offsets, so those fields
 * need their values before the transformation is used.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

public class SpriteThumbnailTransformation extends BitmapTransformation {

    /**
     * The class name in UTF-8 keeps this transformation's cache keys apart from those of other
     * transformations.
     */
    public static final byte[] ID = SpriteThumbnailTransformation.class.getName().getBytes(StandardCharsets.UTF_8);
    public final int height;
    public final int width;
    public final int columns;
    public final int rows;
    public final int frameCount;
    public int frame;
    public int offsetX;
    public int offsetY;

    public SpriteThumbnailTransformation(int columns, int rows, int frameCount, int width, int height) {
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;
        this.frameCount = frameCount;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Three four-byte ints fill the 12-byte buffer: frame, then offsetX, then offsetY.
        messageDigest.update(ByteBuffer.allocate(12).putInt(frame).putInt(offsetX).putInt(offsetY).array());
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested output size and the pool are not used; a region running past the source
        // bitmap's edges makes createBitmap throw IllegalArgumentException.
        return Bitmap.createBitmap(toTransform, offsetX, offsetY, width, height);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpriteThumbnailTransformation that = (SpriteThumbnailTransformation) o;
        // Compares the same three fields as the cache key, so equal transformations share
        // disk-cache entries.
        return frame == that.frame &&
            offsetX == that.offsetX &&
            offsetY == that.offsetY;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(frame, offsetX, offsetY);
    }
}
