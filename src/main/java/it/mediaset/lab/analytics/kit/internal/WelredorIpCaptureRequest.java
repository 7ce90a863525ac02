/*
 * Builds the body of an IP capture request: a list of typed identifiers with the platform, plus an
 * optional top-level user id. create() adds an identifier for each non-null argument among
 * publisher id, hem and user id, in that order. When all three are null the list is empty.
 */
package it.mediaset.lab.analytics.kit.internal;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.ArrayList;
import java.util.List;

@AutoGson
@AutoValue
public abstract class WelredorIpCaptureRequest {

    public abstract Data data();
    @Nullable
    public abstract String user_id();

    /**
     * platform and userId are passed through as given. userId may be null and is kept apart from
     * mdsUserId, which goes into the identifier list.
     */
    public static WelredorIpCaptureRequest create(String mdsPublisherId,
                                                   String mdsHem,
                                                   String mdsUserId,
                                                   String platform,
                                                   @Nullable String userId){
        List<Identifier> identifiers = new ArrayList<>();
        if(mdsPublisherId != null){
            identifiers.add(Identifier.create(Identifier.PUBLISHER_ID,mdsPublisherId));
        }
        if(mdsHem != null){
            identifiers.add(Identifier.create(Identifier.USER_HEM,mdsHem));
        }
        if(mdsUserId != null){
            identifiers.add(Identifier.create(Identifier.USER_ID,mdsUserId));
        }
        Data dataCapture = Data.create(identifiers,platform);
        return new AutoValue_WelredorIpCaptureRequest(userId,dataCapture);
    }


    @AutoValue
    public static abstract class Data {

        /**
         * The list is raw-typed, but create() fills it only with Identifier values.
         */
        public abstract List identifiers();

        public abstract String platform();

        public static Data create(List<Identifier> identifiers, String platform) {
            return new AutoValue_WelredorIpCaptureRequest_Data(identifiers, platform);
        }
    }

    @AutoValue
    @AutoValue.CopyAnnotations
    public static abstract class Identifier {
        /**
         * Package-private type keys; create() pairs each of them with the caller's value.
         */
        static final String PUBLISHER_ID = "mds_publisher_id";
        static final String USER_ID = "mds_user_id";
        static final String USER_HEM = "mds_user_hem";

        public abstract String id();
        public abstract String type();

        public static Identifier create(String id,
                                        String type) {
            return new AutoValue_WelredorIpCaptureRequest_Identifier(id, type);
        }
    }
}
