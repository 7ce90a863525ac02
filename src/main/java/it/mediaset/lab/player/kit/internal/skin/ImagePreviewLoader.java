/*
 * Supplies seek-bar preview thumbnails cut from sprite sheets. The constructor binds Glide to the
 * ImageView, builds one crop transformation and preloads every sheet into the disk cache. Each
 * loadPreview call maps a playback time to a sheet and a tile, rewrites the shared
 * transformation's offsets, and then loads that sheet into the one view target. A new call
 * therefore reuses and overwrites the crop from the previous call.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.github.rubensousa.previewseekbar.PreviewLoader;

import it.mediaset.lab.player.kit.FilmstripImage;
import it.mediaset.lab.player.kit.internal.FilmstripInfo;

public class ImagePreviewLoader implements PreviewLoader {

    public final FilmstripInfo filmstripInfo;
    /**
     * One instance is shared by all requests, and loadPreview rewrites its frame and offsets
     * before each load.
     */
    public final SpriteThumbnailTransformation transformation;
    /**
     * This single target is bound to the preview ImageView, so a new load into it replaces the
     * request already running there.
     */
    public final CustomViewTarget target;
    public final RequestManager requestManager;

    public ImagePreviewLoader(ImageView imageView, FilmstripInfo filmstripInfo) {
        this.filmstripInfo = filmstripInfo;
        requestManager = Glide.with(imageView);
        // A loaded tile gets a white backing; a failed or cleared load resets the view to a
        // transparent background with no image.
        target = new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setBackground(new ColorDrawable(Color.TRANSPARENT));
                view.setImageDrawable(null);
            }

            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
                view.setBackground(new ColorDrawable(Color.TRANSPARENT));
                view.setImageDrawable(null);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(new ColorDrawable(Color.WHITE));
                view.setImageDrawable(resource);
            }
        };

        // The interval is narrowed to int for the transformation, while loadPreview divides by the
        // value as it comes from filmstripInfo.
        transformation = new SpriteThumbnailTransformation(filmstripInfo.columns(),
                filmstripInfo.rows(),
                (int) filmstripInfo.interval(),
                filmstripInfo.imgWidth(),
                filmstripInfo.imgHeight()
        );

        // Preloading with the DATA strategy stores each sheet's source bytes on disk, so later
        // previews using ALL can decode from that cache.
        for (final FilmstripImage filmstripImage : filmstripInfo.images()) {
            final RequestBuilder requestBuilder = requestManager
                    .load(filmstripImage.src())
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            requestBuilder.preload();
        }
    }

    @Override
    public final void loadPreview(long timeMs, long max) {
        // Times become whole seconds, and positions before startOffset clamp to zero, so they map
        // to slot 0 at tile offset 0.
        int positionS = (int) (timeMs / 1000);
        int offsetTimeS = (int) Math.max(positionS - filmstripInfo.startOffset(), 0);
        long tilesPerSlot = filmstripInfo.columns() * filmstripInfo.rows();
        // Each sheet covers columns*rows*interval seconds. For example, 5x5 tiles at 10 s cover
        // 250 s, so 130 s falls in slot 0 and 260 s in slot 1.
        int currentSlot = (int) (offsetTimeS / (tilesPerSlot * filmstripInfo.interval()));

        String previewUrl = "";
        for (final FilmstripImage filmstripImage :  filmstripInfo.images()) {
            // A slot is matched by comparing each image id with the slot number as a decimal
            // string, and the first match wins.
            if (filmstripImage.id().equals(String.valueOf(currentSlot))) {
                previewUrl = filmstripImage.src();
                break;
            }
        }

        // When no sheet matches this slot, the view keeps whatever it last showed.
        if (TextUtils.isEmpty(previewUrl)) {
            return;
        }

        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder().build();

        // With columns 5, rows 5, frameCount 10 and 130 s, x = (130 % 50) / 10 = 3 tiles across
        // and y = (130 % 250) / 50 = 2 rows down, each then multiplied by the tile width or
        // height.
        transformation.frame = currentSlot;
        transformation.offsetX =
                (offsetTimeS % (transformation.columns * transformation.frameCount))
                        / transformation.frameCount * transformation.width;
        transformation.offsetY =
                (offsetTimeS
                        % (transformation.rows
                        * transformation.columns
                        * transformation.frameCount))
                        / (transformation.columns * transformation.frameCount)
                        * transformation.height;

        // SIZE_ORIGINAL keeps the sheet at its native pixel size, so the offsets computed above
        // line up with its tiles.
        RequestBuilder requestBuilder =
                requestManager.load(previewUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .transition(new DrawableTransitionOptions()
                                .crossFade(drawableCrossFadeFactory))
                        .transform(transformation);
        requestBuilder.into(target);
    }
}
