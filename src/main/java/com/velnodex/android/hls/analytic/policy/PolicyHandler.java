/*
 * An empty interface that declares no methods for implementers to supply.
 */
package com.velnodex.android.hls.analytic.policy;

public interface PolicyHandler
{
}
