/*
 * Shows one news section as a swipe-to-refresh list. It asks HomeService for the section's
 * content, flattens the returned spaces into a mixed list of headers, boxes, an optional podcast
 * slot and ad boxes, and hands that list plus a parallel list of type strings to
 * RecyclerAdapterSection. The first load, pull-to-refresh and a tap on the new-content banner each
 * rebuild the adapter and typeList through makeHomeStructure and rebind the shared divider
 * decoration. A static map keeps, per section id, the hashing url of the last load, so
 * fromForeground offers the banner only when a fresh fetch differs. A local broadcast on "newdata"
 * just redraws the current adapter.
 */
package it.obvara.tgcom.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;
import it.obvara.tgcom.service.home.HomeService;
import it.obvara.tgcom.service.home.HomeServiceListener;
import it.obvara.tgcom.ui.adapter.DeviderItemDecoration;
import it.obvara.tgcom.ui.adapter.PrefetchLayoutManager;
import it.obvara.tgcom.ui.adapter.RecyclerAdapterSection;
import it.obvara.tgcom.ui.model.AdvSpaceBox;
import it.obvara.tgcom.ui.model.AppSectionItem;
import it.obvara.tgcom.ui.model.LegacyExtension;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceItem;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.LoadProgress;
import it.obvara.tgcom.util.Utils;
import it.elnelia.model.ddg.DDGContentBuilder;
import it.elnelia.model.ddg.DDGSpace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * Serves as its own HomeServiceListener for the first load and pull-to-refresh, and as listener of
 * the bounce animation on the new-content banner.
 */
public class HomeFragment extends Fragment implements HomeServiceListener, Animation.AnimationListener, DDGTags {


    private static final String TAG = "HomeFragment";
    /**
     * Set in onCreateView, true only for section id "id.homepage" (case ignored);
     * makeHomeStructure reads it to decide on the podcast slot.
     */
    private boolean isPodcast = false;
    private RecyclerAdapterSection myAdapter;
    private RecyclerView mRecycler;
    private SwipeRefreshLayout mRefresh;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    public static final String SECTION_ITEM_BUNDLE_KEY = "section";
    private ImageView empty;
    public static final int DEVIDER = 10;
    /**
     * One type string per entry of the adapter list, at the same index; every insertion into the
     * list in makeHomeStructure is mirrored here so the two stay aligned. Created in onCreateView
     * before the first fetch starts.
     */
    private ArrayList<String> typeList;
    private LoadProgress mProgressBar;
    /**
     * Built in onCreateView while myAdapter may still be null, then pointed at each new adapter
     * through setAdapterToDecor.
     */
    private DeviderItemDecoration mDividerItemDecoration;


    /**
     * Local broadcast action that the newData receiver listens for.
     */
    public static final String FILTER = "newdata";
    private LinearLayout newContent;
    private TextView newContentText;
    private Animation anim;
    private RelativeLayout anchorLayout;
    /**
     * Static, so it outlives fragment instances: maps section id to the hashing url recorded at
     * the last load, compared against in fromForeground.
     */
    private static HashMap<String, String> lastContent = new HashMap<>();

    /**
     * Only redraws the existing adapter and does not fetch; a no-op until the first adapter
     * exists. Registered in onCreateView, unregistered in onDetach.
     */
    private BroadcastReceiver newData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "new Data received");
            if(myAdapter != null){
                myAdapter.notifyDataSetChanged();
            }
        }
    };



    /**
     * Stores the section under "section", the same key as SECTION_ITEM_BUNDLE_KEY, which
     * onCreateView and the refresh listener read back; item must not be null because its id is
     * logged.
     */
    public static HomeFragment newInstance(AppSectionItem item) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("section", item);
        fragment.setArguments(args);
        Log.d(TAG, "HomeFragment.newInstance() "+item.getId());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String idSection;

        // Falls back to the activity's active section when the bundle holds no section.
        AppSectionItem aSec = getArguments().getParcelable(SECTION_ITEM_BUNDLE_KEY);
        if(aSec == null) {
            aSec = getCurrentSectionItem();
        }
        idSection = aSec.getId();
       //Controllo se sono in homepage per visualizzare il box podcast
        if (idSection != null && idSection.equalsIgnoreCase("id.homepage")){
            isPodcast = true;
        }else isPodcast = false;


        View v = inflater.inflate(R.layout.fragment_home, container, false);
        empty = v.findViewById(R.id.emptydata);
        anchorLayout = v.findViewById(R.id.home_progress);
        mRecycler = v.findViewById(R.id.recyclerHome);
        // Hidden until onDataReady makes it visible; onDataError leaves it as it is.
        mRecycler.setVisibility(View.GONE);
        mRefresh = v.findViewById(R.id.swipeRefreshLayout);
        // Each pull hides the new-content banner, re-reads the section, calls invalidateCache and
        // starts a new fetch whose result comes back through onDataReady or onDataError on this
        // fragment.
        mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Acts only while the spinner is showing.
                if(mRefresh.isRefreshing()){
                    if(newContent != null && newContent.isShown()){
                        newContent.setVisibility(View.GONE);
                    }
                    AppSectionItem aSec = getArguments().getParcelable(SECTION_ITEM_BUNDLE_KEY);
                    if(aSec == null) {
                        aSec = getCurrentSectionItem();
                    }
                    String idSection = aSec.getId();
                    Log.d(TAG, "onCreateView() refresh "+idSection);
                    HomeService hs = new HomeService(HomeFragment.this);
                    hs.invalidateCache();
                    hs.execute(aSec.getIndex(), idSection);
                }
            }
        };
        mRefresh.setOnRefreshListener(mRefreshListener);

        PrefetchLayoutManager manager;
        // From Lollipop on, the prefetch count is one third of Utils.getExtraPrefetch with integer
        // division, so 7 gives 2; older versions use 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
           manager = new PrefetchLayoutManager(getContext(), Utils.getExtraPrefetch(MainActivity.Companion.getInstance()) / 3);
        }else{
            manager = new PrefetchLayoutManager(getContext(),1);
        }
        manager.setInitialPrefetchItemCount(2);

        mRecycler.setLayoutManager(manager);

        mDividerItemDecoration = new DeviderItemDecoration(DEVIDER, myAdapter, false);
        mRecycler.addItemDecoration(mDividerItemDecoration);
        typeList = new ArrayList<>();

        // Starts the first fetch with the section's index and id. setRefreshing(true) does not
        // call the refresh listener, so showing the spinner here starts no second fetch.
        HomeService hs = new HomeService(HomeFragment.this);
        hs.execute(aSec.getIndex(), idSection);
        mRefresh.setRefreshing(true);
        mRefresh.setEnabled(true);

        // Pull-to-refresh is enabled only while item 0 is fully visible, so a downward swipe in
        // mid-list scrolls instead of refreshing.
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView mRecycler, int dx, int dy) {
                boolean enable = ((LinearLayoutManager) mRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                mRefresh.setEnabled(enable);
            }
        });
        if(getCurrentSectionItem() != null){
            Log.d(TAG,"onCreateView() "+idSection + " active tab "+getCurrentSectionItem().getId());
        }else {
            Log.d(TAG,"onCreateView() "+idSection);
        }
        // Registered on every view creation; removed in onDetach.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(newData, new IntentFilter(FILTER));
        return v;
    }



    /**
     * Reads the active section from the MainActivity singleton; may return null, which
     * onCreateView and fromForeground test for.
     */
    private static AppSectionItem getCurrentSectionItem(){
        return MainActivity.Companion.getInstance().getActiveSectionItem();
    }



    /**
     * Records the section's hashing url in lastContent before the null check, so even a null
     * result counts as the last seen content; on null data the previous adapter stays. Otherwise
     * it flattens the spaces, installs a new adapter with typeList and rebinds the divider to it.
     */
    @Override
    public void onDataReady(List<DDGSpace> data, String SectionID) {
        if(empty.getVisibility() == View.VISIBLE){
            empty.setVisibility(View.GONE);
        }
        lastContent.put(SectionID, App.getHashingUrl(SectionID));
        mRecycler.setVisibility(View.VISIBLE);
        if (data == null) return;
        List<DDGSpaceItem> tempList = LegacyExtension.getSpacesItemsList(data);
        ArrayList<Object> list = makeHomeStructure(tempList, SectionID);
        myAdapter = new RecyclerAdapterSection(list, typeList);
        mRecycler.setAdapter(myAdapter);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mDividerItemDecoration.setAdapterToDecor(myAdapter);

        mRefresh.setRefreshing(false);

    }

    /**
     * Shows the empty image and installs an empty adapter wrapped in a slide-in animation adapter,
     * with its own divider decoration.
     */
    @Override
    public void onDataError(int errorCode) {
        empty.setVisibility(View.VISIBLE);
        mRefresh.setRefreshing(false);
        myAdapter = new RecyclerAdapterSection();
        mRecycler.setAdapter(new SlideInBottomAnimationAdapter(myAdapter));
        mRecycler.addItemDecoration( new DeviderItemDecoration(DEVIDER, myAdapter, false));
    }

    /**
     * Clears typeList and rebuilds both lists in step. Items with a null type or box list are
     * skipped; a "slider" becomes one entry; a "generico" whose header qualifies adds itself and
     * then its boxes; any other "generico" adds only its boxes; other types are dropped. Example:
     * slider plus a titled generico with boxes typed "a", "h", "b" gives list [slider, generico,
     * a, b] and typeList ["slider", "generico", "a", "b"]. The podcast slot and ads are inserted
     * afterwards.
     */
    private ArrayList<Object> makeHomeStructure(List<DDGSpaceItem> data, String SectionID) {
        if(typeList != null) {
            typeList.clear();
        }
        ArrayList<Object> list = new ArrayList<>();
        for (DDGSpaceItem box : data) {
            if(box != null && box.getType() != null) {
                if (box.getSpaceItemBoxList() != null) {
                    if (box.getType().equalsIgnoreCase("slider")) {
                        if (box.getSpaceItemBoxList() != null) {
                            list.add(box);
                            typeList.add(box.getType());
                        }
                    } else if (box.getType().equalsIgnoreCase("generico")) {
                        // Every branch needs getShow_title(); then a non-empty title, the branded
                        // flag or a non-empty app brand id is enough. A hidden header still lets
                        // its boxes through in the else branch.
                        if((box.getShow_title() && (box.getTitle() != null && !box.getTitle().isEmpty())) || (box.getShow_title() && box.getIs_branded()) || (box.getShow_title() && ! TextUtils.isEmpty(box.getAppBrandId()))) {
                            if (box.getSpaceItemBoxList() != null && box.getSpaceItemBoxList().size() > 0) {
                                list.add(box);
                                typeList.add(box.getType());
                                List<DDGSpaceBox> items = box.getSpaceItemBoxList();
                                if(items != null && items.size()>0) {
                                    for (DDGSpaceBox m : items) {
                                        // Boxes with a null, empty or "h" space type are left out.
                                        if (m.getSpaceType() != null && !m.getSpaceType().equals("") && !m.getSpaceType().equals("h")) {
                                            list.add(m);
                                            typeList.add(m.getSpaceType());
                                        }
                                    }
                                }
                            }
                        }else{
                            List<DDGSpaceBox> ddgSpaceBoxList = box.getSpaceItemBoxList();
                            if(ddgSpaceBoxList != null && ddgSpaceBoxList.size() > 0) {
                                for(DDGSpaceBox m : ddgSpaceBoxList) {
                                    if (m.getSpaceType() != null && !m.getSpaceType().equals("") && !m.getSpaceType().equals("h")) {
                                        list.add(m);
                                        typeList.add(m.getSpaceType());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //Se sono in homepage e podcast è abilitato faccio controllo sull'url per visualizzare il box
        Object urlPodcastObj = RTIConfig.configuration.get("app.podcast.url");
        // Both casts throw ClassCastException if the configuration holds another type under these
        // keys.
        String url = (String)urlPodcastObj;
        Object podcastEnabled = RTIConfig.configuration.get("app.podcast.enabled");
        Boolean active = (Boolean)podcastEnabled;
        // The podcast slot is a null entry typed "podcast", put at index 1 so it follows the first
        // entry, or at 0 when the list is empty; [slider, generico] becomes [slider, null,
        // generico].
        if (active != null && active && isPodcast && !TextUtils.isEmpty(url)) {
            if (list != null && list.size() == 0) {
                list.add(null);
            } else if (list != null) {
                list.add(1, null);
            }
            if (typeList != null && typeList.size() == 0) {
                typeList.add("podcast");
            } else if (typeList != null) {
                typeList.add(1, "podcast");
            }
        }

        // Ads are added only to a non-empty list with the dot-and-media flag on; first position,
        // period and ad unit strings are read per section.
        boolean gesDotInitializzated = ConfigurationManager.getRTIDotAndMediaEnabled();
        if (list != null && list.size() > 0 && gesDotInitializzated) {

            String sectionId = SectionID;

            int firstAdvPosition = ConfigurationManager.getRTIDotAndMediaFirstAdvPosition(sectionId);
            int periodicAdv = ConfigurationManager.getRTIDotAndMediaNextAdvPosition(sectionId);
            String firstAdvMPT = ConfigurationManager.getRTIDotAndMediaFirstAdvMPT(sectionId);


            // Set First Position Adv
            if (firstAdvPosition > 0 && firstAdvMPT != null && firstAdvMPT.length() > 0) {

                AdvSpaceBox adv = new AdvSpaceBox();
                adv.setMpt(firstAdvMPT);

                // Keeps a header next to its first box. With 5 entries and position 3: if
                // typeList[2] is "generico" the ad goes to index 4 and the position becomes 4,
                // otherwise it goes to 3. A position of 5 or more appends the ad and sets the
                // position to the new size, one past the ad.
                if (firstAdvPosition >= list.size()) {
                    list.add(adv);
                    typeList.add("adv");
                    firstAdvPosition = list.size();
                } else if (typeList.get(firstAdvPosition - 1).equals("generico") && (firstAdvPosition + 1) <= list.size()) {
                    list.add((firstAdvPosition + 1), adv);
                    typeList.add((firstAdvPosition + 1), "adv");
                    firstAdvPosition += 1;
                } else {
                    list.add((firstAdvPosition), adv);
                    typeList.add((firstAdvPosition), "adv");
                }
            }

            // Set Periodic adv
            if (periodicAdv > 0 && firstAdvPosition < list.size()) {

                // Periodic ads are counted from the first ad's index; first at 4 with period 5
                // gives 9.
                int advPos = firstAdvPosition + periodicAdv;
                List<String> nextAdv = ConfigurationManager.getRTIDotAndMediaNextAdvMPT(sectionId);

                if (nextAdv.size() > 0) {
                    if (advPos < list.size()) {
                        int max_adv_repetitions = ConfigurationManager.getRTIDotAndMediaMaxAdvNumber();
                        int i =0, advMPTPos = 0;
                        // i runs from 1 to max_adv_repetitions and only odd values place an ad, so
                        // a maximum of 6 allows at most 3 periodic ads.
                        while (advPos < list.size() && i++ < max_adv_repetitions) {
                            // only every other iteration places an adv
                            if (i % 2 != 0) {
                                AdvSpaceBox adv = new AdvSpaceBox();
                                // Ad unit strings are used in rotation: with two strings the ads
                                // alternate between them.
                                adv.setMpt(nextAdv.get(advMPTPos % nextAdv.size()));
                                // Same header rule as the first ad: before a header at advPos, or
                                // one further when the entry before advPos is a header; advPos++
                                // counts the inserted entry so the period is measured past it.
                                if (typeList.get(advPos).equals("generico") && (advPos) < list.size()) {
                                    list.add((advPos), adv);
                                    typeList.add((advPos), "adv");
                                    advPos++;
                                } else if (typeList.get(advPos - 1).equals("generico") && (advPos + 1) < list.size()) {
                                    list.add((advPos + 1), adv);
                                    typeList.add((advPos + 1), "adv");
                                    advPos++;
                                } else {
                                    list.add((advPos), adv);
                                    typeList.add((advPos), "adv");
                                }

                                advMPTPos++;
                                // The next target lies periodicAdv entries after the last ad.
                                advPos += periodicAdv;
                            }
                        }
                    }
                    else{


                        // When the first periodic position is already past the list end, one ad
                        // built from the first ad unit string is appended instead.
                        Object dSpace= DDGContentBuilder.Companion.buildAdvSpaceItem(nextAdv.get(0));

                                list.add(dSpace);
                        typeList.add("adv");



                    }
                }

            }
        }
        return list;
    }





    /**
     * Detaches the adapter with swapAdapter(null, true), which also drops the cached item views;
     * does nothing if no adapter was ever created.
     */
    public void onClearView() {
        if(myAdapter == null)return;
        if(mRecycler != null){
            mRecycler.swapAdapter(null,true);
        }
        System.gc();
    }


    /**
     * Binds the banner views and the bounce animation with this fragment as its listener; until
     * this runs those fields are null, which fromForeground checks for newContent.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        newContent = view.findViewById(R.id.newcontent);
        newContentText = view.findViewById(R.id.text_new_content);


        anim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        anim.setAnimationListener(this);
    }

    /**
     * Reads the stored url for the active section before fetching, then fetches with a separate
     * listener so this fragment's own onDataReady is not triggered. If the new hashing url is
     * missing or equals the stored one ignoring case, nothing changes; otherwise the banner
     * bounces in and the list is replaced only when the user taps it.
     */
    public void fromForeground() {
        if(getCurrentSectionItem() != null) {
            final String last = lastContent.get(getCurrentSectionItem().getId());
            HomeService hs = new HomeService(new HomeServiceListener() {
                @Override
                public void onDataReady(List<DDGSpace> data, String SectionID) {
                    AppSectionItem item = getCurrentSectionItem();
                    if (item != null) {
                        String newUrl = App.getHashingUrl(item.getId());
                        if (newUrl == null) {
                            Log.w(TAG, "fromForeground() no HashingUrl");
                            return;
                        }
                        if (newUrl.equalsIgnoreCase(last)) {
                            Log.d(TAG, "no refresh required!!!");
                            return;
                        }
                        // Stored at once rather than on tap, so a later call finding the same url
                        // shows no banner again.
                        lastContent.put(SectionID, newUrl);
                        final List<DDGSpaceItem> list = LegacyExtension.getSpacesItemsList(data);
                        if(newContent == null){
                            Log.w(TAG,"newContent is null");
                            return;
                        }
                        newContent.setVisibility(View.VISIBLE);
                        newContentText.setTypeface(FontManager.getRubikRegularFontFace());
                        newContent.startAnimation(anim);
                        newContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                newContent.setVisibility(View.GONE);
                                // makeHomeStructure clears and refills the shared typeList, which
                                // the new adapter receives together with the rebuilt list.
                                myAdapter = new RecyclerAdapterSection(makeHomeStructure(list,SectionID), typeList);
                                mRecycler.setAdapter(myAdapter);
                                mRecycler.setItemAnimator(new DefaultItemAnimator());
                                mDividerItemDecoration.setAdapterToDecor(myAdapter);
                            }
                        });
                    }
                }

                @Override
                public void onDataError(int errorCode) {
                    Log.e(TAG, "Error in network query from background");
                }
            });
            hs.execute(getCurrentSectionItem().getIndex(), getCurrentSectionItem().getId());
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {
        Log.d(TAG, "start Animation");
    }

    /**
     * The clear is posted so it runs after this callback returns.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        Log.d(TAG, "end Animation");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                newContent.clearAnimation();
            }
        });

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Needs the view created first; mRecycler is null before onCreateView.
     */
    public void scrollToTop() {
        mRecycler.smoothScrollToPosition(0);
    }

    /**
     * Removes the receiver registered in onCreateView before the fragment leaves its context.
     */
    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(newData);
        super.onDetach();
    }
}
