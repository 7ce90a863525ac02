/*
 * Shows a QR code encoding an ad's click URL over the video while a linear ad plays. The public
 * init only subscribes to request completion; a successful completion runs the private init, which
 * picks a container, builds and styles the ImageView from ad-context parameters, and subscribes
 * the QRCodeEventRouter listeners. An impression of a preroll, midroll or postroll ad with a click
 * callback renders the code into that container, and currentAdInstance records the ad. Ad-end and
 * error events then remove the view only for that ad, and stop removes it and unsubscribes.
 */
package tv.freewheel.extension.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.EventCallback;
import tv.freewheel.ad.R;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.extension.IExtension;
import tv.freewheel.utils.Logger;
import tv.freewheel.utils.renderer.ParamParser;

/**
 * QR Code Extension
 * 
 * This extension displays a QR code for the clickthrough URL of the ad
 * that is currently being shown.
 */
public final class QRCodeExtension implements IExtension
{
    private static final Logger logger = Logger.getLogger(QRCodeExtension.class);

    // field for the adManager IAdContext
    private AdContext adContext;
    // field for adContext.getConstants()
    private IConstants constants;
    /**
     * Parent the QR view is added to: a view group found by configured id, otherwise the slot
     * base, and replaced by the new slot base when the display base changes.
     */
    private ViewGroup qrContainer;
    private ImageView qrView;
    /**
     * Pixel size used both for the encoded matrix and for the bitmap; initQRView overwrites it
     * from parameters.
     */
    private int width;
    private int height;
    private static final int DEFAULT_QR_WIDTH = 150;
    private static final int DEFAULT_QR_HEIGHT = 150;
    private static final int DEFAULT_QR_OFFSET = 10;
    private static final double DEFAULT_QR_ALPHA = 1.0;
    /**
     * Stored lowercased by initQRView, which is why getErrorCorrectionLevel matches lowercase
     * letters.
     */
    private String correctionLevelString;
    private static final String DEFAULT_CORRECTION_LEVEL = "Q";
    /**
     * Non-null only when the slot base serves as the container; this decides whether offset and
     * gravity layout is applied and whether display-base-changed events are subscribed and
     * unsubscribed.
     */
    private FrameLayout slotBase;

    /**
     * Ad whose QR code is currently on screen, or null; cleared at that ad's end or at stop.
     */
    private AdInstance currentAdInstance;

    /** QRCodeExtension constructor */
    public QRCodeExtension()
    {
        width = DEFAULT_QR_WIDTH;
        height = DEFAULT_QR_HEIGHT;
        correctionLevelString = DEFAULT_CORRECTION_LEVEL;
    }

    private ErrorCorrectionLevel getErrorCorrectionLevel()
    {
          // Maps the stored letter to a zxing level; an unrecognised value falls back to Q with a
          // debug log.
          switch (correctionLevelString) {
          case "l":
            return ErrorCorrectionLevel.L;
          case "m":
            return ErrorCorrectionLevel.M;
          case "q":
            return ErrorCorrectionLevel.Q;
          case "h":
            return ErrorCorrectionLevel.H;
          default:
            logger.debug("Warning: invalid error correction level: '" + correctionLevelString + "', using default");
            return ErrorCorrectionLevel.Q;
        }
    }
      
      /**
       * Encodes url at width by height with a one-module quiet zone, then copies the matrix into
       * an RGB_565 bitmap pixel by pixel, black for set modules and white otherwise. It returns
       * null when encoding throws, and the caller then shows nothing.
       */
      private Bitmap getQrCodeBitmap(String url)
    {
        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, getErrorCorrectionLevel());
        hints.put(EncodeHintType.MARGIN, 1);
        
        try {
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix qrMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints);

            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // The loops are bounded by the bitmap, not by the matrix, so only the width by height
            // region is copied.
            for (int x = 0; x < qrBitmap.getWidth(); x++) {
                for (int y = 0; y < qrBitmap.getHeight(); y++) {
                    qrBitmap.setPixel(x, y, qrMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            return qrBitmap;
        } catch (WriterException e) {
            logger.error("Error generating QR code: " + e.getMessage());
            return null;
        }
    }

    /**
     * Runs on every ad impression through the router, but draws only for linear time-position
     * classes and only when the ad carries a click callback.
     */
    void onAdImpression(IEvent event)
    {
        logger.debug("adImpressionListener");

        AdInstance adInstance = (AdInstance) event.getData().get(constants.INFO_KEY_ADINSTANCE());

        IConstants.TimePositionClass timePositionClass = adInstance.slot.timePositionClass;

        if (timePositionClass != IConstants.TimePositionClass.PREROLL
            && timePositionClass!= IConstants.TimePositionClass.MIDROLL
            && timePositionClass != IConstants.TimePositionClass.POSTROLL) {
            logger.debug("Skipping QR code generation for non-video ad with time position class "
                         + timePositionClass);
            return;
        }

        EventCallback clickCallback = null;

        // The first callback of click type is used, and its url is the text that gets encoded.
        for (EventCallback callback : adInstance.eventCallbacks) {
            if (callback.type.equals(constants.EVENT_TYPE_CLICK())) {
                clickCallback = callback;
                break;
            }
        }
        
        if (clickCallback == null) {
            logger.warn("No click callback found for ad: " + adInstance.getAdId());
            return;
        }

        logger.debug("Generating QR code for video ad : " + adInstance.getAdId());
        // Recorded before encoding, so even if the bitmap comes back null, the end and
        // display-base handlers treat this ad as current.
        currentAdInstance = adInstance;

        Bitmap qrCode = getQrCodeBitmap(clickCallback.url);
        if (qrCode != null) {
            qrView.setImageBitmap(qrCode);
            qrContainer.addView(qrView);
            // Keeps the code drawn above the video and the container's other children.
            qrView.bringToFront();
        }
    }

    /**
     * Moves the shown QR view into the new temporal slot base; subscribed only when the slot base
     * is the container. With no current ad, the container field is updated but no view moves.
     */
    void onVideoDisplayBaseChanged(IEvent event)
    {
        logger.debug("onVideoDisplayBaseChanged");
        qrContainer = adContext.getTemporalSlotBase();
        
        if (currentAdInstance != null) {
            FrameLayout oldParent = (FrameLayout) qrView.getParent();
            if (oldParent != null) {
                oldParent.removeView(qrView);
            }
 
            if (qrContainer != null) {
                qrContainer.addView(qrView);
                qrView.bringToFront();
            }
        }
    }

    /**
     * Handles both impression-end and error events. Events for any ad other than the current one
     * are ignored, so a code stays up until its own ad ends.
     */
    void onAdEnd(IEvent event)
    {
        AdInstance adInstance = (AdInstance) event.getData().get(constants.INFO_KEY_ADINSTANCE());

        if (currentAdInstance == null) {
            return;
        }

        if (adInstance.getAdId() != currentAdInstance.getAdId()) {
            return;
        }

        logger.debug("Removing QR code for ended ad instance: " + adInstance.getAdId());
        if (qrContainer != null) {
            qrContainer.removeView(qrView);
        }
        currentAdInstance = null;
    }

    /**
     * Waits for the ad request to finish before building any views; only a success value equal to
     * "false" in any case skips setup, so a missing value still runs init.
     */
    private final IEventListener requestCompleteListener = new IEventListener() {
            @Override
            public void run(IEvent e)
            {
                logger.debug("RequestComplete");
                String success = (String) e.getData().get(constants.INFO_KEY_SUCCESS());

                if ("false".equalsIgnoreCase(success)) {
                    logger.debug("RequestComplete: false, return.");
                    return;
                } else {
                    // Calls the private no-argument init, not the interface method.
                    init();
                }
            }
        };

    private final IEventListener adImpressionListener =
        new QRCodeEventRouter(this, QRCodeEventRouter.event_adImpression);

    private final IEventListener onDisplayBaseChanged =
        new QRCodeEventRouter(this, QRCodeEventRouter.event_videoDisplayBaseChanged);

    private final IEventListener adEndListener =
        new QRCodeEventRouter(this, QRCodeEventRouter.event_adEnd);

    /**
     * @see tv.freewheel.extension.IExtension#init(tv.freewheel.ad.interfaces.IAdContext)
     */
    @Override
    public void init(IAdContext context)
    {
        logger.debug("init");
        // The cast requires the concrete AdContext, whose getActivity and getTemporalSlotBase the
        // rest of the class uses.
        adContext = (AdContext) context;
        constants = adContext.getConstants();
        // Only request completion is subscribed here; the ad listeners are added by the private
        // init once a container exists.
        adContext.addEventListener(constants.EVENT_REQUEST_COMPLETE(), requestCompleteListener);
    }

    /**
     * @see tv.freewheel.extension.IExtension#stop()
     */
    @Override
    public void stop()
    {
        logger.debug("stop");
        if (currentAdInstance != null) {
            currentAdInstance = null;
            if (qrContainer != null) {
                qrContainer.removeView(qrView);
            }
        }
        // adContext is nulled at the end, so a second stop skips listener removal.
        if (adContext != null)
        {
            adContext.removeEventListener(constants.EVENT_REQUEST_COMPLETE(), requestCompleteListener);
            adContext.removeEventListener(constants.EVENT_AD_IMPRESSION(), adImpressionListener);
            adContext.removeEventListener(constants.EVENT_AD_IMPRESSION_END(), adEndListener);
            // The display-base listener was added only when the slot base was the container, so it
            // is removed under the same condition.
            if (slotBase != null)
            {
                adContext.removeEventListener(constants.EVENT_VIDEO_DISPLAY_BASE_CHANGED(), onDisplayBaseChanged);
                slotBase = null;
            }
            adContext = null;
        }
    }

    private void initQRContainer(ParamParser parser)
    {
        // A positive id triggers a lookup in the activity; the default 0, or a negative id, goes
        // straight to the slot base.
        final int qrContainerId =
                parser.parseInt(constants.PARAMETER_EXTENSION_QRCODE_CONTAINER_ID(), 0);

        // Prefer to use user's container if they have specified one
        if (qrContainerId > 0) {
            View container = adContext.getActivity().findViewById(qrContainerId);
            // A found view that is not a ViewGroup is treated as not found.
            qrContainer = (container instanceof ViewGroup) ? (ViewGroup) container : null;
        }

        // Use the slot base as a backup if no usable container was found
        if (qrContainer == null) {
            if (qrContainerId > 0) {
                logger.warn("Unable to find custom QR code container, will try to use slot base");
            }
            // slotBase is assigned only in this fallback, which is how later code knows the slot
            // base is in use.
            slotBase = (FrameLayout) adContext.getTemporalSlotBase();
            qrContainer = slotBase;
        }
    }

    private void initQRView(ParamParser parser)
    {
        qrView = new ImageView(adContext.getActivity());
        qrView.setId(R.id.image_fw_qrcode);

        width = parser.parseInt(
                constants.PARAMETER_EXTENSION_QRCODE_WIDTH(), DEFAULT_QR_WIDTH);

        height = parser.parseInt(
                constants.PARAMETER_EXTENSION_QRCODE_HEIGHT(), DEFAULT_QR_HEIGHT);


        // If no slot base is in use, just size the view for the QR code
        if (slotBase == null) {
            // A custom container gets plain size-only params; offsets and gravity apply only to
            // the slot base, which is a FrameLayout.
            qrView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            int offsetX = parser.parseInt(
                    constants.PARAMETER_EXTENSION_QRCODE_OFFSET_X(), DEFAULT_QR_OFFSET);

            int offsetY = parser.parseInt(
                    constants.PARAMETER_EXTENSION_QRCODE_OFFSET_Y(), DEFAULT_QR_OFFSET);

            String gravity = parser.parseString(
                    constants.PARAMETER_EXTENSION_QRCODE_GRAVITY(), "topleft").toLowerCase();

            FrameLayout.LayoutParams viewLayoutParams =
                    new FrameLayout.LayoutParams(width, height);

            // Each offset is applied to both opposite edges, so with bottomright and the defaults
            // the code sits 10 px from the bottom and right edges.
            viewLayoutParams.setMargins(offsetX, offsetY, offsetX, offsetY);

            int gravityConstant;
            // The gravity value was lowercased, so "BottomRight" matches bottomright; unknown
            // values fall back to top-left.
            switch (gravity) {
            case "bottomleft":
                gravityConstant = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case "topleft":
                gravityConstant = Gravity.TOP | Gravity.LEFT;
                break;
            case "bottomright":
                gravityConstant = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case "topright":
                gravityConstant = Gravity.TOP | Gravity.RIGHT;
                break;
            default:
                gravityConstant = Gravity.TOP | Gravity.LEFT;
                logger.debug("Warning: invalid gravity: '" + gravity + "', using default");
            }
            viewLayoutParams.gravity = gravityConstant;
            qrView.setLayoutParams(viewLayoutParams);
        }

        // For example "H" is stored as "h" and selects ErrorCorrectionLevel.H at encode time.
        correctionLevelString = parser.parseString(
                constants.PARAMETER_EXTENSION_QRCODE_ERROR_CORRECTION_LEVEL(),
                DEFAULT_CORRECTION_LEVEL).toLowerCase();

        double alpha = parser.parseDouble(constants.PARAMETER_EXTENSION_QRCODE_ALPHA(),
                                          DEFAULT_QR_ALPHA);
        
        // The accepted range is 0.0 to 1.0 inclusive; for example 1.5 is replaced by 1.0, fully
        // opaque.
        if (alpha > 1.0 || alpha < 0.0) {
            logger.warn("Alpha parameter value of " + alpha + " is invalid, using default of 1");
            alpha = DEFAULT_QR_ALPHA;
        }
        qrView.setAlpha((float) alpha);
    }

    private void init()
    {
        ParamParser parser = new ParamParser(adContext, "");
        // The container must be chosen first because initQRView reads slotBase to pick its layout.
        initQRContainer(parser);
        if (qrContainer == null) {
            logger.error("No QR code container or slot base available, not using QR Code Extension");
            return;
        }

        initQRView(parser);

        adContext.addEventListener(constants.EVENT_AD_IMPRESSION(), adImpressionListener);
        adContext.addEventListener(constants.EVENT_AD_IMPRESSION_END(), adEndListener);
        // Errors reuse the ad-end handler, so an error for the current ad also removes its code.
        adContext.addEventListener(constants.EVENT_ERROR(), adEndListener);

        if (slotBase != null) {
            adContext.addEventListener(constants.EVENT_VIDEO_DISPLAY_BASE_CHANGED(), onDisplayBaseChanged);
        }
    }
}
