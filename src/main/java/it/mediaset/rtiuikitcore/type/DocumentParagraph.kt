/*
 * Exposes DocumentParagraph as an Apollo ObjectType created from its name alone, with no
 * interfaces or arguments declared here.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class DocumentParagraph {
	public companion object {
		public val type: ObjectType = InteropHelpers.createObjectType("DocumentParagraph")
	}
}
