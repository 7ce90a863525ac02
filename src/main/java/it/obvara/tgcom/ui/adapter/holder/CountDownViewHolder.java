/*
 * Shows a countdown, in hours, minutes and seconds, to twelve hours after a box's last-modified
 * time. bindingCard parses the timestamp, getMyTime writes the last-selection label from it, and
 * getFutureMillis turns it into the milliseconds still left. A CountDown started with that span
 * calls onMyTick once per INTERVAL and onMyFinish at the end. A timestamp that does not parse
 * shows 00:00:00 and starts no timer.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.util.countdown.CountDown;
import it.obvara.tgcom.util.countdown.OnCountDownListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CountDownViewHolder extends BaseViewHolder implements OnCountDownListener {
    private static final String TAG = CountDownViewHolder.class.getSimpleName();
    /**
     * Twelve hours in milliseconds, the span after the last modification at which the countdown
     * ends.
     */
    private static final int GAP = 43200000;// 12*3600000
    /**
     * Tick period in milliseconds, so the display updates once per second.
     */
    private static final int INTERVAL = 1000;
    private TextView h, m, s;
    private TextView dh, dm;
    private TextView hl, ml, sl;
    private TextView next_selezione, ultima_selezione;

    public CountDownViewHolder(View itemView) {
        super(itemView);
        h = (TextView) itemView.findViewById(R.id.hour);
        m = (TextView) itemView.findViewById(R.id.minutes);
        s = (TextView) itemView.findViewById(R.id.seconds);
        hl = (TextView) itemView.findViewById(R.id.hour_litteral);
        ml = (TextView) itemView.findViewById(R.id.minutes_litteral);
        sl = (TextView) itemView.findViewById(R.id.seconds_litteral);
        dh = (TextView) itemView.findViewById(R.id.devider_h);
        dm = (TextView) itemView.findViewById(R.id.devider_m);
        next_selezione = (TextView) itemView.findViewById(R.id.selezione);
        ultima_selezione = (TextView) itemView.findViewById(R.id.last_select);

        h.setTypeface(FontManager.getRubikLightFontFace());
        m.setTypeface(FontManager.getRubikLightFontFace());
        s.setTypeface(FontManager.getRubikLightFontFace());
        hl.setTypeface(FontManager.getRubikLightFontFace());
        ml.setTypeface(FontManager.getRubikLightFontFace());
        sl.setTypeface(FontManager.getRubikLightFontFace());
        dh.setTypeface(FontManager.getRubikLightFontFace());
        dm.setTypeface(FontManager.getRubikLightFontFace());
        next_selezione.setTypeface(FontManager.getRubikMediumFontFace());
        ultima_selezione.setTypeface(FontManager.getRubikMediumFontFace());
    }

    @Override
    public void bindingCard(DDGSpaceBox box) {
        Calendar calendar = Calendar.getInstance();
        Date otherDate = null;
        long millis = 0;
        // The formatter sets no time zone, so it parses in the device's default zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        try {
            otherDate = formatter.parse(box.getLastModifiedData());
        } catch (ParseException e) {
            e.printStackTrace();
            onMyFinish();
            return;
        }
        // Parsing succeeded here, so otherDate is not null.
        millis = otherDate.getTime();
        // getMyTime returns the instant it was given unchanged; it is called for its side effect
        // of writing the last-selection label.
        millis = getMyTime(millis);
        // For a box modified at 08:00 and a current time of 10:00, this gives 08:00 plus 12 hours
        // minus 10:00, which is 36,000,000 ms (10 hours).
        millis = getFutureMillis(millis);
        CountDown countDown = new CountDown(millis, INTERVAL, this);
        countDown.start();
    }

    @Override
    public void onMyTick(long millisUntilFinished) {
        // Splits the remaining time into fields by subtracting the larger units: 3,725,000 ms
        // gives 1 hour, 62 − 60 = 2 minutes and 3,725 − 3,720 = 5 seconds, shown as 01, 02 and 05.
        String hour = String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        String minutes = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
        String seconds = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        h.setText(hour);
        m.setText(minutes);
        this.s.setText(seconds);
    }

    @Override
    public void onMyFinish() {
        h.setText("00");
        m.setText("00");
        s.setText("00");
    }

    private long getFutureMillis(long millis) {
        long futureMillis = 0;
        // The time zone does not change getTimeInMillis, which is epoch time, so the result is the
        // gap between the deadline and now.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Rome"));
        long nowMillis = now.getTimeInMillis();
        futureMillis = millis + GAP;

        return futureMillis - nowMillis;
    }

    private long getMyTime(long millis) {
        long next = 0;
        Calendar calendar = Calendar.getInstance(Locale.ITALY);
        calendar.setTimeInMillis(millis);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);

        String text_h = String.format("%02d", h);
        String text_m = String.format("%02d", m);
        String time = text_h + ":" + text_m;
        // The hour and minute come from a calendar in the default time zone and are zero-padded to
        // two digits, so 9:05 shows as "09:05".
        ultima_selezione.setText(App.getContext().getString(R.string.Selezione) + " (ore " + time + ")");

        next = calendar.getTimeInMillis();
        return next;
    }
}
