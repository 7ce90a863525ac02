/*
 * Concrete factory arguments that carry only a page and pass it to GenericModelFactoryArguments.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelFactoryArguments

class SimpleGenericModelFactoryArguments (page: IPage): GenericModelFactoryArguments(page = page)
