/*
 * Fetches one url on demand or after a delay on a single-thread scheduler, and relays every HTTP
 * response to registered listeners whatever its status. pollFuture tracks at most one delayed
 * poll: schedulePoll sets it, stopPolling cancels and clears it, and a running PollTask clears it
 * so that a new delay can be scheduled.
 */
package com.velnodex.util.poller;

import com.velnodex.util.Constant;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.event.EventSourceImpl;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UrlPoller implements EventSource<HttpResponse>
{

    /**
     * One fetch: builds a request with the default user agent and passes the response to the
     * listeners. A throw while starting the request is only logged, so listeners hear nothing for
     * that poll.
     */
    public class PollTask implements Runnable
    {
        @Override
        public final void run()
        {
            try
            {
                Constant.logCaller();
                String s = url;
                pollFuture = null;
                HttpRequest httprequest = new HttpRequest(s, Constant.userAgent);
                HttpConnection.execute(httprequest, new EventListener<HttpResponse>() {

                    @Override
                    public final void handle(Event event)
                    {
                        HttpResponse httpresponse;
                        httpresponse = (HttpResponse)event.payload;
                        if(httpresponse.statusCode != 200)
                        {
                            Constant.logCaller();
                        }
                        listeners.dispatch(httpresponse);
                    }
                });
                return;
            }
            catch(Throwable throwable)
            {
                Constant.logCaller();
            }
        }
    }

    public final String url;
    public final EventSourceImpl listeners = new EventSourceImpl<HttpResponse>();
    public ScheduledExecutorService scheduler;
    public ScheduledFuture pollFuture;

    public UrlPoller(String url)
    {
        // One core thread that may time out, so an idle poller holds no thread, and cancelled
        // delays are removed from the queue at once.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        executor.setKeepAliveTime(1L, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        executor.setRemoveOnCancelPolicy(true);
        scheduler  = executor;
        this.url = url;
    }

    @Override
    public final void addListener(EventListener<HttpResponse> eventListener)
    {
        listeners.addListener(eventListener);
    }

    public final void removeListener(EventListener<HttpResponse> eventListener)
    {
        listeners.removeListener(eventListener);
    }

    public final synchronized void stopPolling()
    {
        if(pollFuture != null)
        {
            // Passing false lets a poll that has already started finish and dispatch.
            pollFuture.cancel(false);
            pollFuture = null;
        }
    }

    public final synchronized void pollNow()
    {
        // Runs a poll right away without setting pollFuture, so stopPolling cannot cancel it and
        // schedulePoll is not refused because of it.
        scheduler.execute(new PollTask());
    }

    public final synchronized void schedulePoll(int delay)
    {
        // A second request while a delay is pending is only logged, so the new delay is ignored.
        if(pollFuture != null)
        {
            Constant.logCaller();
        } else
        {
            pollFuture = scheduler.schedule(new PollTask(), (long)delay, TimeUnit.MILLISECONDS);
        }
    }
}
