/*
 * Binds one article box to a list row that can look plain, special (section-coloured header) or
 * native. The constructor finds the views once, sets fonts and the image height, and registers the
 * row as its own click listener. bindingCard() stores the box in mBox and calls setDataCard(),
 * then isSpecial() or isNative(), which read mBox. Because rows are reused, each bind sets the
 * visibility of the headers, native content and badge again.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;

public class ArticoloViewHolder extends BaseViewHolder
		implements View.OnClickListener, DDGTags {
	private static final String TAG = "ArticoloViewHolder";

	/**
	 * The box bound last; it stays null until bindingCard() gets a non-null box. isSpecial(),
	 * isNative() and onClick() read it.
	 */
	private DDGSpaceBox mBox;

	private LinearLayout mTopLineBox;
	private TextView mTopTitle;
	private View line_card;
	private ImageView mRTILogo;
	private View mRTILine;
	private RelativeLayout apertura;
	private TextView sezione;
	private TextView content;
	private ImageView img;
	private ImageView img_btn;
	private FrameLayout head_speciale;
	private FrameLayout head_native;
	private FrameLayout nativeContent;
	private TextView speciale;
	private RelativeLayout speciale_bk;
	private TextView title_native;
	private TextView mNativeBy;
	private ImageView img_native;
	private ImageView img_content;
	private TextView header_native_text;
	private TextView mBadge;

	public ArticoloViewHolder(View itemView) {
		super(itemView);

		this.mTopLineBox = itemView.findViewById(R.id.top_title_box);
		this.line_card = itemView.findViewById(R.id.line_card);
		this.mTopTitle = itemView.findViewById(R.id.card_title);
		this.mRTILogo = itemView.findViewById(R.id.sponsored_logo);
		this.mRTILine = itemView.findViewById(R.id.line_sezione_apertura);
		this.apertura = itemView.findViewById(R.id.apertura);
		this.sezione = itemView.findViewById(R.id.sezione_apertura);
		this.content = itemView.findViewById(R.id.content_apertura);
		this.img = itemView.findViewById(R.id.img_apertura);
		this.img_btn = itemView.findViewById(R.id.img_bnt);
		this.head_speciale = itemView.findViewById(R.id.header_speciale);
		this.head_native = itemView.findViewById(R.id.header_nativo);
		this.nativeContent = itemView.findViewById(R.id.native_content);
		this.speciale = itemView.findViewById(R.id.title_speciale);
		this.speciale_bk = itemView.findViewById(R.id.background_speciale);
		this.title_native = itemView.findViewById(R.id.brand_text);
		this.mNativeBy = itemView.findViewById(R.id.brand_by_text);
		this.img_native = itemView.findViewById(R.id.img_native_post);
		this.img_content = itemView.findViewById(R.id.img_content_media);
		this.header_native_text = itemView.findViewById(R.id.title_native);
		this.mBadge = itemView.findViewById(R.id.box_etichetta);

		// Font setup checks each view for null, but the binding methods below use the same views
		// without checks.
		if (mTopTitle != null)
			mTopTitle.setTypeface(FontManager.getRubikMediumFontFace());

		if (mNativeBy != null)
			mNativeBy.setTypeface(FontManager.getRubikMediumFontFace());
		if (header_native_text != null)
			header_native_text.setTypeface(FontManager.getRubikMediumFontFace());

		if (speciale != null)
			speciale.setTypeface(FontManager.getRubikMediumFontFace());
		if (sezione != null)
			sezione.setTypeface(FontManager.getRubikMediumFontFace());

		if (title_native != null)
			title_native.setTypeface(FontManager.getRubikBoldFontFace());

		// This runs once in the constructor, so the height applies to every box bound to this
		// holder later.
		if (img != null) {
			// size the image height to the display
			ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
			layoutParams.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
			img.setLayoutParams(layoutParams);
		}

		// Row taps go to onClick(), which passes along whichever box was bound last.
		itemView.setOnClickListener(this);

	}

	/**
	 * A null box leaves the views as the previous bind left them.
	 */
	public void bindingCard(final DDGSpaceBox box) {
		if (box == null)
			return;

		this.mBox = box;

		setDataCard(box);

		// A box that is both special and native ends with both headers hidden, because the native
		// branch runs second and hides head_speciale again.
		if (box.isSpecial()) {
			head_native.setVisibility(View.GONE);
			head_speciale.setVisibility(View.VISIBLE);
			isSpecial();
		}

		if (box.isNative()) {
			head_speciale.setVisibility(View.GONE);
			head_native.setVisibility(View.GONE);
			isNative();
		}

		// Only plain boxes hide nativeContent; special and native boxes show it again, since a
		// recycled holder may have hidden it.
		if (!box.isSpecial() && !box.isNative()) {
			head_native.setVisibility(View.GONE);
			head_speciale.setVisibility(View.GONE);
			nativeContent.setVisibility(View.GONE);
		} else {
			nativeContent.setVisibility(View.VISIBLE);
		}

		// The badge is reset first so a reused row shows no old badge. Real time wins over in
		// evidence when both are set, and with neither the badge stays INVISIBLE but keeps its
		// space.
		mBadge.setVisibility(View.INVISIBLE);

		if (box.isIsRealTime()) {
			mBadge.setText(R.string.badge_temporeale);
			mBadge.setVisibility(View.VISIBLE);
		} else if (box.isInEvidence()) {
			mBadge.setText(R.string.badge_inevidenza);
			mBadge.setVisibility(View.VISIBLE);
		}
	}

	private void setDataCard(final DDGSpaceBox box) {
		if (box == null) return;

		// The check ignores case, so "BL" also hides the read-later button.
		if (box.getSpaceType().equalsIgnoreCase("bl"))
			img_btn.setVisibility(View.GONE);

		// The brand logo and coloured line show only when the box has a brand id and the header's
		// brand id is empty.
		if (!TextUtils.isEmpty(box.getAppBrandId()) && TextUtils.isEmpty(box.getAppBrandIdFromHeader())) {
			setBrandedRTIImg(mRTILogo, box.getAppBrandLogo());

			setSectionAndLineColors(box, sezione, mRTILine);
			mRTILine.setVisibility(View.VISIBLE);
		} else {
			mRTILine.setVisibility(View.GONE);
			mRTILogo.setVisibility(View.GONE);
		}

		// This runs after the brand branch, so a card hides mRTILine even when the brand check has
		// just shown it.
		if (box.isCard()) {
			setTopLine(View.VISIBLE);
			mTopTitle.setText(box.getEyelet());
			sezione.setVisibility(View.GONE);
			mRTILine.setVisibility(View.GONE);
		} else {
			setTopLine(View.GONE);
			sezione.setText(box.getEyelet());
			sezione.setVisibility(View.VISIBLE);
		}

		setContent(content, box);

		setImg(img, Utils.getLandscapeImageURL(box));

		// A new listener is set on each bind so the tap acts on this box. It clears the highlight
		// flag before the read-later handling runs.
		img_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				box.setHighlighted(false);
				handleReadLaterClick(img_btn, box);
			}
		});

		setTypeIconArticle(box.getSpaceType(), img_content, false);

		// Italic is added on top of each view's current typeface rather than replacing it with a
		// fixed font.
		if (box.isPubbliredazionale()) {
			setMarginPubRed(apertura);
			content.setTypeface(content.getTypeface(), Typeface.ITALIC);
			sezione.setTypeface(sezione.getTypeface(), Typeface.ITALIC);
		}

		setReadLeaterOnView(box, img_btn);
	}

	/**
	 * The card title and its divider line always share one visibility.
	 */
	private void setTopLine(int visibility) {
		mTopTitle.setVisibility(visibility);
		this.line_card.setVisibility(visibility);
	}

	private void isSpecial() {
		speciale.setText(mBox.getSubCategory());
		// The section colour is looked up by the category in lower case.
		speciale_bk.setBackgroundColor(ColorManager.getSectionColor(App.getContext(), mBox.getCategory().toLowerCase()));
	}

	private void isNative() {
		if (mBox.isCard()) {
			// setBackgroundTintList exists only from API 21, so older devices keep the default
			// line colour.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				line_card.setBackgroundTintList(App.getContext().getResources().getColorStateList(R.color.card_native));
			mTopTitle.setText(mBox.getEyelet());
			mTopTitle.setTextColor(App.getContext().getResources().getColor(R.color.card_native));
			mTopTitle.setTypeface(mTopTitle.getTypeface(), Typeface.ITALIC);
		}
		sezione.setVisibility(View.GONE);
		// This replaces the content typeface with a light italic sans-serif, while the promotional
		// path keeps the current face.
		content.setTypeface(Typeface.create("sans-serif-light",Typeface.ITALIC));
	}

	/**
	 * mBox is null until a box has been bound, and in that case onClickWithBox receives null.
	 */
	@Override
	public void onClick(View v) {
		onClickWithBox(mBox);
	}
}
