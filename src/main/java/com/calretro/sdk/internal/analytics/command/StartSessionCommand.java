/*
 * Starts an analytics session by preparing session state on the agent context, sending the
 * start-session call, then recording a crash marker. Before the call it assigns a fresh session id
 * and start timestamp, seeds a synthetic "start" page view, loads any CRASH/CRASHTS marker left in
 * the system registry into a Crash, and updates the year, day, week and month first-hit flags.
 * After the call it stores the new session id and start timestamp under those same keys.
 * StopSessionCommand clears them, so a later start that still finds them turns them into a Crash.
 */
package com.calretro.sdk.internal.analytics.command;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.Crash;
import com.calretro.sdk.internal.analytics.call.StartSessionCall;
import com.calretro.sdk.internal.analytics.request.PageViewRequest;
import com.calretro.sdk.internal.analytics.request.StartSessionRequest;
import com.calretro.sdk.internal.exception.ShinyException;
import com.calretro.sdk.internal.logging.LogManager;
import com.calretro.sdk.internal.utils.Utils;

public class StartSessionCommand extends Command {

	private static final String TAG = "StartSessionCommand";

	private StartSessionRequest mRequest;

	public StartSessionCommand(StartSessionRequest request) {
		mRequest = request;
	}

	@Override
	protected boolean isExecutable(AgentContext agentContext) throws ShinyException {
		return true;
	}

	@Override
	protected void beforeSendCall(AgentContext agentContext) throws ShinyException {
		agentContext.setSessionId(Utils.getRandomSessionId());
		agentContext.setStartTimestamp(Utils.getTimestamp());
		agentContext.setLastPageView(new PageViewRequest("start", "start", "start"));
		// Reads back the start timestamp set just above, so the seeded page view begins exactly at
		// session start; moving this before setStartTimestamp would copy a stale value.
		agentContext.setLastPageViewTimestamp(agentContext.getSessionStartTimestamp());

		// Must read the registry before afterSendCall overwrites CRASH with this session's id,
		// otherwise a session would report itself as the crash.
		setCrash(agentContext);

		// Year goes first because a new year nulls the stored day, week and month; otherwise
		// day-of-year 12 stored last year would match day 12 now and report no first day hit.
		setFirstYearHit(agentContext);
		setFirstDayHit(agentContext);
		setFirstWeekHit(agentContext);
		setFirstMonthHit(agentContext);
	}

	@Override
	public void sendCall(AgentContext agentContext) throws ShinyException {
		StartSessionCall startSessionCall = new StartSessionCall(agentContext, mRequest);
		startSessionCall.execute();
	}

	@Override
	protected void afterSendCall(AgentContext agentContext) throws ShinyException {
		// Stays in the registry until StopSessionCommand clears it, so a session that never stops
		// leaves its id for the next start to find.
		agentContext.getSystemRegistry().set("CRASH", agentContext.getSessionId());
		agentContext.getSystemRegistry().set("CRASHTS", Long.toString(agentContext.getSessionStartTimestamp()));
	}

	private void setCrash(AgentContext agentContext) {
		// Reset first so a Crash from an earlier start on the same context is dropped when the
		// registry no longer holds a marker.
		agentContext.setCrash(null);

		String crash = agentContext.getSystemRegistry().get("CRASH");
		String crashTimestamp = agentContext.getSystemRegistry().get("CRASHTS");

		// Only CRASH decides; CRASHTS may still be null and is passed through as is.
		if (crash != null) {
			agentContext.setCrash(new Crash(crash, crashTimestamp));
		}
	}

	private void setFirstYearHit(AgentContext agentContext) {
		String lastYearHit = agentContext.getSystemRegistry().get("LAST_YEAR_HIT");
		String year = Integer.toString(Utils.getYear());

		// A null stored year counts as a change, so the first run also clears the three finer
		// keys.
		if ((lastYearHit == null) || (! year.equals(lastYearHit))) {
			LogManager.d(TAG, "First year hit");
			agentContext.getSystemRegistry().set("LAST_YEAR_HIT", year);
			agentContext.getSystemRegistry().set("LAST_DAY_HIT", null);
			agentContext.getSystemRegistry().set("LAST_WEEK_HIT", null);
			agentContext.getSystemRegistry().set("LAST_MONTH_HIT", null);
		}
	}

	private void setFirstDayHit(AgentContext agentContext) {
		String lastDayHit = agentContext.getSystemRegistry().get("LAST_DAY_HIT");
		String day = Integer.toString(Utils.getDayOfYear());

		// Values are compared as decimal strings of the integer, so "5" and "05" would not match.
		if ((lastDayHit != null) && (day.equals(lastDayHit))) {
			agentContext.setFirstDayHit(false);
		} else {
			LogManager.d(TAG, "First day hit");
			agentContext.getSystemRegistry().set("LAST_DAY_HIT", day);
			agentContext.setFirstDayHit(true);
		}
	}

	private void setFirstWeekHit(AgentContext agentContext) {
		String lastWeekHit = agentContext.getSystemRegistry().get("LAST_WEEK_HIT");
		String week = Integer.toString(Utils.getWeekOfYear());

		if ((lastWeekHit != null) && (week.equals(lastWeekHit))) {
			agentContext.setFirstWeekHit(false);
		} else {
			LogManager.d(TAG, "First week hit");
			agentContext.getSystemRegistry().set("LAST_WEEK_HIT", week);
			agentContext.setFirstWeekHit(true);
		}
	}

	private void setFirstMonthHit(AgentContext agentContext) {
		String lastMonthHit = agentContext.getSystemRegistry().get("LAST_MONTH_HIT");
		String month = Integer.toString(Utils.getMonthOfYear());

		if ((lastMonthHit != null) && (month.equals(lastMonthHit))) {
			agentContext.setFirstMonthHit(false);
		} else {
			LogManager.d(TAG, "First month hit");
			agentContext.getSystemRegistry().set("LAST_MONTH_HIT", month);
			agentContext.setFirstMonthHit(true);
		}
	}

}
