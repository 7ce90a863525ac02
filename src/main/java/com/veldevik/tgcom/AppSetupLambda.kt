/*
 * Packs several lambda bodies into one callable chosen by kind, so the application can hand this
 * class to its DI setup, its ad-loading state updates and its error handling. Kind 0 configures
 * the DI container and registers providers that call back into this class with kinds 3 and 4.
 */
package com.veldevik.tgcom

import android.app.Application
import android.content.Context
import app.di.ModuleBindingFunction
import app.di.factory.DiFactoryLambda
import it.mediaset.rtiuikitcore.utils.filteredLog
import org.kodein.di.DI
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

/**
 * Lambda bodies used by [TGComApplication] for its DI setup and state updates, selected by [kind].
 */
class AppSetupLambda(
    val application: TGComApplication,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Branches without their own return fall through to the final Unit return, so every call
        // yields a value as the (Any?) -> Any? signature requires.
        when (kind) {
            0 -> {
                val builder = p1 as DI.MainBuilder
                builder.import(DI.Module("ConstModule", init = DiFactoryLambda(1) as DI.Builder.() -> Unit))
                builder.import(DI.Module("RepoModule", init = ModuleBindingFunction(4) as DI.Builder.() -> Unit))
                builder.import(DI.Module("DbModule", init = DiFactoryLambda(7) as DI.Builder.() -> Unit))
                builder.import(DI.Module("NetModule", init = DiFactoryLambda(19) as DI.Builder.() -> Unit))
                // The provider runs this class with kind 3, so each lookup of Application returns
                // the instance passed to the constructor.
                builder.Bind(generic<Application>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<TGComApplication>(),
                        AppSetupLambda(
                            application, 3
                        ) as NoArgBindingDI<Any>.() -> Application
                    )
                )
                builder.Bind(generic<Context>(), null, null).with(
                    Provider(
                        builder.contextType,
                        generic<Context>(),
                        AppSetupLambda(
                            application, 4
                        ) as NoArgBindingDI<Any>.() -> Context
                    )
                )
            }

            1 -> {
                val adLoading = p1 as Boolean
                application.adLoadingState.tryEmit(adLoading)
            }

            2 -> {
                val error = p1 as Throwable
                // An NullPointerException whose message starts with "Null ", or an
                // IllegalStateException whose message starts with "Missing required properties:",
                // is rethrown. Any other Throwable, including those types with other messages, is
                // only logged.
                if ((error is NullPointerException && error.message?.startsWith("Null ") == true) || (error is IllegalStateException && error.message?.startsWith(
                        "Missing required properties:"
                    ) == true)
                ) throw error
                application.filteredLog(
                    tr = error,
                    msg = { ErrorLogLambda(error, 0).invoke() as String },
                )
            }

            3 -> {
                return application
            }

            4 -> {
                return application.applicationContext
            }

            else -> {
                // Any kind outside 0 to 4 resets the ad-loading state to false.
                application.adLoadingState.tryEmit(false)
            }
        }
        return Unit
    }
}
