/*
 * Concrete view-factory arguments that hold only a page host; data-class equality compares that
 * host alone.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelViewFactoryArguments

data class SimpleGenericModelViewFactoryArguments(
    override val host: PageHost,
): GenericModelViewFactoryArguments()
