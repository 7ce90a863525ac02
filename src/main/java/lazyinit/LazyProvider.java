/*
 * Function0 that builds or looks up one value from the stored context, chosen by type. Type 0
 * returns the UI kit manager for the context. Types 1 and 2 build a data store file under
 * "firebaseSessions/", pass it to MainModule.Companion.b and return the File. Types 4 to 6 return
 * a GIF memory cache, a GIF disk cache or a regular memory cache from CoilLibraryImageLoader, and
 * any type outside 0 to 6 returns the regular disk cache.
 */
package lazyinit;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import it.mediaset.rtiuikitcore.CoilLibraryImageLoader;
import it.mediaset.rtiuikitcore.manager.provider.UIKitManagerProviderKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int type;
    public final Context context;

    public LazyProvider(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        switch (this.type) {
            case 0:
                return UIKitManagerProviderKt.getUiKitManagerFromContext(context);
            case 1:
                // dataStoreFile resolves the name inside a "datastore" folder in the app's files
                // directory, so only the path depends on the context.
                File sessionConfigsFile = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(sessionConfigsFile);
                return sessionConfigsFile;
            case 2:
                File sessionFile = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(sessionFile);
                return sessionFile;
            case 3:
                // The context itself is the result (the closestDI { ctx } lambda of ASystemDialog;
                // the delegate array it read is ASystemDialog's compiler-made, package-private
                // $$delegatedProperties, which nothing here can reach or use).
                return context;
            case 4:
                return CoilLibraryImageLoader.getMemoryCacheForGif(context);
            case 5:
                return CoilLibraryImageLoader.getDiskCacheForGif(context);
            case 6:
                return CoilLibraryImageLoader.getMemoryCache(context);
            default:
                return CoilLibraryImageLoader.getDiskCache(context);
        }
    }
}
