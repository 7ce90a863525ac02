/*
 * Background task that replays stored offline analytics calls for the current app. doInBackground
 * flushes only when the network is available. It then rechecks the table count to update
 * FlushOfflineCallsState and clears the in-progress flag. execute reads calls 100 at a time from
 * offset 0 and deletes each call that is handled or over its attempt limit. It stops when a page
 * comes back empty, the context goes offline, or a send throws IOException. In that last case the
 * failing call's attempt counter is incremented and saved.
 */
package com.calretro.sdk.internal.analytics.task;

import android.os.AsyncTask;
import android.webkit.URLUtil;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.data.helper.OfflineCallDataHelper;
import com.calretro.sdk.internal.data.model.OfflineCall;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.utils.Utils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

public class FlushOfflineCallsTask extends AsyncTask<Void, Void, Void> {

	private static final String TAG = "FlushOfflineCallsTask";

	/**
	 * Page size for each read of the offline calls table.
	 */
	private static final int LIMIT = 100;
	private static final int MAX_ATTEMPT = 5;
	/**
	 * Both timeouts are in milliseconds, as HttpURLConnection expects.
	 */
	private static final int CONNECT_TIMEOUT = 3000;
	private static final int READ_TIMEOUT = 3000;

	private AgentContext mAgentContext;

	public FlushOfflineCallsTask(AgentContext agentContext) {
		mAgentContext = agentContext;
	}

	@Override
	protected Void doInBackground(Void... v) {
		LogManager.d(TAG, "Start to flush offline calls");

		if (Utils.isNetworkAvailable(mAgentContext.getContext())) {
			execute();
		} else {
			LogManager.d(TAG, "Network unavailable: task skipped");
		}

		// Cleared and then recomputed from the table, so calls left behind by a failed send or an
		// offline abort keep the flag set.
		FlushOfflineCallsState.getInstance().setStoredCalls(false);
		// Checks for remaining calls in the table once sent calls are removed
		if (OfflineCallDataHelper.getCount() > 0) {
			FlushOfflineCallsState.getInstance().setStoredCalls(true);
		}

		LogManager.d(TAG, "Offline calls flush completed");

		// Cleared only after the stored-calls flag is final, so a new flush never sees an outdated
		// count.
		FlushOfflineCallsState.getInstance().mStoredFlushInProgress.set(false);

		return null;
	}

	private void execute() {
		int processed = 0;

		do {
			// Handled calls are deleted from the table, so every page starts at the first row
			List<OfflineCall> bunch = OfflineCallDataHelper.getBunch(mAgentContext.getParameterBag().getApp(), 0, (long) LIMIT);
			// Each call in a page is either deleted or ends the method, so the next read from
			// offset 0 always makes progress and the loop ends once the table is empty.
			processed = bunch.size();

			if (processed > 0) {
				for (OfflineCall offlineCall : bunch) {
					// Strictly greater: a call with attempt 5 is still sent, one with attempt 6 is
					// dropped without sending.
					if (offlineCall.getAttempt() > MAX_ATTEMPT) {
						LogManager.d(TAG, "Offline call reached maximum number of attempts and will be removed");
						OfflineCallDataHelper.delete(offlineCall.getId());
						continue;
					}

					// Checked per call after the attempt check, so over-limit calls are still
					// purged once the context goes offline.
					if (mAgentContext.isOffline()) {
						return;
					}

					try {
						handleCall(offlineCall);
					} catch (IOException e) {
						LogManager.d(TAG, "Offline call sending failed, increment attempt counter");
						// The failing call stays in the table with its raised counter, and the
						// whole flush stops instead of trying the next call.
						offlineCall.setAttempt(offlineCall.getAttempt() + 1);
						OfflineCallDataHelper.update(offlineCall);
						LogManager.w(e, TAG, "IOException while send HTTP requests, task returns");
						return;
					}
				}
			}
		} while (processed > 0);
	}

	private void handleCall(OfflineCall offlineCall) throws IOException {
		// HTTP / HTTPS
		if (URLUtil.isHttpUrl(offlineCall.getUrl())) {
			// Type 0 is sent as GET and 1 as POST; any other type is only logged.
			switch (offlineCall.getType()) {
				case 0:
					sendGetHttpRequest(offlineCall);
					break;
				case 1:
					sendPostHttpRequest(offlineCall);
					break;
				default:
					LogManager.e(TAG, "Unknown call type");
			}
		} else if (URLUtil.isHttpsUrl(offlineCall.getUrl())) {
			// TODO send HTTPS request
			LogManager.e(TAG, "HTTPS not implemented yet");
		} else {
			LogManager.e(TAG, "Unknown protocol");
		}

		// Reached on every outcome except a thrown IOException, so unknown types, other protocols,
		// non-200 responses and swallowed URL or protocol errors also remove the call.
		OfflineCallDataHelper.delete(offlineCall.getId());
	}

	private void sendGetHttpRequest(OfflineCall offlineCall) throws IOException {
		try {
			URL url = new URL(offlineCall.getUrl());
			LogManager.d(TAG, "Try to execute offline GET request: " + url);

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setReadTimeout(READ_TIMEOUT);
			urlConnection.setConnectTimeout(CONNECT_TIMEOUT);

			int responseCode = urlConnection.getResponseCode();

			// Only 200 is logged as success, but the call is deleted by handleCall either way.
			if (responseCode == 200) {
				LogManager.d(TAG, "Request satisfied");
			} else {
				LogManager.w(TAG, "Server respond with error code " + responseCode + ", call will be removed from database");
			}
		} catch (MalformedURLException e) {
			LogManager.w(e, TAG, "Catch a malformed URL exception: " + e.getMessage());
		} catch (ConnectException e) {
			LogManager.w(e, TAG, "Catch a connect exception: " + e.getMessage());
			// Rethrown so execute counts a failed attempt; malformed URL and protocol errors are
			// swallowed, so those calls are deleted instead, while other IOExceptions such as
			// timeouts also propagate.
			throw e;
		} catch (ProtocolException e) {
			LogManager.w(e, TAG, "Catch a protocol exception: " + e.getMessage());
		}
	}

	private void sendPostHttpRequest(OfflineCall offlineCall) throws IOException {
		try {
			URL url = new URL(offlineCall.getUrl());
			LogManager.d(TAG, "Try to execute offline POST request: " + url);

			// A fresh random boundary per request separates the single multipart part.
			String boundary = Utils.getRandomString();

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setReadTimeout(READ_TIMEOUT);
			urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

			// Writes one form-data part named "data" holding the stored body, then the closing
			// boundary.
			DataOutputStream request = new DataOutputStream(urlConnection.getOutputStream());
			request.writeBytes("--" + boundary + "\r\n");
			request.writeBytes("Content-Disposition: form-data; name=\"data\"\r\n\r\n");
			request.writeBytes(offlineCall.getBody() + "\r\n");
			request.writeBytes("--" + boundary + "--\r\n");
			request.flush();
			request.close();

			// Read only after the body stream is flushed and closed, which completes the request.
			int responseCode = urlConnection.getResponseCode();

			if (responseCode == 200) {
				LogManager.d(TAG, "Request satisfied");
			} else {
				LogManager.w(TAG, "Server respond with error code " + responseCode + ", call will be removed from database");
			}
		} catch (MalformedURLException e) {
			LogManager.w(e, TAG, "Catch a malformed URL exception: " + e.getMessage());
		} catch (ConnectException e) {
			LogManager.w(e, TAG, "Catch a connect exception: " + e.getMessage());
			throw e;
		} catch (ProtocolException e) {
			LogManager.w(e, TAG, "Catch a protocol exception: " + e.getMessage());
		}
	}

}
