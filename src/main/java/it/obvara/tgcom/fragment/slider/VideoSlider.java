/*
 * Shows one video box as a slider page: the full-height cover image with its title, a play badge
 * over a texture layer, and a tap that opens the video. setSpaceBox attaches the box,
 * onViewCreated looks up the views, and onActivityCreated calls binding, which fills them and
 * installs the click listener. A fragment without a box stays unbound.
 */
package it.obvara.tgcom.fragment.slider;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;
import it.elnelia.model.ddg.DDGContentBuilder;

public class VideoSlider extends Fragment {
    private static final String TAG = "VideoSlider";

    private ImageView btn, fab, content;
    private TextView title;
    private FrameLayout container;
    private View texture;

    /**
     * Each VideoSlider instance binds the box passed to the setSpaceBox call that created it.
     */
    private DDGSpaceBox mBox;
    private static VideoSlider instance;

    public VideoSlider() {

    }

    public static VideoSlider setSpaceBox(DDGSpaceBox box) {
        VideoSlider slider = new VideoSlider();
        // The box is kept only in this field, so a fragment the system recreates through the
        // no-argument constructor has a null mBox and skips binding.
        slider.mBox = box;
        return slider;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.box_multimedia_medio, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // These lookups must happen before onActivityCreated, because binding uses every one of
        // these fields without null checks.
        this.btn = (ImageView) view.findViewById(R.id.btn_multimedia);
        this.fab = (ImageView) view.findViewById(R.id.fab_slider);
        this.texture = view.findViewById(R.id.texture_mid);
        this.content = (ImageView) view.findViewById(R.id.img_content);
        this.title = (TextView) view.findViewById(R.id.content_multimedia);
        this.container = (FrameLayout) view.findViewById(R.id.container_multimedia);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mBox == null) {
            Log.e(TAG, "No Box");
            return;
        }

        binding(mBox);
    }

    private void binding(DDGSpaceBox box) {
        // Replaces the container height from the layout file with the value Utils computes for the
        // main activity, which matches the other slide types.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
        container.setLayoutParams(params);

        // The read-later icon is hidden, and the badge and texture are shown. Unlike the photo
        // slide, no image resource is set on the badge, so it keeps the one from the shared
        // layout.
        fab.setVisibility(View.GONE);
        btn.setVisibility(View.VISIBLE);
        texture.setVisibility(View.VISIBLE);

        Log.d(TAG, "MULTIMEDIA");
        title.setText(box.getTitle());
        // The 1288x724 image is loaded with fit. The catch keeps a synchronous Picasso argument
        // error from skipping the click listener, and later load failures are only logged.
        try {
            Picasso.with(App.getContext()).load(box.getImage1288x724()).fit().into(content, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    Log.e(TAG, "errore nel caricamento dell'immagine");
                }
            });
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Picasso error");
        }
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mBox when the tap happens. It requires a non-empty content ID and a space
                // type equal, ignoring case, to the builder's video type, so a gallery box bound
                // here logs its type and opens nothing.
                if (mBox == null) {
                    Log.e(TAG, "box is missing");
                    return;
                }
                if (mBox.getDdgContentID() == null || mBox.getDdgContentID().isEmpty()) {
                    Log.e(TAG, "contentID null or empty");
                    return;
                }
                if (!mBox.getSpaceType().equalsIgnoreCase(DDGContentBuilder.Companion.getDDG_SPACE_BOX_TYPE_VIDEO())) {
                    Log.e(TAG, "space type not valid: " + mBox.getSpaceType());
                    return;
                }
                // The video link carries the content ID, the content URL and the same 1288x724
                // image used on the slide as the cover, each as a query parameter.
                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/video?idVideo=" + mBox.getDdgContentID() + "&url=" + mBox.getDdgContentURL() + "&coverVideo=" + mBox.getImage1288x724());

            }
        });
    }
}
