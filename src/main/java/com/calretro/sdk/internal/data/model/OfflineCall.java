/*
 * Plain data holder for one stored offline call, with getters and setters and no checks, so every
 * value is kept exactly as set.
 */
package com.calretro.sdk.internal.data.model;

/**
 * A call kept in the database while offline: its app, time, type (0 GET, 1 POST), URL, body and
 * the number of attempts made to send it.
 */
public class OfflineCall {

    private long mId;
    private String mApp;
    private long mTimestamp;
    /**
     * Per the class comment, 0 marks a GET and 1 a POST; the setter accepts any int.
     */
    private int mType;
    private String mUrl;
    private String mBody;
    /**
     * The setter replaces the count, so a caller that wants to add one attempt must read it, add
     * one and set it back.
     */
    private int mAttempt;

    public long getId() { return mId; }
    public void setId(long id) { mId = id; }
    public String getApp() { return mApp; }
    public void setApp(String app) { mApp = app; }
    public long getTimestamp() { return mTimestamp; }
    public void setTimestamp(long timestamp) { mTimestamp = timestamp; }
    public int getType() { return mType; }
    public void setType(int type) { mType = type; }
    public String getUrl() { return mUrl; }
    public void setUrl(String url) { mUrl = url; }
    public String getBody() { return mBody; }
    public void setBody(String body) { mBody = body; }
    public int getAttempt() { return mAttempt; }
    public void setAttempt(int attempt) { mAttempt = attempt; }
}
