/*
 * Adds no behaviour of its own to AppCompatTextView; each constructor passes straight to the
 * parent's matching one, and layout inflation calls the two-argument form.
 */
package it.mediaset.rtisdk.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view of RTIWebView's error panel (declared in its layouts). */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
