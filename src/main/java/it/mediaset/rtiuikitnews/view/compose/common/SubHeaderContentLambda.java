/*
 * Captures the arguments of one of two header composables and replays them when invoked with a
 * Composer and an Integer. The first constructor fixes branch 0 and forwards to
 * SubHeaderExtKt.recomposeSubHeader, returning its result. The second fixes branch 1, calls
 * CHeaderSportSpecialKt.CHeaderSportSpecial directly and returns Unit.INSTANCE. The branches share
 * fields, so the same slot carries different types depending on which constructor ran.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface;
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.IImage;
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink;
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSportSpecialKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportNavColorsBundle;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSportSpecialType;

import java.io.Serializable;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

// Shared by the sub header (branch 0) and the sport special header (branch 1); the untyped fields hold the branch's values.
public final class SubHeaderContentLambda implements Function2 {
	public final int branch;
	public final Modifier modifier;
	/**
	 * Typed Serializable, so both ColorSchema and HeaderSportSpecialType must implement it to be
	 * assigned here.
	 */
	public final Serializable colorSchema;
	/**
	 * Holds a VisualLink array in branch 0 and the parent label String in branch 1.
	 */
	public final Serializable links;
	/**
	 * Holds a NavItemInterface array in branch 0 and a single VisualLink in branch 1.
	 */
	public final Serializable navItems;
	public final Object image;
	public final String title;
	public final Object colors;
	/**
	 * Typed as the common Function supertype because branch 0 stores a Function0 and branch 1 a
	 * Function1; invoke casts it back per branch.
	 */
	public final Function onRetry;
	public final Function1 onClick;
	public final int rowIndex;
	public final int columnIndex;

	public SubHeaderContentLambda(Modifier modifier, ColorSchema colorSchema, VisualLink[] links,
			NavItemInterface[] navItems, IImage image, String title, Flow colors, Function0 onRetry, Function1 onClick,
			int rowIndex, int columnIndex) {
		branch = 0;
		this.modifier = modifier;
		this.colorSchema = colorSchema;
		this.links = links;
		this.navItems = navItems;
		this.image = image;
		this.title = title;
		this.colors = colors;
		this.onRetry = onRetry;
		this.onClick = onClick;
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (branch) {
			case 0:
				{
					ColorSchema colorSchema = (ColorSchema) this.colorSchema;
					VisualLink[] links = (VisualLink[]) this.links;
					NavItemInterface[] navItems = (NavItemInterface[]) this.navItems;
					IImage image = (IImage) this.image;
					Flow colors = (Flow) this.colors;
					Function0 onRetry = (Function0) this.onRetry;
					Composer composer = (Composer) obj;
					// Only branch 0 passes on the Integer given to invoke as its flags.
					int intValue = (Integer) obj2;
					return SubHeaderExtKt.recomposeSubHeader(modifier, colorSchema, links, navItems, image, title, colors,
							onRetry, onClick, rowIndex, columnIndex, composer, intValue);
				}
			default:
				{
					// In this branch the Integer argument of invoke is not read. Instead the
					// stored rowIndex is ORed with 1 and passed through updateChangedFlags, so a
					// rowIndex of 4 goes in as 5.
					HeaderSportSpecialType type = (HeaderSportSpecialType) this.colorSchema;
					String parentLabel = (String) this.links;
					VisualLink visualLink = (VisualLink) this.navItems;
					List sportSpecialNavs = (List) this.image;
					HeaderSportNavColorsBundle colors = (HeaderSportNavColorsBundle) this.colors;
					Function1 onRetry = (Function1) this.onRetry;
					Composer composer = (Composer) obj;
					// onClick comes before onRetry here, the reverse of the sub header call; rowIndex
					// holds the changed flags and columnIndex the default flags.
					CHeaderSportSpecialKt.CHeaderSportSpecial(modifier, title, type, parentLabel, visualLink, sportSpecialNavs,
							colors, onClick, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(rowIndex | 1),
							columnIndex);
					return Unit.INSTANCE;
				}
		}
	}

	/**
	 * Its parameter order follows CHeaderSportSpecial, with title second and onClick before
	 * onRetry, unlike the branch 0 constructor.
	 */
	public SubHeaderContentLambda(Modifier modifier, String title, HeaderSportSpecialType type, String str,
			VisualLink visualLink, List list, HeaderSportNavColorsBundle colors, Function1 onClick, Function1 onRetry,
			int rowIndex, int columnIndex) {
		branch = 1;
		this.modifier = modifier;
		this.title = title;
		this.colorSchema = type;
		this.links = str;
		this.navItems = visualLink;
		this.image = list;
		this.colors = colors;
		this.onClick = onClick;
		this.onRetry = onRetry;
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
	}
}
