/*
 * Adapter for a row of page-indicator dots whose count is fixed at construction. Each dot is
 * inflated from page_indicator and tinted with the same "not selected" colour. The dot at
 * selectedPosition is fully opaque and every other dot is about half transparent. Calling
 * setSelectedPosition moves the highlight by rebinding all dots.
 */
package it.obvara.tgcom.ui.adapter.slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.R;

public class PageIndicatorAdapter extends RecyclerView.Adapter<PageIndicatorAdapter.ViewHolder> {

    private static final String TAG = "PageIndicatorAdapter";

    private int itemCount = 0;
    private int selectedPosition = 0;


    public PageIndicatorAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.page_indicator;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every dot gets the same tint, so the selection is shown only through alpha.
        holder.icon.setColorFilter(ContextCompat.getColor(holder.icon.getContext(), R.color.indicator_not_selected));
        if(selectedPosition==position) {
            // ImageView.setAlpha(int) takes 0 to 255: 255 is opaque and 128 is roughly half
            // visible.
            holder.icon.setAlpha(255);

        } else {
            holder.icon.setAlpha(128);
        }
    }


     @Override
     public int getItemCount() {
         return itemCount;
     }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is needed so the previously selected dot is dimmed again. The position is
        // not range-checked, and a value outside 0 to itemCount-1 leaves every dot dimmed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public ViewHolder(View view) {

            super(view);

            icon = view.findViewById(R.id.indicator);
        }

    }
}
