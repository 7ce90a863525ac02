// Stand-in for com.wunderlist:slidinglayer's SlidingLayer (the library is not served): a panel
// stuck to one edge of its parent that slides open and closed, leaving offsetDistance pixels in
// view while closed. Only the members the player kit's live skin calls.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer moves only by translationX: to 0 when opened, and to the closed offset in any other
 * state. It calls onScroll as it goes and onOpened or onClosed at the end. Unlike the library's
 * layer, touches never drag it.
 */
public class SlidingLayer extends FrameLayout {

    public static final int STATE_CLOSED = 0;
    public static final int STATE_PREVIEW = 1;
    public static final int STATE_OPENED = 2;

    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;

    /** Told when the layer has finished opening or closing. */
    public interface OnInteractListener {
        void onOpened();

        void onClosed();
    }

    /** Told how far (in pixels) the layer stands from its opened place, as it moves. */
    public interface OnScrollListener {
        void onScroll(int absoluteScroll);
    }

    private int layerState = STATE_CLOSED;
    private int stickTo = STICK_TO_RIGHT;
    private int offsetDistance;
    /**
     * This size and the drawable are stored but never drawn, while the library paints this shadow
     * beside the layer.
     */
    private int shadowSize;
    private Drawable shadowDrawable;
    private OnInteractListener interactListener;
    private OnScrollListener scrollListener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.interactListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        applyState(false);
    }

    public void setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
        applyState(false);
    }

    public boolean isOpened() {
        return layerState == STATE_OPENED;
    }

    /** Moves the layer to the given state; an unchanged state is applied again only when forced. */
    public void setLayerState(int state, boolean smoothAnimation, boolean force) {
        if (state == layerState && !force) {
            return;
        }
        layerState = state;
        applyState(smoothAnimation);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The closed place depends on the width, known only after layout.
        if (changed && layerState != STATE_OPENED) {
            setTranslationX(closedTranslation());
        }
    }

    private float closedTranslation() {
        int hidden = Math.max(0, getWidth() - offsetDistance);
        return stickTo == STICK_TO_LEFT ? -hidden : hidden;
    }

    private void applyState(boolean smoothAnimation) {
        // STATE_PREVIEW rests at the closed place and reports onClosed, whereas the library shows
        // a preview offset instead.
        float target = layerState == STATE_OPENED ? 0f : closedTranslation();
        animate().cancel();
        if (smoothAnimation) {
            animate().translationX(target)
                    .setUpdateListener(animation -> notifyScroll())
                    .withEndAction(this::notifyState)
                    .start();
        } else {
            setTranslationX(target);
            notifyScroll();
            notifyState();
        }
    }

    private void notifyScroll() {
        if (scrollListener != null) {
            scrollListener.onScroll((int) Math.abs(getTranslationX()));
        }
    }

    private void notifyState() {
        if (interactListener != null) {
            if (layerState == STATE_OPENED) {
                interactListener.onOpened();
            } else {
                interactListener.onClosed();
            }
        }
    }
}
