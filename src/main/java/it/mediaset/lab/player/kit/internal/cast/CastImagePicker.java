/*
 * Picks the cast card image from the media metadata by exact pixel size and falls back to the
 * platform picker when nothing matches. Both overloads, one taking hints and one taking a raw
 * type, apply the same rules. Types 0 and 1 look for a 704 by 396 image and type 3 for a 264 by
 * 396 image, while any other type or an empty image list goes straight to the superclass.
 */
package it.mediaset.lab.player.kit.internal.cast;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

/**
 * {@link CastImagePicker} class, allows us
 * to control the image which is shown in background on the cast card.
 */
public class CastImagePicker extends ImagePicker {
    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, @NonNull ImageHints imageHints) {
        // The first image of the requested size wins. For images [1280x720, 704x396] and type 1
        // the second one is returned, while for type 2 the switch matches no case and the
        // superclass decides.
        if (mediaMetadata.getImages().size() > 0) {
            List<WebImage> images = mediaMetadata.getImages();

            int imageType = imageHints.getType();
            WebImage foundWebImage = null;

            switch (imageType) {
                case 0:
                case 1:

                    for (WebImage webImage : images) {
                        if (webImage.getWidth() == 704
                                && webImage.getHeight() == 396) {
                            foundWebImage = webImage;
                            break;
                        }
                    }

                    break;
                case 3:

                    for (WebImage webImage : images) {
                        if (webImage.getWidth() == 264
                                && webImage.getHeight() == 396) {
                            foundWebImage = webImage;
                            break;
                        }
                    }

                    break;
            }

            return foundWebImage != null ? foundWebImage : super.onPickImage(mediaMetadata, imageHints);
        }

        return super.onPickImage(mediaMetadata, imageHints);
    }

    /**
     * Same selection for callers that pass the image type directly; keep it in step with the hints
     * overload above.
     */
    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, int imageType) {
        if (mediaMetadata.getImages().size() > 0) {
            List<WebImage> images = mediaMetadata.getImages();

            WebImage foundWebImage = null;

            switch (imageType) {
                case 0:
                case 1:

                    for (WebImage webImage : images) {
                        if (webImage.getWidth() == 704
                                && webImage.getHeight() == 396) {
                            foundWebImage = webImage;
                            break;
                        }
                    }

                    break;
                case 3:

                    for (WebImage webImage : images) {
                        if (webImage.getWidth() == 264
                                && webImage.getHeight() == 396) {
                            foundWebImage = webImage;
                            break;
                        }
                    }

                    break;
            }

            // A null result from the loops is never returned here; the superclass is asked
            // instead.
            return foundWebImage != null ? foundWebImage : super.onPickImage(mediaMetadata, imageType);
        }
        return super.onPickImage(mediaMetadata, imageType);
    }
}
