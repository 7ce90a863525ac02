/*
 * Turns ad server output into OverlayAdInfo by mode: 0 parses a response body as JSON with the
 * handler's Gson, and any other mode wraps a string in a Single built by OnSuccessAction.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.mediaset.lab.player.kit.internal.OverlayAdInfo;

import okhttp3.Response;

public final class ResponseParser implements Function {

	public final int mode;
	public final IMARequestHandler handler;

	@Override
	public final Object apply(Object object) {
		switch (mode) {
			case 0:
				return getHandler((Response) object);
			default:
				return Single.create(new OnSuccessAction(8, handler, (String) object));
		}
	}

	public ResponseParser(IMARequestHandler handler, int mode) {

		this.mode = mode;
		this.handler = handler;
	}

	private OverlayAdInfo getHandler(Response response) {
		try {

			return (OverlayAdInfo) handler.gson.fromJson(response.body().charStream(), OverlayAdInfo.class);
		} finally {

			// Closing in finally releases the response even when parsing throws.
			response.close();
		}
	}
}
