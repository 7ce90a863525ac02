/*
 * Supplies the Cast framework options: a receiver application id read from a string resource,
 * saved-session resume and the reconnection service turned on, and CastImagePicker as the media
 * image picker.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import it.mediaset.lab.player.kit.internal.cast.CastImagePicker;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @NonNull
    @Override
    public CastOptions getCastOptions(@NonNull Context context) {
        CastOptions.Builder optionsBuilder = new CastOptions.Builder();
        // The resource is looked up by name at runtime; getIdentifier returns 0 when no string
        // named chromeCastAppId exists, and the receiver id then falls back to an empty string.
        int id = context.getResources().getIdentifier("chromeCastAppId", "string", context.getPackageName());
        optionsBuilder.setReceiverApplicationId(id != 0 ? context.getString(id) : "");
        optionsBuilder.setResumeSavedSession(true);
        optionsBuilder.setEnableReconnectionService(true);
        CastMediaOptions.Builder mediaOptionsBuilder = new CastMediaOptions.Builder();
        mediaOptionsBuilder.setImagePicker(new CastImagePicker());
        optionsBuilder.setCastMediaOptions(mediaOptionsBuilder.build());
        return optionsBuilder.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(@NonNull Context context) {
        // Returns null, so no session providers are added beyond the default one.
        return null;
    }
}
