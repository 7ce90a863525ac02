/*
 * Mutable holder for everything the analytics operations share: configuration, the network client
 * and endpoints, device and session identity, flags, the last page view and its time, first day,
 * week and month hit flags, a registry handle and an optional crash record. The constructor sets
 * defaults from the parameter bag; Agent then supplies the client, endpoints, GUID and start flags
 * through setters, so getClient and getEndpointBag return null until those setters run. Agent's
 * queued operations use it from its worker thread, while Agent's flag getters read it from the
 * caller's thread.
 */
package com.calretro.sdk.internal.analytics;

import android.content.Context;

import com.calretro.sdk.internal.analytics.request.PageViewRequest;
import com.calretro.sdk.internal.analytics.session.SessionState;
import com.calretro.sdk.internal.client.Client;
import com.calretro.sdk.internal.client.EndpointBag;

/**
 * AgentContext class holding the analytics agent state
 */
public class AgentContext {

    private Context mContext;

    private ParameterBag mParameterBag;

    private Client mClient;

    private EndpointBag mEndpointBag;

    /**
     * Replaced through setSessionState; Agent fetches it again for every operation it runs.
     */
    private SessionState mSessionState;

    private String mGuid;

    private String mSessionId;

    /**
     * Stays -1 until a session start time is stored through setStartTimestamp.
     */
    private long mSessionStartTimestamp;

    /**
     * True by default; Agent's constructor clears it only when a GUID is already stored, and Agent
     * drops beacon events while it is true.
     */
    private boolean mIsFirstStart;

    private boolean mIsOptOut;

    private boolean mIsDebug;

    private boolean mIsOffline;

    /**
     * Holds a placeholder page view until a real one is stored, so it is non-null from
     * construction.
     */
    private PageViewRequest mLastPageViewEntity;

    /**
     * Stays -1 until a page view time is stored.
     */
    private long mLastPageViewTimestamp;

    /**
     * The first day, week and month hit flags all start false and change only through their
     * setters.
     */
    private boolean mFirstDayHit;

    private boolean mFirstWeekHit;

    private boolean mFirstMonthHit;

    /**
     * Keyed by the bag's app name, so stored GUID and opt-out entries are kept per app name.
     */
    private SystemRegistry mSystemRegistry;

    /**
     * Null means no crash has been recorded.
     */
    private Crash mCrash;

    /**
     * AgentContext constructor
     *
     * @param context application context
     */
    public AgentContext(Context context, ParameterBag parameterBag, SessionState sessionState) {

        this.mContext = context;

        this.mParameterBag = parameterBag;
        this.mSessionState = sessionState;

        // Uses getApp, which includes any app suffix but not the -android or -tab tag, so registry
        // entries do not depend on that tag.
        this.mSystemRegistry = new SystemRegistry(this.mParameterBag.getApp());

        //Reset entity values
        this.mGuid = "";
        this.mSessionId = "";
        this.mSessionStartTimestamp = -1;
        this.mIsFirstStart = true;
        this.mIsOptOut = false;
        // Starts from the bag's debug flag, but setDebug later changes only this copy, not the bag
        // or the endpoints Agent already built from it.
        this.mIsDebug = this.mParameterBag.isDebug();
        this.mIsOffline = false;
        // Placeholder page view with every field set to "start".
        this.mLastPageViewEntity = new PageViewRequest("start", "start", "start");
        this.mLastPageViewTimestamp = -1;

        this.mFirstDayHit = false;
        this.mFirstWeekHit = false;
        this.mFirstMonthHit = false;

        this.mCrash = null;

    }

    /**
     * Return context
     *
     * @return context
     */
    public Context getContext() {
        return this.mContext;
    }

    public ParameterBag getParameterBag() {
        return this.mParameterBag;
    }

    public void setSessionState(SessionState sessionState) {
        this.mSessionState = sessionState;
    }

    public SessionState getSessionState() {
        return this.mSessionState;
    }

    public SystemRegistry getSystemRegistry() {
        return this.mSystemRegistry;
    }

    public Client getClient() {
        return this.mClient;
    }

    public void setClient(Client client) {
        this.mClient = client;
    }

    public EndpointBag getEndpointBag() {
        return this.mEndpointBag;
    }

    public void setEndpointBag(EndpointBag endpointBag) {
        this.mEndpointBag = endpointBag;
    }

    public String getGuid() {
        return this.mGuid;
    }

    public void setGuid(String guid) {
        this.mGuid = guid;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public long getSessionStartTimestamp() {
        return this.mSessionStartTimestamp;
    }

    public void setStartTimestamp(long sessionStartTimestamp) {
        this.mSessionStartTimestamp = sessionStartTimestamp;
    }

    public long getLastPageViewTimestamp() {
        return this.mLastPageViewTimestamp;
    }

    public void setLastPageViewTimestamp(long timestamp) {
        this.mLastPageViewTimestamp = timestamp;
    }

    public boolean isFirstStart() {
        return this.mIsFirstStart;
    }

    public void setFirstStart(boolean isFirstStart) {
        this.mIsFirstStart = isFirstStart;
    }

    public boolean isOptOut() {
        return this.mIsOptOut;
    }

    public void setOptOut(boolean isOptOut) {
        this.mIsOptOut = isOptOut;
    }

    public boolean isDebug() {
        return this.mIsDebug;
    }

    public void setDebug(boolean isDebug) {
        this.mIsDebug = isDebug;
    }

    public boolean isOffline() {
        return this.mIsOffline;
    }

    public void setOffline(boolean isOffline) {
        this.mIsOffline = isOffline;
    }

    public PageViewRequest getLastPageView() {
        return this.mLastPageViewEntity;
    }

    public void setLastPageView(PageViewRequest pageViewEntity) {
        this.mLastPageViewEntity = pageViewEntity;
    }

    public boolean isFirstDayHit() {
        return this.mFirstDayHit;
    }

    public void setFirstDayHit(boolean firstDayHit) {
        this.mFirstDayHit = firstDayHit;
    }

    public boolean isFirstWeekHit() {
        return this.mFirstWeekHit;
    }

    public void setFirstWeekHit(boolean firstWeekHit) {
        this.mFirstWeekHit = firstWeekHit;
    }

    public boolean isFirstMonthHit() {
        return this.mFirstMonthHit;
    }

    public void setFirstMonthHit(boolean firstMonthHit) {
        this.mFirstMonthHit = firstMonthHit;
    }

    public Crash getCrash() {
        return this.mCrash;
    }

    public void setCrash(Crash crash) {
        this.mCrash = crash;
    }

}
