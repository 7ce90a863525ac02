/*
 * Adapts a Gigya login to an RxJava SingleEmitter. Success passes the user on, a Gigya error is
 * converted by GSRequestException.create, and cancellation becomes a plain exception.
 */
package it.mediaset.lab.login.kit;

import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.network.GigyaError;

import io.reactivex.SingleEmitter;

import it.mediaset.lab.login.kit.internal.GSRequestException;
import it.mediaset.lab.login.kit.model.GigyaUser;

/**
 * Bridges the Gigya login callback to an RxJava Single: exactly one of onSuccess or onError is
 * emitted.
 */
class SsoLoginCallback extends GigyaLoginCallback<GigyaUser> {

  public final SingleEmitter emitter;

  public SsoLoginCallback(final SingleEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public final void onError(final GigyaError e) {
    emitter.onError(GSRequestException.create(e));
  }

  /**
   * Cancellation is reported as an error, so subscribers handle it on the error path.
   */
  @Override
  public final void onOperationCanceled() {
    // The base class handling runs before the error reaches the emitter.
    super.onOperationCanceled();
    final Exception e = new Exception("ssoLogin cancelled");
    emitter.onError(e);
  }

  @Override
  public final void onSuccess(GigyaUser gigyaUser) {
    emitter.onSuccess(gigyaUser);
  }
}
