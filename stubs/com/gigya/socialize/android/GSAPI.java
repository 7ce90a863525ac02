// Stand-in for the old Gigya Socialize Android SDK (com.gigya.socialize, not served by any registry).
// Its entry point. There are no Gigya servers here: a screen-set plugin asks for an account id (e-mail)
// in a plain dialog and answers with a session for that account, with no real accounts or checks;
// requests are answered locally from that account (accounts.getAccountInfo, accounts.verifyLogin,
// accounts.isAvailableLoginID; any other request answers errorCode 0).
package com.gigya.socialize.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.event.GSDialogListener;
import com.gigya.socialize.android.event.GSPluginListener;
import com.gigya.socialize.android.event.GSSocializeEventListener;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GSAPI {
    private static final GSAPI INSTANCE = new GSAPI();

    private final Handler main = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private String apiKey;
    private String apiDomain;
    private LoginBehavior loginBehavior = LoginBehavior.BROWSER;
    private GSSocializeEventListener socializeEventListener;
    private GSSession session;
    private GSObject account;

    public enum LoginBehavior { BROWSER, WEBVIEW_DIALOG }

    public static GSAPI getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String apiKey, String apiDomain) {
        // apiKey and apiDomain are only stored here and no request in this stub reads them, unlike
        // the Socialize SDK, which uses them to address its calls to Gigya.
        this.apiKey = apiKey;
        this.apiDomain = apiDomain;
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    currentActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        if (context instanceof Activity) {
            currentActivity = new WeakReference<>((Activity) context);
        }
    }

    public void setLoginBehavior(LoginBehavior behavior) {
        loginBehavior = behavior;
    }

    public void setSocializeEventListener(GSSocializeEventListener listener) {
        socializeEventListener = listener;
    }

    public GSSession getSession() {
        return session;
    }

    public void logout() {
        session = null;
        account = null;
        if (socializeEventListener != null) {
            socializeEventListener.onLogout(null);
        }
    }

    public void sendRequest(final String method, GSObject params, final GSResponseListener listener, final Object context) {
        // In this stub the answer is built locally by answer() with no network call, unlike the
        // Socialize SDK, which sends the method and params to Gigya's servers; the listener is
        // still called later on the main thread through main, never inside sendRequest itself.
        final GSObject data = answer(method, params);
        main.post(() -> listener.onGSResponse(method, new GSResponse(method, data), context));
    }

    private GSObject answer(String method, GSObject params) {
        GSObject data;
        // In this stub only these two methods read the local account, and they fail with 403005
        // until login() has run; isAvailableLoginID always answers available, and any other method
        // returns just errorCode 0, where the real service would decide the result.
        if ("accounts.getAccountInfo".equals(method) || "accounts.verifyLogin".equals(method)) {
            if (account == null || session == null) {
                data = new GSObject();
                data.put("errorCode", 403005);
                data.put("errorMessage", "Unauthorized user");
                return data;
            }
            try {
                data = new GSObject(account.toJsonString());
            } catch (Exception e) {
                data = new GSObject();
            }
        } else if ("accounts.isAvailableLoginID".equals(method)) {
            data = new GSObject();
            data.put("isAvailable", true);
        } else {
            data = new GSObject();
        }
        data.put("errorCode", 0);
        return data;
    }

    /** A screen-set: asks for the account in a dialog and logs it in. */
    public void showPluginDialog(final String plugin, final GSObject params, final GSPluginListener pluginListener,
                                 final GSDialogListener dialogListener) {
        // In this stub no screen-set is loaded from Gigya: a local dialog asks for an e-mail and a
        // password, any non-empty e-mail logs in, and the password is never read.
        main.post(() -> {
            Activity activity = currentActivity.get();
            final FragmentActivity host = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
            final GSObject screen = new GSObject();
            screen.put("sourceContainerID", params == null ? plugin : params.getString("screenSet", plugin));
            if (activity == null || activity.isFinishing()) {
                screen.put("eventName", "error");
                screen.put("errorCode", 500001);
                screen.put("errorMessage", "No activity to show the screen-set in");
                if (pluginListener != null) {
                    pluginListener.onError(new GSPluginFragment(host, null, dialogListener), screen);
                }
                return;
            }
            LinearLayout form = new LinearLayout(activity);
            form.setOrientation(LinearLayout.VERTICAL);
            final EditText email = new EditText(activity);
            email.setHint("E-mail");
            email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            EditText password = new EditText(activity);
            password.setHint("Password");
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            form.addView(email);
            form.addView(password);
            final GSPluginFragment fragment = new GSPluginFragment(host, form, dialogListener);
            new AlertDialog.Builder(activity)
                    .setTitle(screen.getString("sourceContainerID", plugin))
                    .setView(form)
                    .setPositiveButton("Login", (d, w) -> {
                        String loginId = email.getText().toString().trim();
                        if (loginId.isEmpty()) {
                            if (dialogListener != null) {
                                dialogListener.onDismiss(true, null);
                            }
                            return;
                        }
                        GSObject user = login(loginId);
                        GSObject event = new GSObject();
                        event.put("eventName", "login");
                        event.put("provider", "site");
                        event.put("UID", user.getString("UID", null));
                        event.put("profile", user.getObject("profile", new GSObject()));
                        if (pluginListener != null) {
                            pluginListener.onEvent(fragment, event);
                        }
                        if (dialogListener != null) {
                            dialogListener.onDismiss(false, event);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, (d, w) -> {
                        if (dialogListener != null) {
                            dialogListener.onDismiss(true, null);
                        }
                    })
                    .setOnCancelListener(d -> {
                        if (dialogListener != null) {
                            dialogListener.onDismiss(true, null);
                        }
                    })
                    .show();
            screen.put("eventName", "load");
            if (pluginListener != null) {
                pluginListener.onLoad(fragment, screen);
            }
        });
    }

    private GSObject login(String loginId) {
        // In this stub the UID is a name-based UUID of the lower-cased e-mail, so one e-mail in
        // any letter case always gives the same UID, while UIDSignature stays empty and the
        // session token and secret are new random UUIDs on each login; with the SDK the server
        // issues all of these.
        String uid = UUID.nameUUIDFromBytes(loginId.toLowerCase().getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        account = new GSObject();
        account.put("UID", uid);
        account.put("UIDSignature", "");
        account.put("signatureTimestamp", String.valueOf(System.currentTimeMillis() / 1000));
        account.put("isRegistered", true);
        account.put("isVerified", true);
        GSObject profile = new GSObject();
        profile.put("email", loginId);
        account.put("profile", profile);
        GSObject loginIDs = new GSObject();
        loginIDs.put("username", loginId);
        account.put("loginIDs", loginIDs);
        account.put("data", new GSObject());
        session = new GSSession(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        if (socializeEventListener != null) {
            socializeEventListener.onLogin("site", account, null);
        }
        return account;
    }
}
