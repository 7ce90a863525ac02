/*
 * Turns two parallel lists, row objects and string layout keys, into RecyclerView rows. Each
 * position reports itself as its own view type, so onCreateViewHolder can read that row's object
 * and key to pick a layout and holder class. onBindViewHolder reads the key again, turns it into a
 * numeric code, casts the holder to the class chosen at creation and hands it the row object. Both
 * methods must agree key by key, because a mismatch makes the cast throw. The static clearCount is
 * shared by every instance.
 */
package it.obvara.tgcom.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.ui.adapter.holder.AdvViewHolder;
import it.obvara.tgcom.ui.adapter.holder.ArticoloViewHolder;
import it.obvara.tgcom.ui.adapter.holder.BaseViewHolder;
import it.obvara.tgcom.ui.adapter.holder.CitazioneViewHolder;
import it.obvara.tgcom.ui.adapter.holder.ClassificaViewHolder;
import it.obvara.tgcom.ui.adapter.holder.CountDownViewHolder;
import it.obvara.tgcom.ui.adapter.holder.DigestViewHolder;
import it.obvara.tgcom.ui.adapter.holder.FlurryViewHolder;
import it.obvara.tgcom.ui.adapter.holder.InfograficaViewHolder;
import it.obvara.tgcom.ui.adapter.holder.MiddleArticleViewHolder;
import it.obvara.tgcom.ui.adapter.holder.MissingHolder;
import it.obvara.tgcom.ui.adapter.holder.PodcastHolder;
import it.obvara.tgcom.ui.adapter.holder.SliderViewHolder;
import it.obvara.tgcom.ui.adapter.holder.SmallArticleViewHolder;
import it.obvara.tgcom.ui.adapter.holder.SportViewHolder;
import it.obvara.tgcom.ui.adapter.holder.TestataBrandViewHolder;
import it.obvara.tgcom.ui.adapter.holder.TestataViewHolder;
import it.obvara.tgcom.ui.adapter.holder.UltimaOraViewHolder;
import it.obvara.tgcom.ui.model.AdvSpaceBox;
import it.obvara.tgcom.ui.model.FlurrySpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceItem;

import java.util.ArrayList;

/**
 * The adapter reads both lists at the same index, so they must have the same length and order.
 */
public class RecyclerAdapterSection extends RecyclerView.Adapter<BaseViewHolder> {

    private static final String TAG = "RecyclerAdapterSection";
    /**
     * Row objects, indexed by adapter position; getItemCount follows this list's size.
     */
    private ArrayList<Object> dataSet;
    /**
     * Layout keys such as "slider", "r" or "adv", one per row. A null entry is treated as
     * "undefined".
     */
    private ArrayList<String> dataSetType;

    /**
     * Increments on every bind across all instances and wraps back to 0 once it reaches 30, so it
     * holds values 0 to 29.
     */
    public static int clearCount = 0;

    /**
     * Leaves both lists null, so getItemCount reports 0 and no view is ever created or bound.
     */
    public RecyclerAdapterSection() {

    }

    /**
     * Keeps the caller's lists by reference, so later changes to them show up here after the
     * caller notifies the adapter.
     */
    public RecyclerAdapterSection(ArrayList<Object> obj_dataSet, ArrayList<String> type_dataSet) {
        this.dataSet = obj_dataSet;
        this.dataSetType = type_dataSet;
    }

    /**
     * viewType is the row position (see getItemViewType), which is why it is used directly as an
     * index into dataSet and dataSetType.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        DDGSpaceBox s_box = null;
        DDGSpaceItem s_item = null;
        AdvSpaceBox s_adv;
        FlurrySpaceBox s_flurry;

        // At most one of s_item, s_box, s_adv and s_flurry ends up non-null, depending on the runtime
        // class of the row's object. An object of any other class leaves all four null.
        if (dataSet.get(viewType) instanceof DDGSpaceItem) {
            s_item = (DDGSpaceItem) dataSet.get(viewType);
            s_box = null;
            s_adv = null;
            s_flurry = null;
        } else {
            if (dataSet.get(viewType) instanceof DDGSpaceBox) {
                s_box = (DDGSpaceBox) dataSet.get(viewType);
                s_item = null;
                s_adv = null;
                s_flurry = null;
            } else {
                if (dataSet.get(viewType) instanceof AdvSpaceBox) {
                    s_adv = (AdvSpaceBox) dataSet.get(viewType);
                    s_box = null;
                    s_item = null;
                    s_flurry = null;
                } else {
                    if (dataSet.get(viewType) instanceof FlurrySpaceBox) {
                        s_flurry = (FlurrySpaceBox) dataSet.get(viewType);
                        s_box = null;
                        s_item = null;
                        s_adv = null;
                    } else {
                        s_box = null;
                        s_item = null;
                        s_adv = null;
                        s_flurry = null;
                    }
                }
            }
        }

        // s_flurry is not tested here, so a FlurrySpaceBox row logs this message as well as rows
        // whose object matches none of the four classes.
        if (s_item == null && s_box == null && s_adv == null) {
            Log.i("NULL", "Trio nullo");
        }

        // Switching on a null String throws, so null becomes "undefined". That key matches no case
        // and ends in the missing-layout holder.
        String layoutName = dataSetType.get(viewType);
        if (layoutName == null)
            layoutName = "undefined";

        Log.d(TAG, "onCreateViewHolder() for type " + layoutName);

        switch (layoutName) {
            // The slider holder receives s_item, which is null unless the row object is a
            // DDGSpaceItem.
            case "slider": {
                View slider = inflater.inflate(R.layout.box_slider, viewGroup, false);
                return new SliderViewHolder(slider, s_item);
            }
            case "a":
            case "af":
            case "av":
            case "bl":
            // These keys dereference s_box, so the row object must be a DDGSpaceBox with a non-null
            // dimension. Otherwise a NullPointerException is thrown. The dimension is matched
            // case-insensitively: "medio" and "piccolo" get their own layouts, and any other value
            // falls back to the opening layout.
            case "r": {
                if (s_box.getDimension().equalsIgnoreCase("medio")) {
                    View notizia = inflater.inflate(R.layout.box_notizia_medio, viewGroup, false);
                    return new MiddleArticleViewHolder(notizia);
                } else if (s_box.getDimension().equalsIgnoreCase("piccolo")) {
                    View notizia = inflater.inflate(R.layout.box_notizia_piccolo, viewGroup, false);
                    return new SmallArticleViewHolder(notizia);
                } else {
                    View apertura = inflater.inflate(R.layout.box_apertura, viewGroup, false);
                    return new ArticoloViewHolder(apertura);
                }
            }

            case "d": {
                View digest = inflater.inflate(R.layout.box_digest, viewGroup, false);
                return new DigestViewHolder(digest);
            }
            case "f":
            case "v": {
                View apertura = inflater.inflate(R.layout.box_apertura, viewGroup, false);
                return new ArticoloViewHolder(apertura);
            }
            // s_item is dereferenced, so this key needs a DDGSpaceItem row, or a
            // NullPointerException is thrown. The branded flag picks between the two header
            // layouts, and onBindViewHolder checks the same flag to cast back.
            case "generico": {
                if (s_item.getIs_branded()) {
                    View intestazione = inflater.inflate(R.layout.intestazione_brand, viewGroup, false);
                    return new TestataBrandViewHolder(intestazione);
                } else {
                    View intestazione = inflater.inflate(R.layout.intestazione, viewGroup, false);
                    return new TestataViewHolder(intestazione);
                }
            }
            case "bg":
            case "bo":
            case "cl": {
                View classifica = inflater.inflate(R.layout.box_classifica, viewGroup, false);
                return new ClassificaViewHolder(classifica);
            }
            case "i": {
                View infografica = inflater.inflate(R.layout.box_infografica, viewGroup, false);
                return new InfograficaViewHolder(infografica);
            }
            case "u": {
                View uo = inflater.inflate(R.layout.box_ultima_ora, viewGroup, false);
                return new UltimaOraViewHolder(uo);
            }
            case "q": {
                View citazione = inflater.inflate(R.layout.box_citazione, viewGroup, false);
                return new CitazioneViewHolder(citazione);
            }
            // s_adv is null unless the row object is an AdvSpaceBox, and it is passed through
            // unchecked. The ad object is supplied here at creation, since binding later passes no
            // data.
            case "adv": {
                View adv = inflater.inflate(R.layout.box_adv, viewGroup, false);
                Log.d(TAG, "ADV_BOX");
                return new AdvViewHolder(adv, s_adv);
            }
            case "flurry": {
                // Only CARD and PENCIL have a layout. Any other value breaks out of the switch and
                // shows the missing layout. A non-Flurry object under this key throws a
                // NullPointerException.
                if (s_flurry.getType() == FlurrySpaceBox.CARD) {
                    View flurry = inflater.inflate(R.layout.flurry_in_app, viewGroup, false);
                    Log.d(TAG, "FLURRY_BOX 0");
                    return new FlurryViewHolder(flurry, s_flurry);
                } else if (s_flurry.getType() == FlurrySpaceBox.PENCIL) {
                    View flurry = inflater.inflate(R.layout.flurry_mobile_native, viewGroup, false);
                    Log.d(TAG, "FLURRY_BOX 1");
                    return new FlurryViewHolder(flurry, s_flurry);
                }
                break;
            }
            // The "digest" key gets the countdown layout, while "d" gets the digest layout.
            case "digest": {
                View countDown = inflater.inflate(R.layout.box_countdown, viewGroup, false);
                return new CountDownViewHolder(countDown);
            }
            case "results": {
                View sport = inflater.inflate(R.layout.box_sport, viewGroup, false);
                return new SportViewHolder(sport);
            }
            case "podcast": {
                View podcast = inflater.inflate(R.layout.box_podcast, viewGroup, false);
                Log.d(TAG, "ADV_BOX");
                return new PodcastHolder(podcast);
            }
            default:
                break;
        }

        // Reached by the default case, by "undefined" and by a Flurry row whose type is neither
        // CARD nor PENCIL.
        View missing_layout = inflater.inflate(R.layout.missing_layout, viewGroup, false);
        Log.e(TAG, "onCreateViewHolder() **** MISSING LAYOUT ****");
        return new MissingHolder(missing_layout);
    }

    /**
     * Binding has two steps: map the key to a code, then cast the holder by that code. Each code
     * must select the same holder class onCreateViewHolder built for that key.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        int viewType = -1;
        clearCount++;

        if (clearCount >= 30)
            clearCount = 0;
        String layoutName = dataSetType.get(position);
        if (layoutName == null)
            layoutName = "undefined";

        // Only DDGSpaceItem and DDGSpaceBox rows are unpacked here. Ad and Flurry objects are not
        // read at bind time.
        DDGSpaceItem s_item = null;
        DDGSpaceBox s_box = null;

        if (dataSet.get(position) instanceof DDGSpaceItem) {
            s_item = (DDGSpaceItem) dataSet.get(position);
        } else {
            if (dataSet.get(position) instanceof DDGSpaceBox) {
                s_box = (DDGSpaceBox) dataSet.get(position);
                s_item = null;
            }
        }

        // Keys without a case, "undefined" included, leave viewType at -1 and reach the default
        // branch below.
        switch (layoutName) {
            case "adv":
                viewType = 18;
                break;
            case "digest":
                viewType = 16;
                break;
            case "a":
                viewType = 5;
                break;
            case "af":
                viewType = 4;
                break;
            case "av":
                viewType = 3;
                break;
            case "bg":
                viewType = 8;
                break;
            case "bl":
                viewType = 2;
                break;
            case "bo":
                viewType = 7;
                break;
            case "cl":
                viewType = 9;
                break;
            case "q":
                viewType = 6;
                break;
            case "d":
                viewType = 10;
                break;
            case "flurry":
                viewType = 19;
                break;
            case "podcast":
                viewType = 20;
                break;
            case "generico":
                viewType = 13;
                break;
            case "slider":
                viewType = 0;
                break;
            case "r":
                viewType = 1;
                break;
            case "results":
                viewType = 17;
                break;
            case "v":
                viewType = 11;
                break;
            case "f":
                viewType = 12;
                break;
            case "i":
                viewType = 15;
                break;
            case "u":
                viewType = 14;
                break;
        }

        // A wrong cast here throws ClassCastException. For example, key "r" gives code 1, and a
        // box with dimension "Piccolo" casts to SmallArticleViewHolder, which is the holder
        // created for that row.
        switch (viewType) {
            case 0: {
                ((SliderViewHolder) baseViewHolder).bindingCard(s_item);
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Codes 1 to 5 are keys "r", "bl", "av", "af" and "a". The dimension test repeats
                // the one in onCreateViewHolder, so a dimension that changes between create and
                // bind would break the cast.
                if (s_box.getDimension().equalsIgnoreCase("medio")) {
                    ((MiddleArticleViewHolder) baseViewHolder).bindingCard(s_box);
                } else if (s_box.getDimension().equalsIgnoreCase("piccolo")) {
                    ((SmallArticleViewHolder) baseViewHolder).bindingCard(s_box);
                } else {
                    ((ArticoloViewHolder) baseViewHolder).bindingCard(s_box);
                }
                break;
            // Key "q". s_box is null if the row object is not a DDGSpaceBox, and it is passed on
            // as is.
            case 6:
                ((CitazioneViewHolder) baseViewHolder).bindingCard(s_box);
                break;
            // Keys "bo" (7) and "bg" (8) get a ClassificaViewHolder at creation but are not bound;
            // only "cl" (9) is.
            case 7:
                break;
            case 8:
                break;
            case 9:
                ((ClassificaViewHolder) baseViewHolder).bindingCard(s_box);
                break;
            case 10:
                ((DigestViewHolder) baseViewHolder).bindingCard(s_box);
                break;
            case 11:
            case 12:
                ((ArticoloViewHolder) baseViewHolder).bindingCard(s_box);
                break;
            case 13:
                if (s_item.getIs_branded()) {
                    ((TestataBrandViewHolder) baseViewHolder).bindingCard(s_item);
                } else {
                    ((TestataViewHolder) baseViewHolder).bindingCard(s_item);
                }
                break;
            case 14:
                ((UltimaOraViewHolder) baseViewHolder).bindingCard(s_box);
                break;
            case 15:
                ((InfograficaViewHolder) baseViewHolder).bindingCard(s_box);
                break;
            case 16:
                ((CountDownViewHolder) baseViewHolder).bindingCard(s_box);
                break;
            // Key "results" creates a SportViewHolder that receives no data here.
            case 17:
                break;
            // No row data is passed, because the holder got its AdvSpaceBox in its constructor.
            case 18:
                ((AdvViewHolder) baseViewHolder).binding();
                break;
            // Nothing is bound.
            case 19:
                break;
            case 20:
                break;
            default:
                Log.e(TAG, "**** MISSING LAYOUT ****");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null dataSet counts as an empty list.
        return dataSet == null ? 0 : dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so the pool never reuses a holder for a different
        // row, and onCreateViewHolder depends on this to find its row. When dataSetType is null
        // every row reports type 0.
        return dataSetType == null ? 0 : position;
    }

    public String getType(final int position) {
        // Returns an empty string when no key list was given. Otherwise it returns the stored key,
        // which may be null.
        return dataSetType == null ? "" : dataSetType.get(position);
    }

    public Object getObject(final int position) {
        // No null guard, unlike getItemCount.
        return dataSet.get(position);
    }
}
