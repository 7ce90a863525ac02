/*
 * RecyclerView adapter for a horizontal slider of DDGSpaceBox cards. The constructor records each
 * box's space type in mType. getItemViewType returns the position itself, so onCreateViewHolder
 * uses viewType as an index into mType to pick the layout and holder. As a result every position
 * is its own view type, and holders are never shared between positions. Cards are sized to the
 * screen width minus a density-based margin. Each card attached to the window reports its adapter
 * position to the optional SliderListener.
 */
package it.obvara.tgcom.ui.adapter.slider;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.ui.adapter.RecyclerAdapterSection;
import it.obvara.tgcom.ui.adapter.holder.BaseViewHolder;
import it.obvara.tgcom.ui.adapter.holder.InfograficaViewHolder;
import it.obvara.tgcom.ui.adapter.holder.MissingHolder;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<BaseViewHolder> implements DDGTags {

    private static final String TAG = "SliderAdapter";
    /**
     * Parallel to mList and built only in the constructor, so later changes to the list are not
     * reflected here.
     */
    private List<String> mType = new ArrayList<>();
    private List<DDGSpaceBox> mList;
    private SliderListener mListener;

    private int toIndicatorPosition = 0;

    public SliderAdapter(List<DDGSpaceBox> list) {
        mList = list;
        mType.clear();
        for (DDGSpaceBox box: list) {
            // A null type is stored as "" so the switch statements below fall into their default
            // branch instead of throwing.
            mType.add(box.getSpaceType() == null ? "" : box.getSpaceType());
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v = null;
        RecyclerView.LayoutParams params = null;

        // viewType equals the adapter position (see getItemViewType), so it indexes straight into
        // mType.
        switch (mType.get(viewType)) {
            case "i":
                v = inflater.inflate(R.layout.box_infografica, parent, false);
                // The width comes from the screen size minus a margin, and the height fills the
                // slider.
                params = new RecyclerView.LayoutParams(getDinamicWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                v.setLayoutParams(params);
                return new InfograficaViewHolder(v);
            case "v":
            case "f":
                v = inflater.inflate(R.layout.box_multimedia_medio, parent, false);
                params = new RecyclerView.LayoutParams(getDinamicWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                v.setLayoutParams(params);
                return new SliderMultimediaViewHolder(v);
            case "r":
            case "a":
            case "bl":
            case "av":
            case "af":
                v = inflater.inflate(R.layout.box_articolo_slider, parent, false);
                params = new RecyclerView.LayoutParams(getDinamicWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                v.setLayoutParams(params);
                return new SliderArticleViewHolder(v);
            default:
                // Unknown types get a placeholder layout without the slider width parameters.
                View view = inflater.inflate(R.layout.missing_layout, parent, false);
                Log.e(TAG, "onCreateViewHolder() **** MISSING LAYOUT ****");
                return new MissingHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecyclerAdapterSection.clearCount++;

        DDGSpaceBox spaceBox = mList.get(position);

        // The cases must match those in onCreateViewHolder; otherwise the cast to the holder class
        // throws ClassCastException.
        switch (mType.get(position)) {
            case "i":
                InfograficaViewHolder infograficaViewHolder = (InfograficaViewHolder) holder;
                infograficaViewHolder.bindingCard(spaceBox);
                break;
            case "v":
            case "f":
                SliderMultimediaViewHolder multimediaViewHolder = (SliderMultimediaViewHolder) holder;
                multimediaViewHolder.bindingCard(spaceBox);
                break;
            case "r":
            case "a":
            case "bl":
            case "av":
            case "af":
                SliderArticleViewHolder articleViewHolder = (SliderArticleViewHolder) holder;
                articleViewHolder.binding(spaceBox);
                break;
            // An unknown type is bound to a MissingHolder, which gets no data.
            default:
                Log.e(TAG, "**** MISSING LAYOUT ****");
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mListener != null) {
            // The position may be RecyclerView.NO_POSITION (-1) if an adapter update is pending
            // when the view attaches.
            mListener.onPositionChanged(holder.getAdapterPosition());
        }
    }




    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private int getDinamicWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        MainActivity.Companion.getInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Density is truncated to an int. With a 1080 px width and density 2.75, the 2 used gives
        // 1080 - 2*20 = 1040 px. A density below 1 gives 0, so no margin is removed.
        int density = (int) metrics.density;
        return metrics.widthPixels - density * 20;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position keeps view types aligned with the mType index lookup in
        // onCreateViewHolder.
        return mType == null ? 0 : position;
    }


    /**
     * Only one listener is held: a new one replaces the old, and null stops the position
     * callbacks.
     */
    public void setOnPositionChanged(SliderListener listener) {

        mListener = listener;

    }
}
