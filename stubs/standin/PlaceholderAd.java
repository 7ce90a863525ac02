// Stand-in helper (not a vendor class): the plain placeholder ad that the ad SDK stand-ins in stubs/
// hand back instead of a real ad: a solid grey view with the word "Ad".
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlaceholderAd {
    private PlaceholderAd() {
    }

    /** A solid view with the word "Ad". */
    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    /** Runs r on the main thread, after the caller returns (as an SDK answers asynchronously). */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
