/*
 * Ignores the incoming value and stores a language preference through the player view's
 * preferences handler. Kind 0 sets the preferred subtitle language and any other kind sets the
 * preferred language. Both first pass the string through Util.formatLanguage and return the
 * handler's result.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.internal.Util;

public final class PlayerLanguageFunction implements Function {

  public final int kind;
  public final PlayerView playerView;
  public final String language;

  public PlayerLanguageFunction(PlayerView playerView, String language, int kind) {

    this.kind = kind;
    this.playerView = playerView;
    this.language = language;
  }

  @Override
  public final Object apply(Object value) {
    switch (kind) {
      case 0:
        return playerView.preferencesHandler.setPreferredSubLanguage(Util.formatLanguage(language));
      default:
        return playerView.preferencesHandler.setPreferredLanguage(Util.formatLanguage(language));
    }
  }
}
