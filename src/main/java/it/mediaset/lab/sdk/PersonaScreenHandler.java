package it.mediaset.lab.sdk;

import io.reactivex.Single;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenData;

import java.util.List;

/**
 * This interface has to be implemented to provide a client to library
 */
public interface PersonaScreenHandler {


    /**
     * Shows the screen to select a persona
     */
    Single showSelectPersonaScreen(List<Personas> personas, TokenData tokenData);
}
