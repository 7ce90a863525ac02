/*
 * Builds the option rows of a camera-choice list. The constructor stores the title, subtitle and
 * callback, and creates an inflater themed with BottomSheetTheme. Each addCameraItem call inflates
 * one row for one camera into the container passed in. The value of selectedCameraId when a row is
 * added decides whether that row is drawn as the selected one, so set it before adding rows.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.mediaset.lab.player.kit.internal.ChannelCamera;
import it.obvara.tgcom.R;

public class ChangeCamHelper {
    public final Context context;
    public final LayoutInflater inflater;
    public final Callback listener;
    public final String title;
    public final String subtitle;

    /**
     * Compared with each camera id without regard to case in addCameraItem. Null marks no row as
     * selected.
     */
    public String selectedCameraId;
    public ChannelCamera selectedCamera = null;

    public interface Callback {
    }

    public ChangeCamHelper(Activity context, String title, String subtitle, Callback listener) {
        this.context = context;
        this.listener = listener;
        // The activity is wrapped in BottomSheetTheme, so inflated rows take the sheet's styling
        // rather than the activity theme's.
        this.inflater =
                LayoutInflater.from(new ContextThemeWrapper(context, R.style.BottomSheetTheme));
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Inflates with attachToRoot false, so the row is added to the container only at the end,
     * after its texts and click listener are set. Calling it again for the same camera adds a
     * second row.
     */
    public final void addCameraItem(ViewGroup container, final ChannelCamera camera, final View.OnClickListener onClickListener) {
        final ViewGroup item = (ViewGroup) inflater.inflate(R.layout.ccm_view_option, container, false);
        final RelativeLayout root = item.findViewById(R.id.root);
        final ImageView selectedOptionImage = item.findViewById(R.id.selected_option);
        final TextView selectedOptionTitle = item.findViewById(R.id.selected_option_title);

        // The match ignores case. For example, selectedCameraId "cam2" highlights the row of a
        // camera whose id is "CAM2", while a null selectedCameraId leaves every row plain.
        if (selectedCameraId != null && camera.getId().equalsIgnoreCase(selectedCameraId)) {
            root.setBackgroundColor(Color.parseColor("#EEF2FA"));
            selectedOptionImage.setVisibility(View.VISIBLE);

            // A null or empty title falls back to the ccm_change_cam string resource.
            if (!TextUtils.isEmpty(title)) {
                selectedOptionTitle.setText(title);
            } else {
                selectedOptionTitle.setText(R.string.ccm_change_cam);
            }
            selectedOptionTitle.setVisibility(View.VISIBLE);
        }

        ((TextView) item.findViewById(R.id.item_text)).setText(camera.getName());

        item.setTag(null);
        item.setOnClickListener(onClickListener);
        container.addView(item);
    }
}
