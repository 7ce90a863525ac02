/*
 * Holds a blog card with title, category, text, read-later icon and image; the views are found
 * once and bindigCard fills them from a box. The icon starts white at 70% opacity without checking
 * ReadLaterManager. A tap sets the box to highlighted before calling handleReadLaterClick, so the
 * icon keeps the highlighted style rather than a category tint. The image is loaded from the box's
 * landscape URL through setImg, which falls back to a placeholder.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.graphics.Color;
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

public class BlogGenericoViewHolder extends BaseViewHolder implements View.OnClickListener {

    private static final String TAG = "BlogGenericoViewHolder";
    private TextView title;
    private TextView content;
    private TextView sezione;
    private ImageView readLater;
    private FloatingActionButton fab;

    private DDGSpaceBox mBox;

    public BlogGenericoViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title_blog_medio);
        sezione = (TextView) itemView.findViewById(R.id.sezione_blog_mid);
        content = (TextView) itemView.findViewById(R.id.content_blog_mid);
        readLater = (ImageView) itemView.findViewById(R.id.btn_blog_readlater);
        fab = (FloatingActionButton) itemView.findViewById(R.id.image_blog_mid);

    }

    public void bindigCard(DDGSpaceBox box) {

        this.mBox = box;

        readLater.setColorFilter(Color.WHITE);
        readLater.setAlpha(0.7f);


        sezione.setText(box.getCategory());
        sezione.setTextColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));


        content.setTypeface(FontManager.getLoraItalicFontFace());
        content.setText(box.getText());
        title.setText(box.getTitle());

        readLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Changes the box itself, so other code reading getHighlighted on this box
                // afterwards sees true.
                box.setHighlighted(true);
                handleReadLaterClick(readLater, box);
            }
        });

        setImg(fab, Utils.getLandscapeImageURL(box));

    }


    @Override
    public void onClick(View view) {
        Log.d(TAG, "mi hai cliccato");
    }

}
