/*
 * Front end of the analytics agent: each public send, session or setting call wraps its request in
 * a deferred operation and queues it, through an AsyncTask, on one single-thread executor, so
 * operations run one after another in submission order off the caller's thread. When an operation
 * runs, it asks the shared AgentContext for the current session state object and hands it the
 * context plus the request, so what a call does depends on the state left by earlier operations.
 * The constructor fills the context (client, endpoints, GUID, first-start and opt-out flags)
 * before any call can be queued. Failures inside an operation are logged and dropped.
 */
package com.calretro.sdk.internal.analytics;

import android.content.Context;
import android.database.SQLException;
import android.os.AsyncTask;

import com.calretro.sdk.internal.analytics.request.AdvClickRequest;
import com.calretro.sdk.internal.analytics.request.AdvImpressionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconEnterRegionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconExitRegionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconRangedRequest;
import com.calretro.sdk.internal.analytics.request.EventRequest;
import com.calretro.sdk.internal.analytics.request.PageViewRequest;
import com.calretro.sdk.internal.analytics.request.Request;
import com.calretro.sdk.internal.analytics.request.SetOfflineRequest;
import com.calretro.sdk.internal.analytics.request.SetOptOutRequest;
import com.calretro.sdk.internal.analytics.request.StartSessionRequest;
import com.calretro.sdk.internal.analytics.request.StopSessionRequest;
import com.calretro.sdk.internal.analytics.session.SessionClosed;
import com.calretro.sdk.internal.client.Endpoint;
import com.calretro.sdk.internal.client.EndpointBag;
import com.calretro.sdk.internal.client.HttpClient;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.exception.analytics.AnalyticsException;
import com.calretro.sdk.internal.exception.client.ClientException;
import com.calretro.sdk.internal.logging.LogManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Agent for Analytics elaboration
 */
public class Agent {

    private static final String TAG = "Agent";

    /**
     * Deferred unit of work; each public method supplies an anonymous implementation that forwards
     * its own captured request to the matching method of whatever session state is current when it
     * runs.
     */
    private interface Operation {

        void execute(Request request) throws ShinyException;

    }

    /**
     * Single worker thread for all operations of this agent; with one thread, queued operations
     * never overlap and run in the order execute submits them.
     */
    private ExecutorService mExecutor;

    /**
     * State shared by every operation: configuration, client, endpoints, identity, flags and the
     * current session state, which each operation reads afresh when it runs rather than when it is
     * queued.
     */
    private AgentContext mAgentContext;

    public Agent(Context context, ParameterBag parameterBag) {

        this.mExecutor = Executors.newSingleThreadExecutor();
        // The context starts in the closed session state, so the first queued operation sees a
        // closed session.
        this.mAgentContext = new AgentContext(context, parameterBag, new SessionClosed());

        //Objects initialization
        this.mAgentContext.setSessionState(new SessionClosed());
        // Operations reach this shared client through the context rather than holding their own.
        this.mAgentContext.setClient(HttpClient.getInstance(context));

        //Endpoints initialization
        EndpointBag endPointBag = new EndpointBag();
        // Analytics and beacon endpoints share the bag's protocol but each takes its own server
        // and script; in debug mode the bag supplies fixed debug hosts instead of manifest values.
        endPointBag.setAnalyticsEndpoint(
                new Endpoint(
                        parameterBag.getProtocol(),
                        parameterBag.getAnalyticsServer(),
                        parameterBag.getAnalyticsScript()
                )
        );
        endPointBag.setBeaconEndpoint(
                new Endpoint(
                        parameterBag.getProtocol(),
                        parameterBag.getBeaconServer(),
                        parameterBag.getBeaconScript()
                )
        );
        // Endpoints are in the context before the constructor returns, so no queued operation can
        // find them unset.
        this.mAgentContext.setEndpointBag(endPointBag);
        
        //Guid retrieving
        String guid = this.mAgentContext.getSystemRegistry().get(SystemRegistry.GUID);
        // A GUID already in the system registry marks an earlier start and becomes this agent's
        // identity; with no stored GUID the context keeps its default GUID and first-start stays
        // true, which makes the beacon methods below drop their events.
        if (guid != null) { //This is not the first start
            LogManager.i(TAG, "This is not the first start");
            this.mAgentContext.setFirstStart(false);
            this.mAgentContext.setGuid(guid);
        } else {
            LogManager.i(TAG, "This is the first start");
            this.mAgentContext.setFirstStart(true);
        }

        //OptOut
        this.mAgentContext.setOptOut(false);
        // Opt-out is restored from the registry: only the exact stored string "1" turns it on; a
        // missing entry or any other value, such as "0" or "true", leaves it false as set just
        // above.
        String optOut = this.mAgentContext.getSystemRegistry().get(SystemRegistry.OPT_OUT);
        if (optOut != null && optOut.equals("1")) {
            this.mAgentContext.setOptOut(true);
        }

    }

    //---------------------------------------------------------------------------------------- Start Session

    public synchronized void startSession(final StartSessionRequest startSessionRequest) {
        // Nothing is processed here: the session state is looked up only when the queued operation
        // runs, so a start queued behind other requests sees whatever state those earlier
        // operations left.
        this.execute(startSessionRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().startSession(mAgentContext, startSessionRequest);
            }
        });
    }

    //---------------------------------------------------------------------------------------- Stop Session

    /**
     * Close current Session
     */
    public synchronized void stopSession(final StopSessionRequest stopSessionRequest) {
        this.execute(stopSessionRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().stopSession(mAgentContext, stopSessionRequest);
            }
        });
    }

    //---------------------------------------------------------------------------------------- Send Event

    /**
     * Send event
     *
     * @param eventRequest event data
     */
    public synchronized void sendEvent(final EventRequest eventRequest) {
        // Returns before the event is handled; any failure is only logged on the worker thread.
        this.execute(eventRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().sendEvent(mAgentContext, eventRequest);
            }
        });
    }

    //---------------------------------------------------------------------------------------- Send Page View

    /**
     * Send a page view
     *
     * @param pageViewRequest page view data
     */
    public synchronized void sendPageView(final PageViewRequest pageViewRequest) {
        // Same deferred pattern as sendEvent; the current state decides how the page view is
        // handled.
        this.execute(pageViewRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().sendPageView(mAgentContext, pageViewRequest);
            }
        });
    }

    //---------------------------------------------------------------------------------------- Send Adv Impression

    /**
     * Send adv impression
     *
     * @param advImpressionRequest adv impression data
     */
    public synchronized void sendAdvImpression(final AdvImpressionRequest advImpressionRequest) {
        // Same deferred pattern; the request object is held by the queued operation until it runs.
        this.execute(advImpressionRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().sendAdvImpression(mAgentContext, advImpressionRequest);
            }
        });
    }

    //---------------------------------------------------------------------------------------- Send Adv Click

    /**
     * Send adv click
     *
     * @param advClickRequest adv click data
     */
    public synchronized void sendAdvClick(final AdvClickRequest advClickRequest) {
        // Same deferred pattern as the other send methods.
        this.execute(advClickRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().sendAdvClick(mAgentContext, advClickRequest);
            }
        });
    }

    //---------------------------------------------------------------------------------------- Setters

    public synchronized void setOptOut(final SetOptOutRequest setOptOutRequest) {
        // isOptOut reads the context flag, which this method does not change directly; any change
        // can appear only after the queued operation has run.
        this.execute(setOptOutRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().setOptOut(mAgentContext, setOptOutRequest);
            }
        });
    }

    public synchronized void setOffline(final SetOfflineRequest setOfflineRequest) {
        // Like setOptOut, isOffline cannot reflect this request until the queued operation has
        // run.
        this.execute(setOfflineRequest, new Operation() {
            @Override
            public void execute(Request request) throws ShinyException {
                mAgentContext.getSessionState().setOffline(mAgentContext, setOfflineRequest);
            }
        });
    }

    //---------------------------------------------------------------------------------------- Beacon Region Events

    /**
     * Send an enter beacon region event
     *
     * @param beaconEnterRegionRequest enter region data
     */
    public synchronized void enterBeaconRegion(final BeaconEnterRegionRequest beaconEnterRegionRequest) {
        // The first-start check runs on the caller's thread at submission time, not when the
        // operation runs; while the flag is true, as after a constructor that found no stored
        // GUID, the event is dropped with a warning instead of being queued.
        if (!this.mAgentContext.isFirstStart()) {
            this.execute(beaconEnterRegionRequest, new Operation() {
                @Override
                public void execute(Request request) throws ShinyException {
                    mAgentContext.getSessionState().enterBeaconRegion(mAgentContext, beaconEnterRegionRequest);
                }
            });
        } else {
            LogManager.w(TAG, "ShinySDK analytics never started, cannot send enterBeaconRegion event");
        }
    }

    /**
     * Send an exit beacon region event
     */
    public synchronized void exitBeaconRegion(final BeaconExitRegionRequest beaconExitRegionRequest) {
        // Same first-start guard as enterBeaconRegion, checked before queuing.
        if (!this.mAgentContext.isFirstStart()) {
            this.execute(beaconExitRegionRequest, new Operation() {
                @Override
                public void execute(Request request) throws ShinyException {
                    mAgentContext.getSessionState().exitBeaconRegion(mAgentContext, beaconExitRegionRequest);
                }
            });
        } else {
            LogManager.w(TAG, "ShinySDK analytics never started, cannot send exitBeaconRegion event");
        }
    }

    /**
     * Send a list of ranged beacons
     */
    public synchronized void sendBeaconRanged(final BeaconRangedRequest beaconRangedRequest) {
        // Same first-start guard; a dropped ranging list is only logged as a warning.
        if (!this.mAgentContext.isFirstStart()) {
            this.execute(beaconRangedRequest, new Operation() {
                @Override
                public void execute(Request request) throws ShinyException {
                    mAgentContext.getSessionState().sendBeaconRanged(mAgentContext, beaconRangedRequest);
                }
            });
        } else {
            LogManager.w(TAG, "ShinySDK analytics never started, cannot send sendBeaconRanged event");
        }
    }

    //---------------------------------------------------------------------------------------- Flags check

    /**
     * Return the offline flag
     *
     * @return offline flag
     */
    public synchronized boolean isOffline() {
        // Reads the context flag directly without queuing, so setOffline calls still waiting on
        // the executor are not yet reflected.
        return this.mAgentContext.isOffline();
    }

    /**
     * Return if analytics collection is disabled
     *
     * @return opt out flag
     */
    public synchronized boolean isOptOut() {
        // Reads the flag directly, set at construction from the registry and later by any
        // setOptOut operation that has already run.
        return this.mAgentContext.isOptOut();
    }

    /**
     * Return if Session is already opened
     *
     * @return session state
     */
    public synchronized boolean isSessionOpened() {
        // Asks the session state object current now; start or stop requests still queued are not
        // yet counted.
        return this.mAgentContext.getSessionState().isOpened();
    }

    //---------------------------------------------------------------------------------------- Execution management

    private void execute(final Request request, final Operation operation) {
        // Each call creates a new AsyncTask but runs it on this agent's own single-thread executor
        // instead of the default one, keeping operations strictly ordered per agent.
        new AsyncTask<Object, Void, Void>() {
            /**
             * Execute operation
             *
             * @param params unused
             * @return unused
             */
            @Override
            protected Void doInBackground(final Object... params) {
                // Every exception, checked or runtime, is caught here, so the caller is never told
                // of a failure.
                try {
                    operation.execute(request);
                } catch (final AnalyticsException analyticsException) {
                    // Analytics errors are logged by message only, without the exception object
                    // the other branches pass along.
                    LogManager.e(TAG, "Analytics error: " + analyticsException.getMessage());
                } catch (final ClientException clientException) {
                    LogManager.e(clientException, TAG, "Client error: " + clientException.getMessage());
                } catch (final ShinyException shinyException) {
                    LogManager.e(shinyException, TAG, "Generic error: " + shinyException.getMessage());
                } catch (final SQLException sqlException) {
                    // Android's SQLException is unchecked, so it needs its own branch to get a
                    // database-specific log message.
                    LogManager.e(sqlException, TAG, "Database error: " + sqlException.getMessage());
                } catch (final Exception exception) {
                    // Catch-all for anything the branches above do not match, including other
                    // runtime exceptions.
                    LogManager.e(exception, TAG, "Unknown error: " + exception.getMessage());
                }
                // The task has a Void result, so nothing is delivered back to the caller.
                return null;
            }
        }.executeOnExecutor(this.mExecutor);
    }

}
