package androidx.credentials.playservices;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.mediaset.lab.core.player.internal.DrmRetryFunction;
import it.mediaset.lab.core.player.internal.LicenseResponseMapper;
import it.mediaset.lab.core.player.internal.ThePlatformWidevineClient;
import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.PersonaScreenHandler;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.TokenRefresher;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenData;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.List;

/**
 * The app's merged lambdas of the DRM license requests (kinds 2, 3) and of the persona choice (kinds 5, 6).
 */
public final class b implements Function {

    public final int kind;
    public final Object f1;
    public final Object f2;
    public final Object f3;
    public final Object f4;

    public b(int kind, Object f1, Object f2, Object f3, Object f4) {
        this.kind = kind;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
    }

    @Override
    public Object apply(Object o) throws Exception {
        switch (kind) {
            // The license for a key request, with the current token; an unauthorized answer refreshes the
            // token and asks once more (DrmRetryFunction). Blocks: the DRM callback runs on its own thread.
            case 2: {
                ThePlatformWidevineClient client = (ThePlatformWidevineClient) f1;
                String accountId = (String) f2;
                String releasePid = (String) f3;
                byte[] challenge = ((ExoMediaDrm.KeyRequest) f4).getData();
                TokenState tokenState = (TokenState) o;
                return SdkUtils.getOkHttpResponseAsync(client.httpClient,
                                client.buildRequest(accountId, tokenState.tokenData().beToken(),
                                        ThePlatformWidevineClient.createLicenseRequest(releasePid, challenge)).build())
                        .map(new LicenseResponseMapper(client, 0))
                        .onErrorResumeNext(new DrmRetryFunction(client, releasePid, accountId, challenge, tokenState))
                        .blockingGet();
            }
            // The license request again, with the refreshed token; no further retry.
            case 3: {
                ThePlatformWidevineClient client = (ThePlatformWidevineClient) f1;
                String accountId = (String) f2;
                String releasePid = (String) f3;
                byte[] challenge = (byte[]) f4;
                TokenState tokenState = (TokenState) o;
                if (tokenState == null || tokenState.tokenData() == null
                        || TextUtils.isEmpty(tokenState.tokenData().beToken())) {
                    return Single.error(new NotAuthenticatedException());
                }
                return SdkUtils.getOkHttpResponseAsync(client.httpClient,
                                client.buildRequest(accountId, tokenState.tokenData().beToken(),
                                        ThePlatformWidevineClient.createLicenseRequest(releasePid, challenge)).build())
                        .map(new LicenseResponseMapper(client, 1));
            }
            // A logged-in token issued for another persona is switched to the requested one.
            case 5: {
                String personaId = (String) f2;
                TokenRefresher refresher = (TokenRefresher) f3;
                TokenData data = (TokenData) o;
                return personaId == null || personaId.equals(data.personaId())
                        ? Single.just(data) : refresher.selectPersona(personaId, data);
            }
            // The user picks the persona on the persona screen handler's screen, when one is there;
            // otherwise the first family persona, then the first other one.
            case 6: {
                List adultPersonas = (List) f2;
                TokenData tokenData = (TokenData) f3;
                List familyPersonas = (List) f4;
                Optional<PersonaScreenHandler> screenHandler = (Optional<PersonaScreenHandler>) o;
                if (!screenHandler.isPresent()) {
                    return Single.just(new Pair<>(tokenData.personas(),
                            !familyPersonas.isEmpty() ? familyPersonas.get(0) : adultPersonas.get(0)));
                }
                return ((Single<Pair<List<Personas>, String>>) screenHandler.get()
                        .showSelectPersonaScreen(tokenData.personas(), tokenData))
                        .map(selection -> new Pair<>(selection.first, findPersona(selection.first, selection.second)));
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /** The persona of the list with the given id, or null when none has it. */
    private static Personas findPersona(List<Personas> personas, String personaId) {
        for (Personas persona : personas) {
            if (persona.id().equals(personaId)) {
                return persona;
            }
        }
        return null;
    }
}
