/*
 * Maps an integer kind to one of many small bodies behind one Function1 entry point, dispatched by
 * the when in invoke. Some kinds build Retrofit and OkHttp pieces, kind 4 registers Kodein
 * singletons, kinds 5 to 16 construct the objects those singletons hand out, and the rest are Char
 * predicates and Pair or MatchResult transforms. Kind 4 wires each singleton to the private
 * creator, which builds a new instance of this class for another kind and runs it on the binding's
 * NoArgBindingDI, so those bodies run only when the binding is first resolved. Each branch casts
 * p1 to the type it expects, so a mismatched argument throws ClassCastException.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

// A Singleton's creator that runs this class's branch [kind] on the binding's DI.
@Suppress("UNCHECKED_CAST")
private fun <T : Any> creator(kind: Int): NoArgBindingDI<Any>.() -> T = { ModuleBindingFunction(kind)(this) as T }

class ModuleBindingFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Any kind not matched below, including negatives and values above 28, falls through to the
     * else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Needs a Retrofit binding registered elsewhere in the container; the Retrofit
            // instance generates the PollApi implementation.
            0 ->
                (p1 as org.kodein.di.bindings.NoArgBindingDI<*>).directDI.Instance(generic<retrofit2.Retrofit>(), null).create(com.veldevik.tgcom.net.PollApi::class.java)
            1 ->
                okhttp3.logging.HttpLoggingInterceptor().apply {
                    // BODY logs request and response lines, headers and bodies.
                    this.level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                }
            2 ->
                okhttp3.OkHttpClient.Builder().build()
            // Moshi is pulled from the container, so a Moshi binding must exist before this
            // converter is resolved.
            3 ->
                retrofit2.converter.moshi.MoshiConverterFactory.create((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).directDI.Instance(generic<com.squareup.moshi.Moshi>(), null))
            4 -> {
                // Here p1 is the module's DI.Builder, not a binding context, unlike the creation
                // kinds.
                val builder = p1 as org.kodein.di.DI.Builder

                // Each Singleton builds its value once, on first retrieval, by running the kind
                // passed to creator, then returns that same instance on later retrievals.
                builder.Bind(generic<com.veldevik.tgcom.repo.AppExecutors>(), null, null).with(org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.repo.AppExecutors>(), null, true, creator(8)))
                builder.Bind(generic<com.veldevik.tgcom.repo.AppCache>(), null, null).with(org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.repo.AppCache>(), null, true, creator(11)))
                builder.Bind(generic<com.veldevik.tgcom.repo.UserRepository>(), null, null).with(org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.repo.UserRepository>(), null, true, creator(12)))
                builder.Bind(generic<com.veldevik.tgcom.repo.TGComRepository>(), null, null).with(org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.repo.TGComRepository>(), null, true, creator(13)))
                builder.Bind(generic<com.veldevik.tgcom.repo.TGComUIKit>(), null, null).with(org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.repo.TGComUIKit>(), null, true, creator(14)))
                builder.Bind(generic<it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper>(), null, null).with(org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper>(), null, true, creator(15)))
                // This form takes the bound type from the Singleton's generic argument rather than
                // from a separate type argument; both forms register under that generic type.
                builder.Bind(null, null, org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.net.CommentsDataSource>(), null, true, creator(16)))
                builder.Bind(null, null, org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.repo.CommentsRepository>(), null, true, creator(5)))
                builder.Bind(null, null, org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.repo.PollRepository>(), null, true, creator(6)))
                builder.Bind(null, null, org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.ui.common.dialog.DialogManager>(), null, true, creator(7)))
                builder.Bind(null, null, org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<com.veldevik.tgcom.ui.common.snackbar.SnackBarManager>(), null, true, creator(9)))
                builder.Bind(null, null, org.kodein.di.bindings.Singleton(builder.scope, builder.contextType, builder.explicitContext, generic<it.mediaset.rtiuikitcore.usecase.ConnectivityChangeDetector>(), null, true, creator(10)))
                // Registration has no value to return, so the branch yields Unit.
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
                    (p1 as org.kodein.di.bindings.NoArgBindingDI<*>).directDI.Instance(generic<android.app.Application>(), null))
            11 ->
                com.veldevik.tgcom.repo.AppCache()
            12 ->
                com.veldevik.tgcom.repo.UserRepository((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            13 ->
                com.veldevik.tgcom.repo.TGComRepository((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            // UserRepository comes from the kind 12 singleton, so this kit shares that one
            // instance with every other consumer.
            14 ->
                com.veldevik.tgcom.repo.TGComUIKit((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).directDI.Instance(generic<android.app.Application>(), null),
                    (p1 as org.kodein.di.bindings.NoArgBindingDI<*>).directDI.Instance(generic<com.veldevik.tgcom.repo.UserRepository>(), null)
                )
            15 ->
                it.mediaset.rtiuikitcore.inappupdate.InAppUpdateHelper(
                    com.veldevik.tgcom.shared.AppUpdateProvider((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).directDI.Instance(generic<android.content.Context>(), null)),
                    "4.5.24", 40524002
                )
            16 ->
                com.veldevik.tgcom.net.CommentsDataSource((p1 as org.kodein.di.bindings.NoArgBindingDI<*>).di)
            // Ignores the event's contents and always yields true.
            17 ->
                (p1 as android.view.MotionEvent).let { true }
            // Extracts only the collection index from the factory arguments.
            18 ->
                (p1 as it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments).collectionIndex
            // Extracts only the section index from the factory arguments.
            19 ->
                (p1 as it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments).sectionIndex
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
            // 22-25: cookie date token tests (RFC 6265 delimiter / non-delimiter characters).
            22 ->
                (p1 as Char).let { it == '\u0009' || it in '\u0020'..'\u002f' || it in '\u003b'..'\u0040' || it in '\u005b'..'\u0060' || it in '\u007b'..'\u007e' }
            // Exactly the complement of kind 22 within 0000 to 00ff; for example 'A' passes here
            // and fails 22, while a space passes 22 and fails here. Chars above 00ff satisfy
            // neither test.
            23 ->
                (p1 as Char).let { it in '\u0000'..'\u0008' || it in '\u000a'..'\u001f' || it in '0'..'9' || it == ':' || it in 'a'..'z' || it in 'A'..'Z' || it in '\u007f'..'\u00ff' }
            // Same test as kind 23.
            24 ->
                (p1 as Char).let { it in '\u0000'..'\u0008' || it in '\u000a'..'\u001f' || it in '0'..'9' || it == ':' || it in 'a'..'z' || it in 'A'..'Z' || it in '\u007f'..'\u00ff' }
            // Same test as kind 22.
            25 ->
                (p1 as Char).let { it == '\u0009' || it in '\u0020'..'\u002f' || it in '\u003b'..'\u0040' || it in '\u005b'..'\u0060' || it in '\u007b'..'\u007e' }
            26 ->
                (p1 as kotlin.text.MatchResult).run {
                    // A group that did not take part in the match gives an empty string instead of
                    // null.
                    Pair(groups[2]?.value ?: "", groups[4]?.value ?: "")
                }
            // Removes one pair of surrounding quotes; for example ("a", "\"x\"") becomes ("a",
            // "x"). A lone quote passes both checks but is too short for removeSurrounding, so it
            // stays unchanged, and a non-String second throws ClassCastException.
            27 ->
                (p1 as kotlin.Pair<*, *>).run {
                    (second as String).let { if (it.startsWith("\"") && it.endsWith("\"")) copy(second = it.removeSurrounding("\"")) else this }
                }
            28 ->
                (p1 as kotlin.Pair<*, *>).run {
                    val s = this@run.first as String
                    // Swaps the order, turning a (String, ContentType) pair into a (ContentType,
                    // String) pair.
                    Pair(this@run.second as io.ktor.http.ContentType, s)
                }
            else ->
                (p1 as kotlin.Pair<*, *>).run {
                    // Renders a name=value pair through a string template, so ("a", 1) gives "a=1"
                    // and ("a", null) gives just "a".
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
