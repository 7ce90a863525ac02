/*
 * Composite seek bar wrapping a PreviewSeekBar with a thumbnail image and a time label. The
 * constructor inflates its layout and applies styled attributes; setFilmstrips enables thumbnail
 * previews through an ImagePreviewLoader only for usable filmstrip data.
 * setOnSeekBarChangeListener adapts a standard SeekBar listener to the preview bar's scrub
 * callbacks while showing the scrubbed time. Progress and max go straight to the inner bar.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewSeekBar;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.PlayerKitUtil;
import it.mediaset.lab.player.kit.internal.FilmstripInfo;

import java.util.ArrayList;

public class RTILabPreviewSeekBar extends ConstraintLayout {
    public final TextView previewText;
    public final PreviewSeekBar seekBar;
    public final ImageView previewImage;
    public final View previewLayout;

    public RTILabPreviewSeekBar(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.preview_seek_bar, this, true);
        seekBar = findViewById(R.id.previewSeekBar);
        previewImage = findViewById(R.id.previewImage);
        previewText = findViewById(R.id.previewText);
        previewLayout = findViewById(R.id.previewLayout);

        if (attributeSet != null) {
            // Attributes are read by index from the contentAttrs styleable: 3 is the view tag, 0
            // the indeterminate flag, 1 the thumb drawable and 2 the progress tint.
            TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, it.obvara.tgcom.R.styleable.contentAttrs, 0, 0);
            try {
                setTag(array.getString(3));
                boolean isIndeterminate = array.getBoolean(0, false);
                Drawable drawable = array.getDrawable(1);
                // Without a colour attribute the tint defaults to -1, which as an ARGB int is
                // opaque white.
                int color = array.getColor(2, -1);

                seekBar.setIndeterminate(isIndeterminate);
                seekBar.setThumb(drawable);
                // SRC_IN keeps the progress drawable's shape but paints it entirely in the tint
                // colour.
                seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } finally {
                // The TypedArray must be recycled even if reading fails, hence the finally block.
                array.recycle();
            }
        }
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setFilmstrips(FilmstripInfo filmstripInfo) {
        // Previews are enabled only when the info exists and rows, columns and interval are all
        // non-zero; otherwise they are disabled and any previous loader is dropped.
        if (filmstripInfo != null && filmstripInfo.rows() != 0 && filmstripInfo.columns() != 0 && filmstripInfo.interval() != 0) {
            seekBar.setPreviewEnabled(true);
            ImagePreviewLoader previewLoader = new ImagePreviewLoader(previewImage, filmstripInfo);
            seekBar.setPreviewLoader(previewLoader);
        } else {
            seekBar.setPreviewEnabled(false);
            seekBar.setPreviewLoader(null);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // Each call adds another scrub listener and earlier ones stay registered; the callbacks
        // pass the inner seek bar as the SeekBar argument.
        PreviewBar.OnScrubListener scrubListener = new PreviewBar.OnScrubListener() {
            @Override
            public final void onScrubStop(PreviewBar previewBar) {
                listener.onStopTrackingTouch(seekBar);
                // Ending a scrub clears and hides the time label made visible on start.
                previewText.setText("");
                previewText.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onScrubMove(PreviewBar previewBar, int progress, boolean fromUser) {
                listener.onProgressChanged(seekBar, progress, fromUser);
                // The label shows the scrubbed position through PlayerKitUtil.formatTime, while
                // the listener receives the same raw progress.
                previewText.setText(PlayerKitUtil.formatTime(progress));
            }

            @Override
            public final void onScrubStart(PreviewBar previewBar) {
                listener.onStartTrackingTouch(seekBar);
                previewText.setVisibility(View.VISIBLE);
            }
        };
        seekBar.addOnScrubListener(scrubListener);
    }
}
