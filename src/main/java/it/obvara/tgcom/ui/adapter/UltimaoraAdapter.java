/*
 * Lists the latest-news items as rows with a header date, a time, a title and a body that can be
 * expanded. The adapter only passes each item to its holder's bindingCard, which resets the row to
 * collapsed because holders are recycled. bindingCard sets new listeners on every bind so that
 * they capture the current item. A tap on the row opens the article deep link for the item id, and
 * the expand button toggles the body and logs analytics when it opens. The share button passes the
 * item's share URL to the share helper.
 */
package it.obvara.tgcom.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.AnalyticsManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;
import it.elnelia.model.ddg.DDGLatestItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UltimaoraAdapter extends RecyclerView.Adapter<UltimaoraAdapter.UltimaoraViewHolder> {

    private static final String TAG = "UltimaoraAdapter";
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<DDGLatestItem> mList;

    public UltimaoraAdapter(List<DDGLatestItem> mList) {
        this.mList = mList;
    }

    @NotNull
    @Override
    public UltimaoraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ultimaora, parent, false);
        return new UltimaoraViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UltimaoraViewHolder holder, final int position) {
        DDGLatestItem item = mList.get(position);
        holder.bindingCard(item);
    }

    @Override
    public int getItemCount() {
        return mList == null? 0 :mList.size();
    }

    public static class UltimaoraViewHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "UltimaoraViewHolder";
        private TextView date;
        private TextView title;
        private TextView content;
        private TextView ora;
        private ImageView share;
        private ImageView expaded;
        private RelativeLayout container;
        private RelativeLayout time;
        private RelativeLayout mMainContainer;
        /**
         * Expansion state belongs to the holder, not the item, so it is reset on every bind and
         * lost when a row scrolls out and back.
         */
        private boolean isExpanded = false;

        UltimaoraViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time_space);
            mMainContainer = itemView.findViewById(R.id.main_container);
            container = itemView.findViewById(R.id.content_container);
            date = itemView.findViewById(R.id.date_text);
            title = itemView.findViewById(R.id.title_ultimaora);
            content = itemView.findViewById(R.id.content_text);
            ora = itemView.findViewById(R.id.space_text);
            expaded = itemView.findViewById(R.id.space_btn);
            share = itemView.findViewById(R.id.condividi);

            // The fonts are set once per holder because they never depend on the bound item.
            ora.setTypeface(FontManager.getRubikMediumFontFace());
            date.setTypeface(FontManager.getRubikMediumFontFace());
        }

        public void bindingCard(DDGLatestItem item) {

            // From API 21 the drawable is loaded with the app theme; older versions use the
            // single-argument overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                expaded.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.ic_espandi_space, App.getContext().getTheme()));
            } else {
                expaded.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.ic_espandi_space));
            }
            // Starts each bind collapsed so a recycled row that was expanded for another item does
            // not stay open.
            container.setVisibility(View.GONE);
            isExpanded = false;

            // The date text is set in both cases; the flag only decides whether the time-space
            // header is shown.
            if (item.isDataVisible()) {
                time.setVisibility(View.VISIBLE);
                date.setText(item.getData());
            } else {
                time.setVisibility(View.GONE);
                date.setText(item.getData());
            }

            ora.setText(item.getTime());
            title.setText(item.getTitle());
            content.setText(item.getText());

            mMainContainer.setOnClickListener(v -> {
                // An empty id logs an error instead of navigating; a NullPointerException raised
                // while building or following the link shows a generic error toast.
                if (!item.getId().isEmpty()) {
                    try {
                        // For id 123 this builds the articolo deep link ending in
                        // "?idArticolo=123".
                        RTIApplinks.navigateTo(String.format("%s?%s=%s", "tgcom24://app.tgcom24.it/articolo", "idArticolo", item.getId()));
                    } catch (NullPointerException ex) {
                        Toast.makeText(container.getContext(), "Si è verificato un errore imprevisto", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, "Error on handling navigation. Item have a null id");
                }
            });

            // Each tap flips the icon, the body visibility and isExpanded together, so all three
            // stay in step.
            expaded.setOnClickListener(v -> {
                if (!isExpanded) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        expaded.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.ic_chiudi_space, App.getContext().getTheme()));
                    } else {
                        expaded.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.ic_chiudi_space));
                    }
                    container.setVisibility(View.VISIBLE);
                    isExpanded = true;
                    // Analytics is logged only when the body is opened, not when it is closed.
                    AnalyticsManager.INSTANCE.doScreenLatestOpenDetail(item.getTitle(), item.getId(), item.getShareURL());
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        expaded.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.ic_espandi_space, App.getContext().getTheme()));
                    } else {
                        expaded.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.ic_espandi_space));
                    }
                    container.setVisibility(View.GONE);
                    isExpanded = false;
                }
            });

            // Shares through the application context rather than the row's view context.
            share.setOnClickListener(v -> Utils.shareContent(item.getShareURL(), App.getContext()));
        }
    }
}
