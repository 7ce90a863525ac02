/*
 * View that shows an overlay ad image loaded from a local file and turns taps into events on
 * clickSubject. With an empty margin rect the view handles touches normally and the image forwards
 * its clicks. Otherwise the view takes over any gesture that starts in the margins outside the
 * content area and reports a click when the finger lifts. Pause ads also show a text and a close
 * button.
 */
package it.mediaset.lab.player.kit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.sdk.SdkUtils;

import java.io.File;

/**
 * View showing an overlay ad.
 */
@SuppressLint("ViewConstructor")
class OverlayAdView extends ConstraintLayout {

    public static final int INITIAL_VALUE = 0;

    public final AutoValue_OverlayAdPlayerPercentMarginRect marginRect;
    public final PublishSubject<OverlayAdViewEvent> clickSubject = PublishSubject.create();
    public final OverlayAdType adType;
    public final String adId;
    /**
     * Set when a down in the margins is intercepted, and cleared on the matching up or cancel so
     * the next gesture starts fresh.
     */
    public boolean touchConsumed;

    public OverlayAdView(Activity screen, OverlayAdState adState) {
        super(screen);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(screen).inflate(it.obvara.tgcom.R.layout.overlay_ad_view, this, true);

        adType = adState.getType();
        adId = adState.getText();
        marginRect = OverlayAdUtils.marginRectFor(adState);
        final ImageView imageView = findViewById(it.obvara.tgcom.R.id.overlay_ad_image_view);
        final TextView textView = findViewById(it.obvara.tgcom.R.id.overlay_ad_text_view);
        final TextView textViewClose = findViewById(it.obvara.tgcom.R.id.overlay_ad_close_button);
        final String imageUrl = adState.getSecondaryText();

        // The load is skipped once the context is no longer alive; the secondary text is used as a
        // file path.
        if (SdkUtils.isContextAlive(getContext())) {
            final File file = new File(imageUrl);
            Glide.with(getContext())
                    .as(Drawable.class)
                    .load(file)
                    .into(imageView);
        }

        // Only with empty margins does the image forward its click to performClick; with margins,
        // margin taps are handled by the touch code below.
        if (marginRect.isEmpty()) {
            imageView.setOnClickListener(dummyClickListener -> performClick());
        }

        if (OverlayAdType.AD_PAUSE.equals(adState.getType())) {
            textViewClose.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            textViewClose.setOnClickListener(new OverlayClickListener(this, 1));
        } else {
            textViewClose.setVisibility(GONE);
            textView.setVisibility(GONE);
        }

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (marginRect.isEmpty()) {
            return super.onInterceptTouchEvent(ev);
        }
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            int w = getWidth();
            int h = getHeight();
            // Example: an L_SHAPE ad on a 1000 by 400 view gives a content area from x 250 to 1000
            // and y 0 to 300, so a down at (100, 200) falls in the left margin and is intercepted.
            float minX = marginRect.left() * (float) w;
            float minY = marginRect.top() * (float) h;
            float maxX = (1.0f - marginRect.right()) * ((float) w);
            float maxY = (1.0f - marginRect.bottom()) * ((float) h);
            float touchX = ev.getX();
            float touchY = ev.getY();
            // Touches inside the content area are left to the children
            if (touchX >= minX && touchX <= maxX && touchY >= minY && touchY <= maxY) {
                return false;
            }
            // Intercepting on the down sends this gesture's events to this view's onTouchEvent,
            // which must return true for the down so that it keeps receiving the rest.
            touchConsumed = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (marginRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchConsumed) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchConsumed) {
                    performClick();
                    touchConsumed = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchConsumed = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        // Every click, from the image or margin, is sent as AD_CLICK; the close button sends CLOSE.
        clickSubject.onNext(new AutoValue_OverlayAdViewEvent(adType, OverlayAdViewEvent.Kind.AD_CLICK, adId));
        return true;
    }
}
