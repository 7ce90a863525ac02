/*
 * Signs the user in with Facebook for the Gigya provider flow and reports the access token, with
 * its expiry in seconds, to the wrapper callback. login first checks the current Facebook token;
 * if that token is unexpired and holds every entry of permissions, it is reported at once with no
 * UI. Otherwise a Gigya HostActivity is presented. Its lifecycle callbacks start a read-permission
 * login, pass activity results to a CallbackManager, then report one of onLogin, onCanceled or
 * onFailed and finish the activity. logout calls LoginManager.logOut only when a current token
 * exists.
 */
package it.obvara.tgcom.gigya.providers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.gigya.android.sdk.providers.external.IProviderWrapper
import com.gigya.android.sdk.providers.external.IProviderWrapperCallback
import com.gigya.android.sdk.providers.external.ProviderWrapper
import com.gigya.android.sdk.ui.HostActivity

open class FacebookProviderWrapper protected constructor() : ProviderWrapper(null, 0), IProviderWrapper {

    companion object {
        /**
         * These permissions are both requested at login and required for reusing a session, so
         * adding one here sends existing tokens that lack it back through the login UI.
         */
        @JvmField
        val permissions: Array<String> = arrayOf("email")
    }

    final override fun login(context: Context, args: Map<String, Any>?, wrapperCallback: IProviderWrapperCallback) {
        // reuse the current session if it is not expired and has all the permissions
        val loggedIn = AccessToken.getCurrentAccessToken()?.let { !it.isExpired && it.permissions.containsAll(permissions.asList()) } ?: false
        if (loggedIn) {
            val token = AccessToken.getCurrentAccessToken()!!
            val map = mutableMapOf<String, Any?>()
            map["token"] = token.token
            // The expiry Date is converted from milliseconds to whole seconds by integer division,
            // for example 90500 ms becomes 90.
            map["expiration"] = token.expires.time / 1000L
            wrapperCallback.onLogin(map)
        } else {
            HostActivity.present(context, object : HostActivity.HostActivityLifecycleCallbacks(){
                // One manager per presentation, shared by the registered callback and
                // onActivityResult; both must use this same instance for the login result to
                // arrive.
                private val callbackManager: CallbackManager = CallbackManager.Factory.create()

                // Login starts only once the host activity exists, because
                // logInWithReadPermissions needs that activity to launch the Facebook flow.
                override fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
                    LoginManager.getInstance().run {
                        // Login behavior from the arguments, native with fallback otherwise.
                        setLoginBehavior((args?.get("facebookLoginBehavior") as? LoginBehavior)
                                ?: LoginBehavior.NATIVE_WITH_FALLBACK)
                        // Register the login result callback.
                        registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                            override fun onSuccess(result: LoginResult) {
                                LoginManager.getInstance().unregisterCallback(callbackManager) // Unregister the callback

                                val token = AccessToken.getCurrentAccessToken()!!
                                val map = mutableMapOf<String, Any?>()
                                map["token"] = token.token
                                map["expiration"] = token.expires.time / 1000L
                                wrapperCallback.onLogin(map)

                                // Finishing after reporting closes the host activity on each
                                // outcome, so the calling screen regains control.
                                activity.finish()
                            }

                            override fun onCancel() {
                                LoginManager.getInstance().unregisterCallback(callbackManager) // Unregister the callback
                                wrapperCallback.onCanceled()
                                activity.finish()
                            }

                            override fun onError(error: FacebookException) {
                                LoginManager.getInstance().unregisterCallback(callbackManager) // Unregister the callback
                                wrapperCallback.onFailed(error.localizedMessage)
                                activity.finish()
                            }
                        })

                        // Attempt the actual login.
                        logInWithReadPermissions(activity, permissions.asList())
                    }
                }

                // Any activity result delivered here is passed on to the callback manager.
                override fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?) {
                    // Activity results are forwarded so the login callback receives them.
                    callbackManager.onActivityResult(requestCode, resultCode, data)
                }
            })
        }
    }

    final override fun logout() {
        if (AccessToken.getCurrentAccessToken() != null) LoginManager.getInstance().logOut()
    }
}
