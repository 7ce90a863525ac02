/*
 * Subclasses Gson's TypeToken so the full Map<String, NowNextResult> type survives erasure.
 */
package it.mediaset.lab.player.kit;

import com.google.gson.reflect.TypeToken;

import it.mediaset.lab.player.kit.internal.NowNextResult;

import java.util.Map;

class LiveFeedInfoProvider$1 extends TypeToken<Map<String, NowNextResult>> {
  }
