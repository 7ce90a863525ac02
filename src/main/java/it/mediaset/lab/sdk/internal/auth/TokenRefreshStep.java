/*
 * Builds the Rx pieces of token refresh and token update as one Callable whose type field selects
 * the piece, so each piece can be wrapped in CompletableDefer or SingleDefer and built anew on
 * every subscription. Type 0 returns the refresh Single that the manager keeps in tokenDataSingle
 * under its lock. Types 1 and 4 return chains that wait for loadedSignal, run other types as
 * deferred steps and end with a type 0 refresh. Types 2 and 3 verify a state, and the default type
 * publishes it through TokenStateSaver. The manager's lock, retryCount and tokenDataSingle are the
 * state that all steps share.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDoAfterTerminate;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.sdk.Optional;

import java.util.concurrent.Callable;

/**
 * Token refresh steps chosen by type: 0 shares or chains the refresh single, 1 updates and
 * refreshes, 2 and 3 verify the state, 4 saves then refreshes, others save.
 */
public final class TokenRefreshStep implements Callable {

  /**
   * Selects the branch of call(): 0 and 4 yield a Single, and every other value yields a
   * Completable.
   */
  public final int type;

  /**
   * Shared by every step built from this one; call() reads its lock, its fields and its streams.
   */
  public final TokenManager manager;

  /**
   * May be null: type 0 then reuses any running refresh, types 2 and 3 complete at once, and the
   * default branch publishes an empty Optional.
   */
  public final TokenState state;

  public TokenRefreshStep(TokenManager tokenManager, TokenState tokenState, int type) {
    this.type = type;
    this.manager = tokenManager;
    this.state = tokenState;
  }

  /**
   * Nothing is subscribed here, so all work starts only when the caller subscribes to the returned
   * stream.
   */
  @Override // java.util.concurrent.Callable
  public final Object call() {
    switch (this.type) {
      case 0:
        {
          TokenManager tokenManager = this.manager;
          TokenState tokenState = this.state;
          Single current;
          synchronized (tokenManager.lock) {
            // A running refresh is reused unless a specific state is requested, which always
            // starts a new one.
            if (tokenManager.tokenDataSingle == null || tokenState != null) {
              // The generation number lets RefreshCompletion tell whether a newer refresh has
              // replaced this one.
              int i = tokenManager.retryCount + 1;
              // Example: a retryCount of 4 becomes 5, and 5 is the generation handed to
              // RefreshCompletion for this refresh.
              tokenManager.retryCount = i;
              // Pairs the resumeOnLogin(true) result with the first stateEvents item, or FALSE
              // when that stream errors or ends empty, and hands the AuthFlowFunction(17) result
              // to TokenFlowMapper together with this state.
              Single map =
                  new SingleFlatMap(
                      Single.zip(
                          tokenManager.resumeOnLogin(true),
                          tokenManager.stateEvents.firstOrError().onErrorReturnItem(Boolean.FALSE),
                          new AuthFlowFunction(17)),
                      new TokenFlowMapper(tokenManager, tokenState, 0));
              // Caching makes every subscriber share one network flow rather than repeating it.
              SingleCache cache =
                  new SingleCache(
                      new SingleDoAfterTerminate(map, new RefreshCompletion(tokenManager, i)));
              // With a refresh already pending, a second forced call stores the old refresh
              // followed by the new one, so the two network flows run one after the other and
              // never at once.
              Single previous = tokenManager.tokenDataSingle;
              if (previous == null) {
                tokenManager.tokenDataSingle = cache;
              } else {
                // Runs after the pending refresh, whatever its outcome.
                tokenManager.tokenDataSingle =
                    new CompletableOnErrorComplete(
                            new CompletableFromSingle(previous), Functions.alwaysTrue())
                        .andThen(cache);
              }
            }
            // Read under the lock so the returned single matches the field at this moment.
            current = tokenManager.tokenDataSingle;
          }
          // Callers subscribe outside the lock; SingleCache starts the flow on its first
          // subscription only.
          return current;
        }
      case 1:
        {
          TokenManager tokenManager = this.manager;
          TokenState tokenState = this.state;
          Predicate alwaysTrue = Functions.alwaysTrue();
          // Readiness errors are ignored; the flow only waits for the subject to terminate.
          Completable ready = new CompletableOnErrorComplete(tokenManager.loadedSignal, alwaysTrue);
          // Deferring makes verifyState run only after loadedSignal has terminated, not while the
          // chain is being built.
          Completable validated =
              ready.andThen(new CompletableDefer(new TokenRefreshStep(tokenManager, tokenState, 2)));
          // Also deferred; it runs after validation succeeds, and if it fails, the save below is
          // skipped.
          Completable checked = new CompletableDefer(new TokenRefreshStep(tokenManager, tokenState, 3));
          // Subscribes to clientSingle on the io scheduler and combines the client with the
          // resumeOnLogin(true) result through AuthFlowFunction(23).
          Single clientAndState =
              Single.zip(
                  tokenManager.clientSingle.subscribeOn(Schedulers.io()),
                  tokenManager.resumeOnLogin(true),
                  new AuthFlowFunction(23));
          // TokenFlowMapper type 1 turns that pair and the state into the completable that saves
          // it.
          Completable saved =
              checked.andThen(
                  new SingleFlatMapCompletable(
                      clientAndState, new TokenFlowMapper(tokenManager, tokenState, 1)));
          // A failed save does not stop the refresh that follows; a failed validation does.
          Completable updated = validated.andThen(new CompletableOnErrorComplete(saved, alwaysTrue));
          // The closing refresh passes a null state, so it joins a running refresh instead of
          // forcing a new one, and its errors are dropped; the whole chain therefore fails only
          // when the type 2 check fails.
          return updated.andThen(
              new CompletableOnErrorComplete(
                  new CompletableFromSingle(
                      new SingleDefer(new TokenRefreshStep(tokenManager, null, 0))),
                  alwaysTrue));
        }
      case 2:
        {
          TokenManager tokenManager = this.manager;
          TokenState tokenState = this.state;
          // A null state has nothing to verify, so the step completes at once.
          Completable completable = CompletableEmpty.INSTANCE;
          if (tokenState != null) {
            // Runs synchronously at subscription time, because case 1 wraps this step in
            // CompletableDefer.
            TokenCheckResult result = tokenManager.verifyState(tokenState);
            // Only an invalid result that carries an error fails; invalid without an error passes.
            if (!result.isValid() && result.error() != null) {
              completable = Completable.error(result.error());
            }
          }
          return completable;
        }
      case 3:
        {
          TokenManager tokenManager = this.manager;
          // A null state completes at once; otherwise verifyState runs on subscription, and only
          // its isValid flag is used, not its error.
          TokenState tokenState = this.state;
          // Unlike case 2, any invalid state fails here, with a fixed message.
          return tokenState == null
              ? CompletableEmpty.INSTANCE
              : tokenManager.verifyState(tokenState).isValid().booleanValue()
                  ? CompletableEmpty.INSTANCE
                  : Completable.error(new Exception("updateToken error: token not valid"));
        }
      case 4:
        {
          TokenManager tokenManager = this.manager;
          TokenState tokenState = this.state;
          Completable ready =
              new CompletableOnErrorComplete(tokenManager.loadedSignal, Functions.alwaysTrue());
          // Publishes the state through the default step, then subscribes a deferred type 0
          // refresh with a null state, whose Single becomes the result; the save always comes
          // before the refresh.
          return ready
              .andThen(new CompletableDefer(new TokenRefreshStep(tokenManager, tokenState, 5)))
              .andThen(
                  new SingleDefer(
                      new TokenRefreshStep(tokenManager, null, 0)));
        }
      default:
        {
          TokenManager tokenManager = this.manager;
          // The runnable runs on every subscription, each time publishing the state (or an empty
          // Optional for null) with flag FALSE.
          return new CompletableFromRunnable(
              new TokenStateSaver(
                  tokenManager,
                  Optional.ofNullable(this.state),
                  Boolean.FALSE));
        }
    }
  }
}
