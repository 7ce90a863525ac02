/*
 * Binds a quote card: the quote body goes into one text view, the author into another, and a tap
 * anywhere on the card opens the box's link when one exists. The constructor looks up the views
 * once, and bindingCard then runs for each box the recycled view shows, so whatever a bind does
 * not overwrite stays from the previous box.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class CitazioneViewHolder extends BaseViewHolder {
    private static final String TAG = CitazioneViewHolder.class.getSimpleName();
    private TextView text;
    private TextView author;
    private View mCurrentView = null;

    public CitazioneViewHolder(View itemView) {
        super(itemView);
        mCurrentView = itemView;
        author = (TextView) itemView.findViewById(R.id.autore);
        text = (TextView) itemView.findViewById(R.id.text_citazione);
        text.setTypeface(FontManager.getPlayFairRegular());

    }

    @Override
    public void bindingCard(DDGSpaceBox box) {
        text.setTypeface(FontManager.getPlayFairRegular());
        Log.d(TAG, "bindingCard() " + box.getDdgContentID() + " " + box.getDdgContentText());
        // Picks the first non-empty value of content text, plain text and title; when all three
        // are null or empty, the view keeps the text from the previous box bound to it.
        if (box.getDdgContentText() != null && box.getDdgContentText().length() > 0) {
            text.setText(box.getDdgContentText());
        } else if (box.getText() != null && box.getText().length() > 0) {
            text.setText(box.getText());
        } else if (box.getTitle() != null && box.getTitle().length() > 0) {
            text.setText(box.getTitle());
        }
        // Author text and font are set only when present; a missing author clears the previous
        // text.
        if (box.getAuthor() != null && !box.getAuthor().isEmpty()) {
            author.setText(box.getAuthor());
            author.setTypeface(
                    FontManager.getRubikRegularFontFace());
        } else {
            author.setText("");
        }

        final String citWebURL = box.getLinkLiberoURL();
        // The listener is attached only when a link exists; with no link, a listener set earlier
        // on this view is removed.
        if (citWebURL != null && citWebURL.length() > 0) {
            // citWebURL is final so the anonymous listener can capture it; each bind replaces the
            // listener.
            mCurrentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RTIApplinks.navigateTo(citWebURL);
                }
            });
        } else {
            mCurrentView.setOnClickListener(null);
        }

    }
}
