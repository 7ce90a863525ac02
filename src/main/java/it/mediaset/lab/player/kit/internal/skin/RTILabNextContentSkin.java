/*
 * Base for the next-content card overlay: a subclass names its layout and clickable container, the
 * constructor inflates that layout and looks up title, circular progress and close button, and
 * bind fills the title from a BingeInfo and wires close and container clicks to a
 * PlayerElementInteractionListener. Progress accessors pass straight through to the progress view.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabImageButton;

public abstract class RTILabNextContentSkin extends FrameLayout {

    public final CircularProgressView progressView;
    public final RTILabImageButton closeButton;
    public final TextView titleView;
    public final View containerView;
    public final String key;

    /**
     * getLayoutId and getContainerId run here, during construction and before a subclass's own
     * fields are initialised, so implementations must return values without relying on those
     * fields.
     */
    public RTILabNextContentSkin(Context context, String skinTag) {
        super(context);
        this.key = skinTag;
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        titleView = findViewById(R.id.next_content_title);
        progressView = findViewById(R.id.next_content_progress);
        closeButton = findViewById(R.id.next_content_close);
        containerView = findViewById(getContainerId());
    }

    public abstract int getLayoutId();

    public abstract int getContainerId();

    public abstract String getContentKey();

    public abstract String getTagName();

    public abstract String getAccessibilityLabel();

    public float getProgress() {
        return progressView.getProgress();
    }

    public void setProgress(int progress) {
        progressView.setProgress(progress);
    }

    public final void bind(BingeInfo bingeInfo, PlayerElementInteractionListener listener) {
        // bind can be called again, replacing the tag, title and both click listeners.
        setTag(getTagName());
        titleView.setText(bingeInfo.getTitle());
        closeButton.setOnClickListener(new NextContentClickListener(this, listener, 0));
        containerView.setOnClickListener(new NextContentClickListener(this, listener, 1));
    }

}
