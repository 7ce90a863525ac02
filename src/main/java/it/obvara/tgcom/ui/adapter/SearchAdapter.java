/*
 * Shows search results in a RecyclerView, where a null entry at the end of the list stands for a
 * loading row. The constructor attaches a scroll listener that asks the activity for the next page
 * once the user scrolls down to the last item. It then sets mLoading to false so that the request
 * fires only once. Only removeProgress sets mLoading back to true, so no further page can be
 * requested until that call. Each result row keeps its bound record, and a tap on the row routes
 * by its URL and type either to another installed app, to an in-app web view, or to an in-app deep
 * link.
 */
package it.obvara.tgcom.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.LinkedWebViewActivity;
import it.obvara.tgcom.activity.SearchActivity;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.SearchResultRecord;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SearchAdapter";

    /**
     * May hold null entries, which getItemViewType maps to the progress row; getItemCount counts
     * them as items too.
     */
    private List<SearchResultRecord> mResultRecordList = new ArrayList<>();

    private final int VIEW_SEARCH_RECORD = 1;
    private final int VIEW_PROGRESS = 0;

    /**
     * True while a next-page request may still be triggered; the scroll listener clears it and
     * removeProgress restores it.
     */
    private boolean mLoading = true;

    private SearchActivity mCurrentActivity;
    /**
     * Scroll metrics refreshed on every downward scroll and read only inside the listener.
     */
    int mPastVisiblesItems, mVisibleItemCount, mTotalItemCount;

    public SearchAdapter(final SearchActivity currentActivity, RecyclerView view, final LinearLayoutManager mLayoutManager) {
        mCurrentActivity = currentActivity;
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward movement is checked, so scrolling up or passes with dy equal to 0
                // never request a page.
                if (dy > 0) {
                    mVisibleItemCount = mLayoutManager.getChildCount();
                    mTotalItemCount = mLayoutManager.getItemCount();
                    mPastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // Both the re-arm flag and the remote pagination switch must allow loading
                    // before the end-of-list test runs.
                    if (mLoading && ConfigurationManager.getRTISearchPaginationEnabled()) {

                        // The test passes when the last visible position reaches the end: with 10
                        // items, 4 visible and the first visible at 6, 4 + 6 = 10 >= 10 triggers
                        // the request.
                        if ((mVisibleItemCount + mPastVisiblesItems) >= mTotalItemCount) {
                            mLoading = false;
                            Log.v(TAG, "Last Item Wow !");
                            currentActivity.performNextPageSearch();
                        }

                    }
                }
            }
        });
    }

    /**
     * Keeps the caller's list reference without notifying, so later add, clear and remove calls
     * change that same list and the caller must refresh the view itself.
     */
    public void setResultRecordList(List<SearchResultRecord> pResultRecordList) {
        this.mResultRecordList = pResultRecordList;
    }

    public void removeAll() {
        mResultRecordList.clear();
        notifyDataSetChanged();
    }

    /**
     * The spinner row is appended only when results already exist, so an empty list never shows it
     * alone; the null lands at index size - 1.
     */
    public void addProgress() {
        if (mResultRecordList.size() > 0) {
            mResultRecordList.add(null);
            notifyItemInserted(mResultRecordList.size() - 1);
        }
    }

    /**
     * Removes the last element only if it is the null progress row; after removal the old last
     * index equals the new size, e.g. size 11 with null at 10 becomes size 10 and notifies
     * position 10.
     */
    public void removeProgress() {
        if ((mResultRecordList.size() > 0) && (mResultRecordList.get(mResultRecordList.size() - 1) == null)) {
            mResultRecordList.remove(mResultRecordList.size() - 1);
            notifyItemRemoved(mResultRecordList.size());
        }
        // Re-arms pagination even when no progress row was present.
        mLoading = true;
    }

    /**
     * Appends records one by one, notifying each new position so existing rows are not rebound.
     */
    public void addResultRecordList(List<SearchResultRecord> pResultRecordList) {
        for (int i = 0; i < pResultRecordList.size(); i++) {
            mResultRecordList.add(pResultRecordList.get(i));
            notifyItemInserted(mResultRecordList.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int mPosition) {
        // A null entry selects the progress layout; any record selects the result row.
        return mResultRecordList.get(mPosition) != null ? VIEW_SEARCH_RECORD : VIEW_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_SEARCH_RECORD) {
            View view =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_search, viewGroup, false);
            holder = new SearchRecordViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_search_progress, viewGroup, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The branch follows the holder class that onCreateViewHolder built for this position's
        // view type.
        if (viewHolder instanceof SearchRecordViewHolder) {
            //ritorna l'elemento in base alla position rispetto a mResultRecordList
            SearchResultRecord searchResultRecord = mResultRecordList.get(position);

            SearchRecordViewHolder searchRecordViewHolder = (SearchRecordViewHolder) viewHolder;

            //Set recordCategory/EYELET ecc ecc
            if ((searchResultRecord != null) && !TextUtils.isEmpty(searchResultRecord.getEyelet())) {
                searchRecordViewHolder.recordCategory.setVisibility(View.VISIBLE);
                searchRecordViewHolder.recordCategory.setText(searchResultRecord.getEyelet());

            } else {
                searchRecordViewHolder.recordCategory.setVisibility(View.GONE);
            }

            searchRecordViewHolder.recordTitle.setVisibility(View.GONE);

            searchRecordViewHolder.recordCategory.setTypeface(FontManager.getRubikMediumFontFace());

            //Setto il risultato della ricerca usato al click
            searchRecordViewHolder.setRecordResult(searchResultRecord);

            // Stays empty when the creation date is null or does not match the ISO-like pattern,
            // which overwrites any date left from a recycled row.
            String publishedText = "";
            String creationDate = searchResultRecord.getCreationDate();
            // The output uses Italian month names because of Locale.ITALY.
            SimpleDateFormat mEndFormatDate = new SimpleDateFormat("dd MMMM yyyy", Locale.ITALY);
            SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ITALY);
            try {
                Date date = mDateFormat.parse(creationDate);
                publishedText = "Pubblicato il " + mEndFormatDate.format(date);
            } catch (ParseException | NullPointerException e) {
                //dont do anything
            }

            searchRecordViewHolder.recordPublishDate.setText(publishedText);
            searchRecordViewHolder.recordPublishDate.setTypeface(FontManager.getRubikRegularFontFace());

            //Hide the type of result image
            searchRecordViewHolder.recordImageType.setVisibility(View.GONE);

        } else {
            // Any other holder is the progress row, whose bar spins with no fixed value.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            progressViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return mResultRecordList.size();
    }


    /**
     * Holds the views of one result row; its click listener is set once at creation and reads the
     * record stored by setRecordResult at the moment of the tap.
     */
    class SearchRecordViewHolder extends RecyclerView.ViewHolder {
        public TextView recordCategory;
        public TextView recordTitle;
        public TextView recordPublishDate;
        public ImageView recordImageType;
        private SearchResultRecord resultRecord;

        public SearchRecordViewHolder(View itemView) {
            super(itemView);
            recordCategory = itemView.findViewById(R.id.sezione_notizia_small);
            recordTitle = itemView.findViewById(R.id.content_notizia_small);
            recordPublishDate = itemView.findViewById(R.id.pubblicazione);
            recordImageType = itemView.findViewById(R.id.img_ricerca);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens on tap unless the record has a non-empty web URL.
                    if ((resultRecord != null) && (resultRecord.getWebURL() != null) && (resultRecord.getWebURL().length() > 0)) {
                        // A non-null map marks the URL as belonging to another app; its
                        // "app_package" entry decides whether that app is opened through the
                        // applinks library or the URL is shown in LinkedWebViewActivity.
                        Map<String, String> bypassDataMap = Utils.isBypassableHost(resultRecord.getWebURL());
                        if (bypassDataMap != null) {
                            if (Utils.appInstalledOrNot(bypassDataMap.get("app_package"))) {
                                //navigate to app showing RTI applinks hosted screen
                                RTIApplinks.navigateTo(resultRecord.getWebURL());
                            } else {
                                //add extras for linkedWebview usage
                                Intent intent = new Intent(itemView.getContext(), LinkedWebViewActivity.class);
                                intent.putExtra("url", resultRecord.getWebURL());

                                //call linked webview activity
                                itemView.getContext().startActivity(intent);
                            }
                        } else {
                            // For other URLs the record type picks an in-app deep link built from
                            // the GUID and web URL; a type other than these four does nothing.
                            if ("art".equals(resultRecord.getType())) {
                                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/articolo?idArticolo=" + resultRecord.getGUID() + "&url=" + resultRecord.getWebURL());
                            } else if ("fg".equals(resultRecord.getType())) {
                                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/fotogallery?idFotogallery=" + resultRecord.getGUID() + "&url=" + resultRecord.getWebURL());
                            } else if ("ig".equals(resultRecord.getType())) {
                                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/infografica?idInfografica=" + resultRecord.getGUID() + "&url=" + resultRecord.getWebURL());
                            } else if ("vid".equals(resultRecord.getType())) {
                                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/video?idVideo=" + resultRecord.getGUID() + "&url=" + resultRecord.getWebURL());
                            }
                        }
                    }
                }
            });
        }

        public void setRecordResult(SearchResultRecord currentSearchResult) {
            resultRecord = currentSearchResult;
        }

    }

    /**
     * Holder for the trailing loading row used while the next page is requested.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }


    private String extractId(String pId) {
        return "" + Integer.parseInt(pId.substring(21, pId.length()));
    }

}
