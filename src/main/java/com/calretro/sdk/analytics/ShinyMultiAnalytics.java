package com.calretro.sdk.analytics;

import android.content.Context;

import com.calretro.sdk.internal.analytics.Agent;
import com.calretro.sdk.internal.analytics.ParameterBag;
import com.calretro.sdk.internal.analytics.request.AdvClickRequest;
import com.calretro.sdk.internal.analytics.request.AdvImpressionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconEnterRegionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconExitRegionRequest;
import com.calretro.sdk.internal.analytics.request.BeaconRangedRequest;
import com.calretro.sdk.internal.analytics.request.EventRequest;
import com.calretro.sdk.internal.analytics.request.PageViewRequest;
import com.calretro.sdk.internal.analytics.request.SetOfflineRequest;
import com.calretro.sdk.internal.analytics.request.SetOptOutRequest;
import com.calretro.sdk.internal.analytics.request.StartSessionRequest;
import com.calretro.sdk.internal.analytics.request.StopSessionRequest;
import com.calretro.sdk.internal.analytics.task.FlushOfflineCallsState;
import com.calretro.sdk.internal.data.DBHelper;
import com.calretro.sdk.internal.exception.ParameterException;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.logging.Loggers;
import com.calretro.sdk.internal.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton facade over one main agent and optional secondary agents keyed by tag. Untagged
 * methods always go to the main agent and tagged ones only to secondary agents, so the main agent
 * cannot be reached through a tag.
 */
public class ShinyMultiAnalytics
{
    private static final String TAG = "ShinyMultiAnalytics";
    /**
     * Volatile so the double-checked locking in setup publishes a fully constructed instance to
     * other threads.
     */
    private static volatile ShinyMultiAnalytics sInstance = null;

    private Agent mAgent; // application main agent
    /**
     * Stays null when setup gets a null list and is an empty map when it gets an empty one.
     * getAgent handles both cases.
     */
    private HashMap<String, Agent> mAgents; // secondary agents map

    /**
     * Private constructor to be used by the setup(..) static method to create a singleton instance of ShinyMultiAnalytics
     * @param context
     * @param secondaryAgents
     * @throws ParameterException
     */
    private ShinyMultiAnalytics(Context context, ArrayList<String> secondaryAgents) throws ParameterException
    {
        // init DBHelper
        final ParameterBag paramBag = new ParameterBag( context );
        // Runs before any Agent is built.
        DBHelper.init(context, paramBag.getApp());

        // change log mode if application debugging
        if( paramBag.isDebug() )
        {
            // Switched before the main agent is created so its initialization is logged verbosely
            // too.
            LogManager.setLogger(Loggers.verboseLogger());
            LogManager.w(TAG, "ShinyMultiAnalytics is in DEBUG mode");
        }

        // init the main agent with the application main parameters
        mAgent = new Agent(context, paramBag);
        LogManager.i(TAG, "Initialized ShinyMultiAnalytics main agent with the following parameters:\n" + paramBag.toString());

        // init one agent for each tag of the "agents" array
        if( secondaryAgents != null )
        {
            // remove duplicates and null tags
            Set<String> set = new HashSet<>();
            // The caller's list is rewritten in place and loses its order. For example ["a", null,
            // "a", "b"] becomes "a" and "b" in HashSet order. A HashSet keeps one null, so nulls
            // are removed after de-duplication.
            set.addAll( secondaryAgents );
            secondaryAgents.clear();
            secondaryAgents.addAll(set);
            secondaryAgents.removeAll(Collections.singleton(null));

            mAgents = new HashMap<>();
            StringBuilder sb = new StringBuilder();

            // create agents with their specific parameters
            for( String agent : secondaryAgents )
            {
                // Each tag gets its own parameters. A ParameterException here aborts the whole
                // constructor, so one bad tag leaves no instance at all, not even the main agent.
                final ParameterBag paramBagAgent = new ParameterBag( context, agent );
                mAgents.put(agent, new Agent(context, paramBagAgent));
                sb.append("\n" + agent);
            }

            // Runs only when a list was given, and only after every secondary agent exists.
            FlushOfflineCallsState.getInstance().checkStoredCalls();
            LogManager.i(TAG, "Initialized the following ShinyMultiAnalytics secondary agents:" + sb.toString());
        }
    }

    //-----------------------------------------------------------------------------------------//
    //-------------------------------------- SETUP METHOD -------------------------------------//
    //-----------------------------------------------------------------------------------------//

    public static void setup(Context context, ArrayList<String> agents )
    {
        // cannot be used together with ShinyAnalytics
        if( ShinyAnalytics.isInitialized() )
        {
            // ShinyAnalytics and ShinyMultiAnalytics are mutually exclusive. Only this direction
            // is checked here.
            LogManager.e(TAG, "Cannot setup ShinyMultiAnalytics because ShinyAnalytics was already setup");
            return;
        }

        // Double-checked locking. The unsynchronized check keeps repeat calls cheap, and the
        // second check inside the lock stops two threads from both constructing.
        if( sInstance == null )
        {
            synchronized ( ShinyMultiAnalytics.class )
            {
                if( sInstance == null )
                {
                    try
                    {
                        // create ShinyMultiAnalytics instance with application context
                        LogManager.i(TAG, "Start ShinyMultiAnalytics setup - ShinySDK release " + Utils.getLibVersion(context));
                        // The application context is kept, so the singleton does not hold on to an
                        // Activity.
                        sInstance = new ShinyMultiAnalytics(context.getApplicationContext(), agents);
                        LogManager.i(TAG, "ShinyMultiAnalytics setup done");
                    }
                    catch ( ParameterException e )
                    {
                        // sInstance stays null on failure, so setup can be called again later.
                        LogManager.e(TAG, "Initialization failed: " + e.getMessage());
                    }
                    catch( Exception e )
                    {
                        // Any other failure is also swallowed. Callers can only detect it through
                        // isInitialized().
                        LogManager.e(e, TAG, "Unknown error: " + e.getMessage());
                    }
                }
            }
        }
        else
        {
            // The agents list passed on a repeated call is ignored. Secondary agents are fixed by
            // the first successful setup.
            LogManager.d(TAG, "ShinyMultiAnalytics was already setup");
        }
    }

    //-----------------------------------------------------------------------------------------//
    //-------------------------------------- UTILITY METHODS ----------------------------------//
    //-----------------------------------------------------------------------------------------//

    /**
     * Checks if the instance is initialized.
     *
     * @return {@code true} if initialized, {@code false} otherwise.
     */
    public static boolean isInitialized()
    {
        return ( sInstance != null );
    }

    //-----------------------------------------------------------------------------------------//
    //----------------------------- USER SESSION TRACKING METHODS -----------------------------//
    //-----------------------------------------------------------------------------------------//

    /**
     * Starts a user session.
     */
    public static void startSession()
    {
        // Calls made before setup are logged and dropped. Nothing is queued for later.
        if( assertInitialized() )
        {
            final StartSessionRequest request = new StartSessionRequest();
            sInstance.mAgent.startSession( request );
        }
    }


    /**
     * Starts a user session.
     *
     * @param tag agent to use
     */
    public static void startSession( String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.startSession( new StartSessionRequest() );
    }

    /**
     * Stops a user session.
     */
    public static void stopSession()
    {
        if( assertInitialized() )
        {
            final StopSessionRequest request = new StopSessionRequest();
            sInstance.mAgent.stopSession( request );
        }
    }


    /**
     * Stops a user session.
     *
     * @param tag agent to use
     */
    public static void stopSession( String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.stopSession( new StopSessionRequest() );
    }

    //-----------------------------------------------------------------------------------------//
    //----------------------------------- TRACKING METHODS ------------------------------------//
    //-----------------------------------------------------------------------------------------//


    /**
     * Tracks an event for the current user.
     * <p>
     * <br/>
     * It's commonly used to send events when your app perform a particular action, for example: your user clicks button, add item
     * to a shopping cart, complete a level in the app.
     *
     * @param action to be tracked
     */
    public static void sendEvent(String action, String value)
    {
        if( assertInitialized() )
        {
            // DEVELOPER WARNING: THE GIVEN STRINGS MAY BE NULL
            final EventRequest request = new EventRequest(action,value);
            sInstance.mAgent.sendEvent( request );
        }
    }

    /**
     * Tracks an event for the current user.
     * <p>
     * <br/>
     * It's commonly used to send events when your app perform a particular action, for example: your user clicks button, add item
     * to a shopping cart, complete a level in the app.
     *
     * @param action to be tracked
     * @param tag agent to use
     */
    public static void sendEvent(String action, String value, String tag)
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.sendEvent( new EventRequest(action, value) );
    }

    /**
     * Tracks the view of an application screen.
     * <p>
     * <br/>
     * Use this method to send information about what views your users access.
     *
     * @param titre the page title.
     * @param url the page url hit.
     * @param referrer the referrer url (as string) for the passed url, could also be an appliation or campaign name.
     */
    public static void sendPage( String titre, String url, String referrer )
    {
        // PageViewRequest takes referrer, url, title, the reverse of this method's parameter
        // order. Keep that order when editing.
        if( assertInitialized() )
        {
            // DEVELOPER WARNING: THE GIVEN STRINGS MAY BE NULL
            final PageViewRequest request = new PageViewRequest(referrer, url, titre);
            sInstance.mAgent.sendPageView( request );
        }
    }

    /**
     * Tracks the view of an application screen.
     * <p>
     * <br/>
     * Use this method to send information about what views your users access.
     *
     * @param titre the page title.
     * @param url the page url hit.
     * @param referrer the referrer url (as string) for the passed url, could also be an appliation or campaign name.
     * @param tag agent to use
     */
    public static void sendPage( String titre, String url, String referrer, String tag )
    {
        // Same reversed argument order as the untagged sendPage.
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.sendPageView( new PageViewRequest(referrer, url, titre) );
    }

    /**
     * Tracks an ad impression rollover
     *
     * @param idBanner the unique id of the banner.
     * @param url the url of the page where the banner lives
     */
    public static void sendAdvImpression( String idBanner, String url )
    {
        // AdvImpressionRequest takes url before idBanner, the reverse of this method's parameters.
        if( assertInitialized() )
        {
            // DEVELOPER WARNING: THE GIVEN STRINGS MAY BE NULL
            final AdvImpressionRequest request = new AdvImpressionRequest(url, idBanner);
            sInstance.mAgent.sendAdvImpression( request );
        }
    }

    /**
     * Tracks an ad impression rollover
     *
     * @param idBanner the unique id of the banner.
     * @param url the url of the page where the banner lives
     * @param tag agent to use
     */
    public static void sendAdvImpression( String idBanner, String url, String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.sendAdvImpression( new AdvImpressionRequest(url, idBanner) );
    }

    /**
     * Tracks an ad click
     *
     * @param idBanner the unique id of the banner.
     * @param idTarget the unique id of the ad destination.
     */
    public static void sendAdvClick( final String idBanner, final String idTarget )
    {
        // AdvClickRequest takes idTarget before idBanner, the reverse of this method's parameters.
        if( assertInitialized() )
        {
            // DEVELOPER WARNING: THE GIVEN STRINGS MAY BE NULL
            final AdvClickRequest request = new AdvClickRequest(idTarget, idBanner);
            sInstance.mAgent.sendAdvClick( request );
        }
    }

    /**
     * Tracks an ad click
     *
     * @param idBanner the unique id of the banner.
     * @param idTarget the unique id of the ad destination.
     * @param tag agent to use
     */
    public static void sendAdvClick( String idBanner, String idTarget, String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.sendAdvClick( new AdvClickRequest(idTarget, idBanner) );
    }

    //-----------------------------------------------------------------------------------------//
    //-------------------------------------- SETTING METHODS ----------------------------------//
    //-----------------------------------------------------------------------------------------//

    /**
     * Enables or disables tracking.
     *
     * @param enable the state of opt-out, true means no tracking at all
     */
    public static void setOptOut( boolean enable )
    {
        if( assertInitialized() )
        {
            SetOptOutRequest request = new SetOptOutRequest(enable);
            sInstance.mAgent.setOptOut( request );
        }
    }

    /**
     * Enables or disables tracking.
     *
     * @param enable the state of opt-out, true means no tracking at all
     * @param tag agent to use
     */
    public static void setOptOut( boolean enable, String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.setOptOut( new SetOptOutRequest(enable) );
    }

    /**
     * Set the developers to enable SDK offline management.
     *
     * @param enable the state of offline management, true means no actual tracking
     */
    public static void setOffline( boolean enable )
    {
        if( assertInitialized() )
        {
            SetOfflineRequest request = new SetOfflineRequest(enable);
            sInstance.mAgent.setOffline( request );
        }
    }

    /**
     * Set the developers to enable SDK offline management.
     *
     * @param enable the state of offline management, true means no actual tracking
     * @param tag agent to use
     */
    public static void setOffline( boolean enable, String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            agent.setOffline( new SetOfflineRequest(enable) );
    }

    //-----------------------------------------------------------------------------------------//
    //---------------------------------- BEACON TRACKING METHODS ----------------------------------//
    //-----------------------------------------------------------------------------------------//

    public static void enterBeaconRegion(ShinyBeaconRegion region )
    {
        if( assertInitialized() )
        {
            BeaconEnterRegionRequest request = new BeaconEnterRegionRequest(region);
            sInstance.mAgent.enterBeaconRegion( request );
        }
    }

    /**
     * Notifies Shiny Server about entered beacon region.
     *
     * @param context the application context.
     * @param region entered region.
     */
    public static void enterBeaconRegion( Context context, ShinyBeaconRegion region )
    {
        // If setup is needed and fails, the inner call only logs that the SDK is not initialized.
        if( isInitialized() )
        {
            enterBeaconRegion( region );
        }
        else
        {
            // initialize Shiny
            setup(context, new ArrayList<String>());

            // enter region
            enterBeaconRegion(region);

            // close() does nothing, so the instance created here stays for later calls. Because it
            // was set up with no secondary agents, every later tagged call is discarded, and a
            // later setup with tags only logs "already setup".
            close();
        }
    }

    public static void exitBeaconRegion( ShinyBeaconRegion region )
    {
        if( assertInitialized() )
        {
            BeaconExitRegionRequest request = new BeaconExitRegionRequest(region);
            sInstance.mAgent.exitBeaconRegion( request );
        }
    }

    /**
     * Notifies Shiny Server about exited beacon region.
     *
     * @param context the application context.
     * @param region exited region.
     */
    public static void exitBeaconRegion( Context context, ShinyBeaconRegion region )
    {
        if( isInitialized() )
        {
            exitBeaconRegion( region );
        }
        else
        {
            // initialize Shiny
            setup(context, new ArrayList<String>());

            // exit region
            exitBeaconRegion(region);

            // As in enterBeaconRegion, the instance set up here is kept.
            close();
        }
    }

    /**
     * Notifies Shiny Server about ranged beacons.
     *
     * @param beacons the array of detected beacons.
     */
    public static void sendBeacons( ArrayList<ShinyBeacon> beacons )
    {
        if( assertInitialized() )
        {
            BeaconRangedRequest request = new BeaconRangedRequest(beacons);
            sInstance.mAgent.sendBeaconRanged( request );
        }
    }

    /**
     * Notifies Shiny Server about ranged beacons.
     *
     * @param context the application context.
     * @param beacons the array of detected beacons.
     *
     */
    public static void sendBeacons(Context context, ArrayList<ShinyBeacon> beacons )
    {
        if( isInitialized() )
        {
            sendBeacons(beacons);
        }
        else
        {
            // initialize Shiny
            setup(context, new ArrayList<String>());

            // send beacons
            sendBeacons(beacons);

            // As in enterBeaconRegion, the instance set up here is kept.
            close();
        }
    }

    //-----------------------------------------------------------------------------------------//
    //-------------------------------------- GETTING METHODS ----------------------------------//
    //-----------------------------------------------------------------------------------------//

    /**
     * Returns {@code true} if SDK is offline mode.
     *
     * @return true if the SDK is working in offline mode, false otherwise
     */
    public static boolean isOffline()
    {
        // Also false when not initialized, which cannot be told apart from a real online state.
        return assertInitialized() && sInstance.mAgent.isOffline();
    }

    /**
     * Returns {@code true} if SDK is offline mode.
     *
     * @param tag agent to use
     * @return true if the SDK is working in offline mode, false otherwise
     */
    public static boolean isOffline( String tag )
    {
        final Agent agent = getAgent( tag );
        // An unknown tag or an uninitialized SDK reads as false, not as an error.
        if( agent != null )
            return agent.isOffline();
        else
            return false;
    }

    /**
     * Returns {@code true} if SDK is in no tracking mode.
     *
     * @return true if tracking is disable, false otherwise
     */
    public static boolean isOptOut()
    {
        // Also false when not initialized.
        return assertInitialized() && sInstance.mAgent.isOptOut();
    }

    /**
     * Returns {@code true} if SDK is in no tracking mode.
     *
     * @param tag agent to use
     * @return true if tracking is disable, false otherwise
     */
    public static boolean isOptOut( String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            return agent.isOptOut();
        else
            return false;
    }

    /**
     * Retrieves a value indicating whether there is a pending session.
     *
     * @return {@code true} if there is a pending session, {@code false} otherwise.
     */
    public static boolean isSessionOpened()
    {
        // Also false when not initialized.
        return assertInitialized() && sInstance.mAgent.isSessionOpened();
    }

    /**
     * Retrieves a value indicating whether there is a pending session.
     *
     * @param tag agent to use
     * @return {@code true} if there is a pending session, {@code false} otherwise.
     */
    public static boolean isSessionOpened( String tag )
    {
        final Agent agent = getAgent( tag );
        if( agent != null )
            return agent.isSessionOpened();
        else
            return false;

    }

    //-----------------------------------------------------------------------------------------//
    //-------------------------------------- DESTROY INSTANCE METHODS -------------------------//
    //-----------------------------------------------------------------------------------------//

    /**
     * Does nothing; the instance is kept.
     */
    public static void close() {
    }

    //-----------------------------------------------------------------------------------------//
    //----------------------------------- INTERNAL UTILITY METHODS ----------------------------//
    //-----------------------------------------------------------------------------------------//

    private static Agent getAgent( String tag )
    {
        Agent agent = null;
        // Returns null when not initialized or when the tag is unknown, and each case is logged
        // once. Callers then skip the command.
        if( assertInitialized() )
        {
            // no secondary agents map when setup was called with a null list
            agent = sInstance.mAgents != null ? sInstance.mAgents.get( tag ) : null;
            // Also covers a null tag, since nulls were removed from the keys at construction.
            if( agent == null )
                LogManager.e(TAG, "Command discarded: unable to find agent for " + tag);
        }
        return agent;
    }

    private static boolean assertInitialized()
    {
        boolean test = isInitialized();
        if( !test )
        {
            LogManager.e(TAG, "ShinyMultiAnalytics is not initialized, use setup(..) method" );
        }
        return test;
    }
}
