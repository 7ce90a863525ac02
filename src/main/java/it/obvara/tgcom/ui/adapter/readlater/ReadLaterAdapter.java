/*
 * Lists saved read-later events as cards in a RecyclerView and supports drag-to-reorder and
 * swipe-to-dismiss through the ItemHelperAdapter callbacks. The adapter works on the list it is
 * handed, so moves and removals change the caller's list. One slot keeps the last dismissed event
 * so restoreRemovedItem can put it back, and the DragListener is told of each dismissal. Tapping a
 * card opens the content according to its type, either by deep link or in the web view activity,
 * and marks it read in ReadLaterManager.
 */
package it.obvara.tgcom.ui.adapter.readlater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.WebViewActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.manager.ReadLaterManager;
import it.obvara.tgcom.ui.adapter.readlater.swipe.DragListener;
import it.obvara.tgcom.ui.adapter.readlater.swipe.ItemHelperAdapter;
import it.obvara.tgcom.ui.adapter.readlater.swipe.ItemHelperViewHolder;
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

import java.util.Collections;
import java.util.List;

public class ReadLaterAdapter extends RecyclerView.Adapter<ReadLaterAdapter.ViewHolder> implements ItemHelperAdapter {

    private static final String TAG = "ReadLaterAdapter";

    private static final String INFOGRAFICA = "infografica";
    private static final String VIDEO = "video";
    private static final String ARTICLE = "article";
    private static final String ARTICOLO = "articolo";
    private static final String FOTO = "fotogallery";
    private static final String CLIP = "clip";
    private static final String PHOTOGALLERY = "photogallery";

    /**
     * The caller's own list, assigned without copying; every swap, removal or insert here is
     * visible to the caller.
     */
    private List<ReadLaterEvent> mList;
    private DragListener mListener;

    /**
     * Only the most recent dismissal is kept; a second dismiss before a restore overwrites it.
     */
    private ReadLaterEvent lastRemovedItem;
    private int lastRemovedPosition;

    public ReadLaterAdapter(Context context, List<ReadLaterEvent> list, DragListener listener) {
        mListener = listener;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.box_readlater, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindingCard(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps the two entries, which matches a move when the positions are adjacent; for example,
     * A,B,C with onItemMove(0,1) becomes B,A,C. Returning true reports the move as done.
     */
    @Override
    public boolean  onItemMove(int fromPos, int toPos) {
        Collections.swap(mList, fromPos, toPos);
        notifyItemMoved(fromPos, toPos);
        return true;
    }

    /**
     * Saves the event before removing it, then tells the RecyclerView and finally the listener;
     * the listener gets the position and event it needs to call restoreRemovedItem. Example:
     * dismissing position 2 of A,B,C,D leaves A,B,D and saves C.
     */
    @Override
    public void onItemDismiss(int position) {
        lastRemovedItem = mList.get(position);
        lastRemovedPosition = position;
        mList.remove(position);
        notifyItemRemoved(position);
        mListener.onStartDrag(position, lastRemovedItem);
    }

    /**
     * Reinserts the last dismissed event at the given position, which must lie within 0..size;
     * after the example above, restoreRemovedItem(2) gives A,B,C,D again.
     */
    public void restoreRemovedItem(int position){
        mList.add(position, lastRemovedItem);
        notifyItemInserted(position);
    }

    /**
     * Holder for one read-later card; it also receives drag callbacks, greying the card while it
     * is held and clearing the colour afterwards.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements ItemHelperViewHolder, View.OnClickListener {

        private static final String TAG = "ViewHolder";

        private TextView sezione;
        private TextView content;
        private ImageView foto;
        private RelativeLayout main;

        /**
         * Event from the last bindingCard; onClick reads it and guards against it being null.
         */
        private ReadLaterEvent mBox;

        public ViewHolder(View view) {
            super(view);

            sezione = (TextView) view.findViewById(R.id.sezione_readlater);
            content = (TextView) view.findViewById(R.id.content_readlater);
            foto = (ImageView) view.findViewById(R.id.img_readlater);
            main = (RelativeLayout) view.findViewById(R.id.box_readlater);
            view.setOnClickListener(this);
        }

        /**
         * Category text, font and section colour are applied only when a category exists, since
         * the colour lookup lowercases it.
         */
        public void bindingCard(ReadLaterEvent box) {
            mBox = box;
            if(mBox.getCategory() != null) {
                sezione.setText(box.getCategory());
                sezione.setTypeface(FontManager.getRubikMediumFontFace());
                sezione.setTextColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
            }

            content.setText(box.getTitle());

            setImg(foto, box.getImage());

            // onRead runs only for events already marked as read.
            if (mBox.isReaded()) {
                onRead();
            }
        }

        /**
         * On a failed load, or when Picasso rejects the URL by throwing IllegalArgumentException,
         * the placeholder is shown, stretched to fill the view.
         */
        private void setImg(final ImageView img, String url) {
            try {
                Picasso.with(App.getContext()).load(url).into(img, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        Log.e(TAG, "errore nel caricamento dell'immagine");
                        img.setImageResource(R.drawable.placeholder);
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                });
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Picasso error");
                img.setImageResource(R.drawable.placeholder);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        /**
         * Called when a drag or swipe starts on this card; the cast requires the card layout's
         * root view to be a CardView.
         */
        @Override
        public void onItemSelected() {
            ((CardView)itemView).setCardBackgroundColor(Color.LTGRAY);
        }

        /**
         * Colour 0 is fully transparent, which removes the grey set in onItemSelected.
         */
        @Override
        public void onItemClear() {
            ((CardView)itemView).setCardBackgroundColor(0);
        }

        /**
         * Each known type opens its content and then marks the event read in ReadLaterManager; an
         * unknown type only logs, so that event stays unread.
         */
        @Override
        public void onClick(View v) {

            if (mBox == null) {
                Log.e(TAG, "box is missing");
                return;
            }

            if(mBox.getId() == null || mBox.getId().isEmpty()){
                Log.e(TAG, "contentID is missing");
                return;
            }

            // A String switch compares with equals, so the type must match a constant exactly,
            // case included; a null type throws before any case is tried.
            switch (mBox.getType()) {
                case INFOGRAFICA:

                    String deepLinkToInfografica = "tgcom24://app.tgcom24.it/infografica?idInfografica=" + mBox.getId();
                    RTIApplinks.navigateTo(deepLinkToInfografica);
                    ReadLaterManager.getInstance().setContentReaded(mBox);
                    onRead();
                    break;

                // Video and clip open the same screen; the link carries both the id and getDdgUrl.
                case VIDEO:
                case CLIP:
                    String deepLinkToVideo = "tgcom24://app.tgcom24.it/video?idVideo=" + mBox.getId() + "&url=" + mBox.getDdgUrl();
                    RTIApplinks.navigateTo(deepLinkToVideo);

                    ReadLaterManager.getInstance().setContentReaded(mBox);
                    onRead();
                    break;

                case FOTO:
                case PHOTOGALLERY:
                    String deepLinkToFotogallery = "tgcom24://app.tgcom24.it/fotogallery?idFotogallery=" + mBox.getId() + "&url=" + mBox.getDdgUrl() ;
                    RTIApplinks.navigateTo(deepLinkToFotogallery);
                    ReadLaterManager.getInstance().setContentReaded(mBox);
                    onRead();
                    break;

                // Articles open in WebViewActivity by id rather than through a deep link;
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context, not an activity.
                case ARTICLE:
                case ARTICOLO:
                    Intent intent = new Intent(App.getContext(), WebViewActivity.class);
                    intent.putExtra("idArticolo", mBox.getId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(intent);

                    ReadLaterManager.getInstance().setContentReaded(mBox);
                    onRead();
                    break;

                default:
                    Log.e(TAG, "space type not valid: " + mBox.getType());
                    break;
            }
        }

        private void onRead() {
        }
    }
}
