package app.di

import org.kodein.type.generic

/**
 * One Function1 whose behaviour is picked by kind; each value of kind is its own function body, so
 * the kind passed in decides what invoke builds or computes.
 */
class ModuleBindingFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type that branch expects, so a ModuleBindingFunction given
        // an argument of another type throws ClassCastException.
        return when (kind) {
            0 ->
                (p1 as org.kodein.di.bindings.NoArgBindingDI<*>).a().c(generic<retrofit2.Retrofit>()).create(com.veldevik.tgcom.net.PollApi::class.java)
            1 ->
                okhttp3.logging.HttpLoggingInterceptor().apply {
                    this.level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                }
            2 ->
                okhttp3.OkHttpClient.Builder().build()
            3 ->
                retrofit2.converter.moshi.MoshiConverterFactory.create((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).a().c(generic<com.squareup.moshi.Moshi>()))
            4 -> {
                // This branch only registers bindings and builds nothing itself; the Singleton
                // bindings it adds point back to this class with the kind that constructs each
                // type.
                p1 as org.kodein.di.DI.Builder

                val b1 = p1

                val b2 = b1.b(generic<com.veldevik.tgcom.repo.AppExecutors>(), null)
                // The kind passed to each Singleton has to be the branch that returns that exact
                // type (8 for AppExecutors, 11 for AppCache, and so on); a mismatched number would
                // return an object of the wrong type.
                b2.a(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.repo.AppExecutors>(), null, ModuleBindingFunction(8)))
                val b3 = b1.b(generic<com.veldevik.tgcom.repo.AppCache>(), null)
                b3.a(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.repo.AppCache>(), null, ModuleBindingFunction(11)))
                val b4 = b1.b(generic<com.veldevik.tgcom.repo.UserRepository>(), null)
                b4.a(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.repo.UserRepository>(), null, ModuleBindingFunction(12)))
                val b5 = b1.b(generic<com.veldevik.tgcom.repo.TGComRepository>(), null)
                b5.a(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.repo.TGComRepository>(), null, ModuleBindingFunction(13)))
                val b6 = b1.b(generic<com.veldevik.tgcom.repo.TGComUIKit>(), null)
                b6.a(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.repo.TGComUIKit>(), null, ModuleBindingFunction(14)))
                val b7 = b1.b(generic<it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper>(), null)
                b7.a(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper>(), null, ModuleBindingFunction(15)))
                b1.e(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.net.CommentsDataSource>(), null, ModuleBindingFunction(16)))
                b1.e(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.repo.CommentsRepository>(), null, ModuleBindingFunction(5)))
                b1.e(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.repo.PollRepository>(), null, ModuleBindingFunction(6)))
                b1.e(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.ui.common.dialog.DialogManager>(), null, ModuleBindingFunction(7)))
                b1.e(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<com.veldevik.tgcom.ui.common.snackbar.SnackBarManager>(), null, ModuleBindingFunction(9)))
                b1.e(org.kodein.di.bindings.Singleton(b1.d(), b1.a(), b1.j(), generic<it.mediaset.rtiuikitcore.usecase.ConnectivityChangeDetector>(), null, ModuleBindingFunction(10)))
                // Registration has no result, so Unit is returned to satisfy the Any? signature.
                Unit
            }
            5 ->
                com.veldevik.tgcom.repo.CommentsRepository((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            6 ->
                com.veldevik.tgcom.repo.PollRepository((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            7 ->
                com.veldevik.tgcom.ui.common.dialog.DialogManager()
            8 ->
                com.veldevik.tgcom.repo.AppExecutors()
            9 ->
                com.veldevik.tgcom.ui.common.snackbar.SnackBarManager()
            10 ->
                it.mediaset.rtiuikitcore.usecase.ConnectivityChangeDetector.ActiveNetworkChecker.Companion.make(
                    (p1 as org.kodein.di.bindings.NoArgBindingDI<*>).a().c(generic<android.app.Application>()))
            11 ->
                com.veldevik.tgcom.repo.AppCache()
            12 ->
                com.veldevik.tgcom.repo.UserRepository((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            13 ->
                com.veldevik.tgcom.repo.TGComRepository((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            14 ->
                com.veldevik.tgcom.repo.TGComUIKit((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).a().c(generic<android.app.Application>()),
                    (p1 as org.kodein.di.bindings.NoArgBindingDI<*>).a().c(generic<com.veldevik.tgcom.repo.UserRepository>())
                )
            15 ->
                it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper(
                    com.veldevik.tgcom.shared.AppUpdateProvider((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).a().c(generic<android.content.Context>())),
                    "4.5.24", 40524002
                )
            16 ->
                com.veldevik.tgcom.net.CommentsDataSource((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            17 ->
                it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.util.acceptAnyMotionEvent(p1 as android.view.MotionEvent)
            18 ->
                it.mediaset.rtiuikitcore.view.host.RendererHelper.itemCollectionIndexKey(p1 as it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments)
            19 ->
                it.mediaset.rtiuikitcore.view.host.RendererHelper.collectionSectionIndexKey(p1 as it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments)
            20 -> {
                p1 as io.ktor.client.plugins.api.ClientPluginBuilder<*>
                // This plugin setup always fails with a NullPointerException.
                throw NullPointerException()
            }
            21 -> {
                p1 as io.ktor.client.plugins.api.ClientPluginBuilder<*>
                // This plugin setup always fails with a NullPointerException.
                throw NullPointerException()
            }
            22 ->
                io.ktor.http.CookieUtilsKt.a(p1 as Char)
            23 ->
                io.ktor.http.CookieUtilsKt.c(p1 as Char)
            24 ->
                io.ktor.http.CookieUtilsKt.c(p1 as Char)
            25 ->
                io.ktor.http.CookieUtilsKt.a(p1 as Char)
            26 ->
                (p1 as kotlin.text.MatchResult).run {
                    // Groups 2 and 4 that did not take part in the match become "", so the Pair
                    // never holds null; a match with only group 2 gives (value, "").
                    Pair(groups[2]?.value ?: "", groups[4]?.value ?: "")
                }
            27 ->
                (p1 as kotlin.Pair<*, *>).run {
                    (second as String).let { if (it.startsWith("\"") && it.endsWith("\"")) copy(second = it.removeSurrounding("\"")) else this }
                }
            28 ->
                (p1 as kotlin.Pair<*, *>).run {
                    val s = this@run.first as String
                    // The order is swapped, so (String, ContentType) becomes (ContentType,
                    // String).
                    Pair(this@run.second as io.ktor.http.ContentType, s)
                }
            else ->
                (p1 as kotlin.Pair<*, *>).run {
                    // A null second gives the bare name, so ("a", null) becomes "a" and ("a", "b")
                    // becomes "a=b". Any other non-null second is written with its toString.
                    first as String + (
                        if (second != null) {
                            "=${second}"
                        } else {
                            ""
                        }
                    )
                }
        }
    }

}
