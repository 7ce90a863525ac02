/*
 * Fills the expanded news widget with the three newest items from LatestService. For each widget
 * id, onUpdate builds a RemoteViews from the expanded layout and starts an asynchronous fetch. The
 * listener then writes each item's time, title and text into its own slot, points the content area
 * at SplashActivity and pushes the views with updateAppWidget. If fewer than three items arrive,
 * or the fetch fails, only the first title is set, to a message saying the news is unavailable and
 * asking the user to check the Internet connection.
 */
package it.obvara.tgcom.service.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.SplashActivity;
import it.obvara.tgcom.service.home.LatestService;
import it.obvara.tgcom.service.home.LatestServiceListener;
import it.elnelia.model.ddg.DDGLatestItem;

import java.util.List;

public class UltimissimaEspansoProvider extends AppWidgetProvider {
    /**
     * Assigned on each pass of the loop and read later by the listener callbacks, which run after
     * onUpdate has returned.
     */
    private RemoteViews remoteViews;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            // A new RemoteViews per widget, so each push carries only the values set in the
            // callback that sends it.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_ultimissima_espanso);
            Intent notifIntent = new Intent(context, SplashActivity.class);
            // execute() only starts the request; the widget changes on screen only when one of the
            // two callbacks below calls updateAppWidget.
            new LatestService(new LatestServiceListener() {
                @Override
                public void onDataReady(List<DDGLatestItem> result) {
                    // Needs at least three items because indices 0 to 2 are read. For example, a
                    // list of two takes the else branch and shows the message instead.
                    if (result.size() > 2) {
                        DDGLatestItem ultimissima = result.get(0);
                        DDGLatestItem ultimissima2 = result.get(1);
                        DDGLatestItem ultimissima3 = result.get(2);
                        remoteViews.setTextViewText(R.id.time_view, ultimissima.getTime());
                        remoteViews.setTextViewText(R.id.titolo_news, ultimissima.getTitle());
                        remoteViews.setTextViewText(R.id.news, ultimissima.getText());
                        remoteViews.setTextViewText(R.id.time_view2, ultimissima2.getTime());
                        remoteViews.setTextViewText(R.id.titolo_news2, ultimissima2.getTitle());
                        remoteViews.setTextViewText(R.id.news2, ultimissima2.getText());
                        remoteViews.setTextViewText(R.id.time_view3, ultimissima3.getTime());
                        remoteViews.setTextViewText(R.id.titolo_news3, ultimissima3.getTitle());
                        remoteViews.setTextViewText(R.id.news3, ultimissima3.getText());
                        // Tapping the content area opens SplashActivity.
                        PendingIntent notifPendingIntent = PendingIntent.getActivity(context, 0, notifIntent, 0);
                        remoteViews.setOnClickPendingIntent(R.id.content_widget, notifPendingIntent);
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    } else {
                        // Any non-empty list shorter than three items is treated like a failed
                        // load.
                        remoteViews.setTextViewText(R.id.titolo_news, "Informazione non disponibile. Prova a controllare la connessione ad Internet");
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    }

                }

                @Override
                public void onDataError(int errorCode) {
                    // The error code is ignored, so every kind of failure shows the same message.
                    remoteViews.setTextViewText(R.id.titolo_news, "Informazione non disponibile. Prova a controllare la connessione ad Internet");
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }

            }).execute();
        }
    }
}
