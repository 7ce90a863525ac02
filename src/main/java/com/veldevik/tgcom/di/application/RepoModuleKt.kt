/*
 * Registers the repository-layer bindings of the app's Kodein container, all as singletons, so
 * each object is built on first request and then shared. Several classes receive the whole
 * container and resolve what they need themselves, while others get their dependencies passed in
 * through instance() when they are created.
 */
package com.veldevik.tgcom.di.application

import com.veldevik.tgcom.net.CommentsDataSource
import com.veldevik.tgcom.repo.AppCache
import com.veldevik.tgcom.BuildConfig
import com.veldevik.tgcom.repo.AppExecutors
import com.veldevik.tgcom.repo.CommentsRepository
import com.veldevik.tgcom.repo.PollRepository
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.repo.TGComUIKit
import com.veldevik.tgcom.repo.UserRepository
import com.veldevik.tgcom.shared.AppUpdateProvider
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper
import it.mediaset.rtiuikitcore.usecase.ConnectivityChangeDetector
import android.app.Application
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.kodein.di.singleton

val repoModuleBuilder: DI.Module = DI.Module("Repository") {

    bind<AppExecutors>() with singleton { AppExecutors() }

    bind<AppCache>() with singleton { AppCache() }

    bind<UserRepository>() with singleton { UserRepository(di) }

    bind<TGComRepository>() with singleton { TGComRepository(di) }

    // Both arguments are looked up by type when the UI kit is first requested, so matching
    // bindings must exist in the same container.
    bind<TGComUIKit>() with singleton { TGComUIKit(instance(), instance()) }

    bind<InAppUpdateHelper>() with singleton {
        // Version name and code are build values fixed at compile time.
        InAppUpdateHelper(AppUpdateProvider(instance()), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
    }

    bindSingleton<CommentsDataSource> { CommentsDataSource(di) }

    bindSingleton<CommentsRepository> { CommentsRepository(di) }

    bindSingleton<PollRepository> { PollRepository(di) }

    bindSingleton<DialogManager> { DialogManager() }

    bindSingleton<SnackBarManager> { SnackBarManager() }

    // Needs an Application binding, which this module itself does not provide.
    bindSingleton<ConnectivityChangeDetector> { ConnectivityChangeDetector.ActiveNetworkChecker.make(instance<Application>()) }
}
