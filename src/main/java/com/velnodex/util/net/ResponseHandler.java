package com.velnodex.util.net;

/**
 * Receives what the proxy server learns from the responses it relays (e.g. the parsed playlist).
 */
public interface ResponseHandler
{
}
