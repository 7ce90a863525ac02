/*
 * Holds a smaller blog card with category, text, read-later icon and image but no title.
 * bindigCard fills the views from a box and leaves the icon's current look as it is. A tap sets
 * the box to not highlighted, so handleReadLaterClick tints the icon by the box's category.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.util.Utils;

public class BlogOpinioneViewHolder extends BaseViewHolder implements View.OnClickListener {

    private static final String TAG = "BlogGenericoViewHolder";
    private TextView content;
    private TextView sezione;
    private ImageView readLater;
    private FloatingActionButton fab;

    private DDGSpaceBox mBox;

    public BlogOpinioneViewHolder(View itemView) {
        super(itemView);
        sezione = (TextView) itemView.findViewById(R.id.sezione_blog_small);
        content = (TextView) itemView.findViewById(R.id.content_blog_small);
        readLater = (ImageView) itemView.findViewById(R.id.btn_blog_small);
        fab = (FloatingActionButton) itemView.findViewById(R.id.image_blog_small);
    }

    public void bindigCard(DDGSpaceBox box) {

        this.mBox = box;

        sezione.setText(box.getCategory());
        sezione.setTextColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));

        content.setTypeface(FontManager.getLoraItalicFontFace());
        content.setText(box.getText());

        readLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                box.setHighlighted(false);
                // Passes mBox, which the latest bindigCard call set to the same box captured here,
                // since each bind also replaces this listener.
                handleReadLaterClick(readLater, mBox);
            }
        });

        setImg(fab, Utils.getLandscapeImageURL(box));

    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "mi hai cliccato");
    }

}
