/*
 * Runs one of three team report click handlers, picked by the branch value passed to the
 * constructor, with the captured view model and event callback.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitnews.viewmodel.MatchReportCardItemViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TeamReportActionLambda implements Function0 {
	public final int branch;
	public final MatchReportCardItemViewModel model;
	public final Function1 onActionEvent;

	public TeamReportActionLambda(MatchReportCardItemViewModel model, Function1 onActionEvent, int branch) {
		this.branch = branch;
		this.model = model;
		this.onActionEvent = onActionEvent;
	}

	@Override
	public final Object invoke() {
		// 0 is the home team, 1 the away team and any other value the report; the handler's result
		// is returned as is.
		switch (branch) {
			case 0:
				return TeamReportCardItemExtKt.onHomeTeamClick(model, onActionEvent);
			case 1:
				return TeamReportCardItemExtKt.onAwayTeamClick(model, onActionEvent);
			default:
				return TeamReportCardItemExtKt.onReportClick(model, onActionEvent);
		}
	}
}
