/*
 * Action run when a token refresh completes. Under the manager's lock it clears the shared
 * tokenDataSingle, but only while the generation captured at creation still equals retryCount.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.functions.Action;

public final class RefreshCompletion implements Action {

  public final int generation;

  public final TokenManager manager;

  public RefreshCompletion(TokenManager tokenManager, int generation) {
    this.generation = generation;
    this.manager = tokenManager;
  }

  @Override // io.reactivex.functions.Action
  public final void run() {
    TokenManager tokenManager = this.manager;
    // Example: created with generation 3 after retryCount has become 4, it leaves the newer
    // refresh's single in place.
    int i = this.generation;
    synchronized (tokenManager.lock) {
      // Only the latest refresh clears the shared single.
      if (i == tokenManager.retryCount) {
        tokenManager.tokenDataSingle = null;
      }
    }
  }
}
