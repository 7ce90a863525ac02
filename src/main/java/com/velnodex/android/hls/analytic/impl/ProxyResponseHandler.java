/*
 * A ResponseHandler that carries a single PlaylistPayload in a public mutable field.
 */
package com.velnodex.android.hls.analytic.impl;

import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.util.net.ResponseHandler;

public class ProxyResponseHandler implements ResponseHandler
{
	public PlaylistPayload playlist;
}
