package it.mediaset.lab.login.kit.persona;

import androidx.annotation.NonNull;

import it.mediaset.lab.sdk.PersonaHandler;

import java.util.List;

public class PersonaScreenManager {
    
    @NonNull
    public final PersonaHandler personaHandler;
    
    @NonNull
    public final List personaList;
    
    /**
     * Holds both values as given; the list is a raw type, so nothing checks its element type.
     */
    public PersonaScreenManager(@NonNull PersonaHandler personaHandler, @NonNull List personaList) {
        this.personaHandler = personaHandler;
        this.personaList = personaList;
    }
    
}
