/*
 * Adapts a single event subscription to one QRCodeExtension handler. Each instance holds the
 * extension and a fixed kind code, and run passes every incoming event to the handler that code
 * selects.
 */
package tv.freewheel.extension.qrcode;

import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;

/**
 * Forwards a listener event to the matching handler of the QRCodeExtension.
 */
public final class QRCodeEventRouter implements IEventListener
{
    private final QRCodeExtension extension;
    /**
     * Fixed at construction from the three constants below; any value other than 0 or 1 reaches
     * onAdEnd.
     */
    private final int kind;

    public static final int event_adImpression = 0;
    public static final int event_videoDisplayBaseChanged = 1;
    public static final int event_adEnd = 2;

    public QRCodeEventRouter(QRCodeExtension extension, int kind)
    {
        this.kind = kind;
        this.extension = extension;
    }

    @Override
    public final void run(IEvent event)
    {
        switch (kind) {
        case event_adImpression:
            extension.onAdImpression(event);
            break;
        case event_videoDisplayBaseChanged:
            extension.onVideoDisplayBaseChanged(event);
            break;
        default: // event_adEnd and any other kind
            extension.onAdEnd(event);
            break;
        }
    }
}
