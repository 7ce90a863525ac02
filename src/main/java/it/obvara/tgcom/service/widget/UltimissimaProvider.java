/*
 * Fills the compact news widget with the times and titles of the three newest items from
 * LatestService. For each widget id, onUpdate builds a RemoteViews and starts an asynchronous
 * fetch. The listener writes the data and pushes it with updateAppWidget. Unlike the expanded
 * widget, no body text is shown. When fewer than three items arrive, or the fetch fails, the first
 * title shows a message saying the news is unavailable.
 */
package it.obvara.tgcom.service.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.SplashActivity;
import it.obvara.tgcom.service.home.LatestService;
import it.obvara.tgcom.service.home.LatestServiceListener;
import it.elnelia.model.ddg.DDGLatestItem;

import java.util.List;

public class UltimissimaProvider extends AppWidgetProvider {
    /**
     * Reassigned for every widget id and read afterwards by that id's callbacks.
     */
    private RemoteViews remoteViews;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_ultimissima);
            Intent notifIntent = new Intent(context, SplashActivity.class);
            new LatestService(new LatestServiceListener() {
                @Override
                public void onDataReady(List<DDGLatestItem> result) {
                    // More than two items are required since indices 0, 1 and 2 are read; a list
                    // of one or two shows the message.
                    if (result.size() > 2) {
                        DDGLatestItem ultimissima = result.get(0);
                        DDGLatestItem ultimissima2 = result.get(1);
                        DDGLatestItem ultimissima3 = result.get(2);
                        remoteViews.setTextViewText(R.id.time_view, ultimissima.getTime());
                        remoteViews.setTextViewText(R.id.titolo_news, ultimissima.getTitle());
                        remoteViews.setTextViewText(R.id.time_view2, ultimissima2.getTime());
                        // Title ids here run news, news1, news2 while the time ids run view,
                        // view2, view3, so the second item's title goes to titolo_news1.
                        remoteViews.setTextViewText(R.id.titolo_news1, ultimissima2.getTitle());
                        remoteViews.setTextViewText(R.id.time_view3, ultimissima3.getTime());
                        remoteViews.setTextViewText(R.id.titolo_news2, ultimissima3.getTitle());
                        // Makes the first title visible explicitly, whatever visibility the layout
                        // gives it.
                        remoteViews.setViewVisibility(R.id.titolo_news, View.VISIBLE);
                        // Tapping the content area opens SplashActivity.
                        PendingIntent notifPendingIntent = PendingIntent.getActivity(context, 0, notifIntent, 0);
                        remoteViews.setOnClickPendingIntent(R.id.content_widget, notifPendingIntent);
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    } else {
                        remoteViews.setTextViewText(R.id.titolo_news, "Informazione non disponibile. Prova a controllare la connessione ad Internet");
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    }

                }

                @Override
                public void onDataError(int errorCode) {
                    // The error code is not used; every failure shows the same text.
                    remoteViews.setTextViewText(R.id.titolo_news, "Informazione non disponibile. Prova a controllare la connessione ad Internet");
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }

            }).execute();
        }
    }

}
