/*
 * Binds a Flurry native ad to a list row. The constructor looks up the sub-views, creates a native
 * ad for the box's ad space and starts a fetch, and the row stays hidden until the ad arrives.
 * When the SDK calls onFetched, the listener shows the row, registers it for tracking and copies
 * the ad's named assets into the views. The box type picks between the card and pencil layouts,
 * and an app category asset switches to the install variant. The other callbacks only log, and
 * errors log the ad space name kept in type.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.FlurrySpaceBox;

public class FlurryViewHolder extends BaseViewHolder {

    private static final String TAG = "FlurryViewHolder";

    /**
     * These are the asset keys looked up with getAsset. The optional keys are checked for null
     * before loading, since a fetched ad may not carry them.
     */
    private static final String AD_ASSET_SOURCE = "source";
    private static final String AD_ASSET_HEADLINE = "headline";
    private static final String AD_ASSET_SUMMARY = "summary";
    private static final String AD_ASSET_VIDEO_URL = "videoUrl";

    private static final String AD_ASSET_SECONDARY_IMAGE = "secImage";
    private static final String AD_ASSET_BTN = "callToAction";

    private static final String AD_ASSET_SEC_OR_IMAGE = "secHqImage";
    private static final String AD_ASSET_SEC_HQ_RATING_IMAGE = "secHqRatingImg";
    private static final String AD_ASSET_SEC_HQ_BRANDING_LOGO = "secHqBrandingLogo";

    private static final String AD_ASSET_SHOW_RATING = "showRating";

    private static final String AD_ASSET_APPCATEGORY = "appCategory";
    /**
     * This holds the same key as AD_ASSET_SECONDARY_IMAGE, so the card's main-image fallback and
     * the install icon read the same asset.
     */
    private static final String AD_ASSET_SEC_IMAGE = "secImage";


    private TextView adSourceTxt;
    private TextView adHeadlineTxt;
    private TextView sponsorizzato;
    private TextView adDescription;
    private ViewGroup adVideo;
    private ImageView adImage;
    private ImageView adSponsorImg;
    private ImageView adAppRatingImg;
    private Button adCta;
    private RelativeLayout main;

    private RelativeLayout containerInstall;
    private TextView appSource;
    private TextView appCategory;
    private ImageView appImage;

    private RelativeLayout pencil;
    private RelativeLayout pencilInstall;
    private TextView app_ad_head;
    private TextView app_adSource;
    private ImageView app_sponsor;
    private Button app_cta;
    /**
     * The ad space name, kept so that onError can report which space failed.
     */
    private  String type;

    public FlurryViewHolder(View itemView, FlurrySpaceBox box) {
        super(itemView);
        adSourceTxt = itemView.findViewById(R.id.ad_source);
        adHeadlineTxt =  itemView.findViewById(R.id.ad_headline);
        sponsorizzato = itemView.findViewById(R.id.sponsorizzato);
        adDescription = itemView.findViewById(R.id.ad_description);
        adVideo = itemView.findViewById(R.id.ad_video);
        adImage = itemView.findViewById(R.id.ad_image);
        adSponsorImg = itemView.findViewById(R.id.sponsored_image);
        adAppRatingImg =  itemView.findViewById(R.id.app_rating_image);
        adCta = itemView.findViewById(R.id.ad_cta_btn);
        main = itemView.findViewById(R.id.container);

        containerInstall = itemView.findViewById(R.id.containerInstall);
        appSource = itemView.findViewById(R.id.app_source);
        appCategory = itemView.findViewById(R.id.app_category);
        appImage = itemView.findViewById(R.id.app_secImage);

        pencil = itemView.findViewById(R.id.pencil);
        pencilInstall = itemView.findViewById(R.id.pencil_install);
        app_ad_head = itemView.findViewById(R.id.app_ad_headline);
        app_adSource = itemView.findViewById(R.id.app_ad_source);
        app_sponsor = itemView.findViewById(R.id.app_sponsored_image);
        app_cta = itemView.findViewById(R.id.app_ad_cta_btn);


        // Only the views actually found get the font, since some of them exist in some row layouts
        // and not others. Views used later without a check, such as main, must be present in every
        // layout given to this holder.
        if (sponsorizzato != null)
            sponsorizzato.setTypeface(FontManager.getRubikMediumFontFace());
        if (appSource != null)
            appSource.setTypeface(FontManager.getRubikMediumFontFace());
        if (appCategory != null)
            appCategory.setTypeface(FontManager.getRubikMediumFontFace());
        if (adDescription != null)
            adDescription.setTypeface(FontManager.getRubikMediumFontFace());


        type = box.getAd_space_name();

        // The container and the whole row are hidden separately. Nothing of the row shows until
        // onFetched makes both visible, and after an error both stay hidden.
        main.setVisibility(View.GONE);
        itemView.setVisibility(View.GONE);

        // Step 1: Create the native ad
         Log.d(TAG, "FlurryAdNative call for type: "+box.getAd_space_name());
         // The ad is created with the activity returned by MainActivity.Companion.getInstance()
         // rather than with itemView's context. The box's ad space name selects which ad unit is
         // requested.
         FlurryAdNative mFlurryAdNative =
                new FlurryAdNative(MainActivity.Companion.getInstance(), box.getAd_space_name());

        // Step 2: Implement the listener
        mFlurryAdNative.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative fan) {
                Log.d(TAG, "onFetched call");

                // Both calls are needed, because the constructor hid the container and the row
                // separately.
                main.setVisibility(View.VISIBLE);
                itemView.setVisibility(View.VISIBLE);


                // Hands the whole row to the ad as its tracking view, so interaction with any part
                // of the row is associated with this ad.
                fan.setTrackingView(itemView);

                // Step 3: Get the native ad assets
                mFlurryAdNative.getAsset(AD_ASSET_SOURCE).loadAssetIntoView(adSourceTxt);
                mFlurryAdNative.getAsset(AD_ASSET_HEADLINE).loadAssetIntoView(adHeadlineTxt);
                mFlurryAdNative.getAsset(AD_ASSET_SUMMARY).loadAssetIntoView(adDescription);

                // The video asset is loaded into adVideo only for video ads. For other ads adVideo
                // is left as it is.
                if (mFlurryAdNative.isVideoAd()) {
                    mFlurryAdNative.getAsset(AD_ASSET_VIDEO_URL).loadAssetIntoView(adVideo);
                }

                // CARD and PENCIL pick the image the same way: the HQ image first, then the plain
                // secondary image; any other type loads no main image.
                if (box.getType()==FlurrySpaceBox.CARD) {
                    // For example, a CARD ad carrying both secHqImage and secImage shows
                    // secHqImage, and one with only secImage falls back to it. With neither,
                    // adImage is not touched.
                    if (mFlurryAdNative.getAsset(AD_ASSET_SEC_OR_IMAGE) != null) {
                            mFlurryAdNative.getAsset(AD_ASSET_SEC_OR_IMAGE).loadAssetIntoView(adImage);
                    } else if (mFlurryAdNative.getAsset(AD_ASSET_SECONDARY_IMAGE) != null) {
                        mFlurryAdNative.getAsset(AD_ASSET_SECONDARY_IMAGE).loadAssetIntoView(adImage);
                    }
                }else if(box.getType()==FlurrySpaceBox.PENCIL){
                    if (mFlurryAdNative.getAsset(AD_ASSET_SEC_OR_IMAGE) != null) {
                        mFlurryAdNative.getAsset(AD_ASSET_SEC_OR_IMAGE).loadAssetIntoView(adImage);
                    } else if (mFlurryAdNative.getAsset(AD_ASSET_SECONDARY_IMAGE) != null) {
                        mFlurryAdNative.getAsset(AD_ASSET_SECONDARY_IMAGE).loadAssetIntoView(adImage);
                    }
                }

                // The branding logo goes into adSponsorImg for every box type, whenever the asset
                // is present.
                if (mFlurryAdNative.getAsset(AD_ASSET_SEC_HQ_BRANDING_LOGO) != null) {
                    mFlurryAdNative.getAsset(AD_ASSET_SEC_HQ_BRANDING_LOGO).loadAssetIntoView(adSponsorImg);
                }

                // The rating image loads only when showRating's value is exactly the string "true"
                // and a rating image asset exists. A value of "TRUE", or a missing showRating,
                // skips it and leaves adAppRatingImg unchanged.
                if ((mFlurryAdNative.getAsset(AD_ASSET_SHOW_RATING) != null) && "true".equals(mFlurryAdNative.getAsset(AD_ASSET_SHOW_RATING).getValue())
                        && mFlurryAdNative.getAsset(AD_ASSET_SEC_HQ_RATING_IMAGE) != null) {
                    mFlurryAdNative.getAsset(AD_ASSET_SEC_HQ_RATING_IMAGE).loadAssetIntoView(adAppRatingImg);
                }

                // Only CARD uses the main call-to-action button; PENCIL fills app_cta in the
                // install branch instead.
                if (box.getType()==FlurrySpaceBox.CARD && mFlurryAdNative.getAsset(AD_ASSET_BTN) != null) {
                    mFlurryAdNative.getAsset(AD_ASSET_BTN).loadAssetIntoView(adCta);
                }

                // An app category asset is what selects an install layout. Without it, neither
                // containerInstall nor pencilInstall is made visible.
                if(mFlurryAdNative.getAsset(AD_ASSET_APPCATEGORY)!= null){

                    // CARD swaps the plain source text for the install container holding source,
                    // icon and category.
                    if(box.getType()==FlurrySpaceBox.CARD) {
                        adSourceTxt.setVisibility(View.GONE);
                        containerInstall.setVisibility(View.VISIBLE);
                        mFlurryAdNative.getAsset(AD_ASSET_SOURCE).loadAssetIntoView(appSource);

                        if (mFlurryAdNative.getAsset(AD_ASSET_SEC_IMAGE) != null) {
                            mFlurryAdNative.getAsset(AD_ASSET_SEC_IMAGE).loadAssetIntoView(appImage);
                        }

                        mFlurryAdNative.getAsset(AD_ASSET_APPCATEGORY).loadAssetIntoView(appCategory);
                    }else {
                        // Every type other than CARD takes this branch, not only PENCIL. The plain
                        // pencil layout is hidden, and the install one is filled with its own
                        // call-to-action, logo, source and headline.
                        pencil.setVisibility(View.GONE);
                        pencilInstall.setVisibility(View.VISIBLE);
                        if (mFlurryAdNative.getAsset(AD_ASSET_BTN) != null) {
                            mFlurryAdNative.getAsset(AD_ASSET_BTN).loadAssetIntoView(app_cta);
                        }

                        if (mFlurryAdNative.getAsset(AD_ASSET_SEC_HQ_BRANDING_LOGO) != null) {
                            mFlurryAdNative.getAsset(AD_ASSET_SEC_HQ_BRANDING_LOGO).loadAssetIntoView(app_sponsor);
                        }

                        mFlurryAdNative.getAsset(AD_ASSET_SOURCE).loadAssetIntoView(app_adSource);
                        mFlurryAdNative.getAsset(AD_ASSET_HEADLINE).loadAssetIntoView(app_ad_head);
                    }
                }
            }

            // The remaining callbacks only log. The row's views are changed only in onFetched.
            @Override
            public void onShowFullscreen(FlurryAdNative fan) {
                Log.d(TAG, "onShowFullscreen call");
            }

            @Override
            public void onCloseFullscreen(FlurryAdNative fan) {
                Log.d(TAG, "onCloseFullscreen call");
            }

            @Override
            public void onAppExit(FlurryAdNative fan) {
                Log.d(TAG, "onAppExit call");
            }

            @Override
            public void onClicked(FlurryAdNative fan) {
                Log.d(TAG, "onClicked call");
            }

            @Override
            public void onImpressionLogged(FlurryAdNative fan) {
                Log.d(TAG, "onImpressionLogged call");
            }

            @Override
            public void onExpanded(FlurryAdNative fan) {
                Log.d(TAG, "onExpanded call");
            }

            @Override
            public void onCollapsed(FlurryAdNative fan) {
                Log.d(TAG, "onCollapsed call");
            }

            // A failed fetch leaves the row hidden, as the constructor set it. The log line
            // combines the ad space name with the SDK's error type and code.
            @Override
            public void onError(FlurryAdNative fan, FlurryAdErrorType flurryAdErrorType, int errorCode) {
                Log.e(TAG,"TYPE"+type+"\n"+String.format("onError called. Error type: %s. Error code: %d",
                        flurryAdErrorType, errorCode));
            }
        });

        // Fetch the ad later, from the view's message queue
        itemView.post(new Runnable() {
            @Override
            public void run() {
                mFlurryAdNative.fetchAd();
            }
        });
    }

}
