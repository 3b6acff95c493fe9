/*
 * Public client for the sharing API. The static block builds the API descriptor once, and every
 * instance passes that descriptor to ApiFacade with the caller's options and ApiSettings.DEFAULT.
 */
package unnamed;

import android.content.Context;

public final class NearbySharingClient extends ApiFacade implements NearbySharingApi {
    private static final FlagIdentifier API;

    public NearbySharingClient(Context context, SharingOptions sharingOptions) {
        super(context, NearbySharingClient.API, sharingOptions, ApiSettings.DEFAULT);
    }

    static {
        // The API is created from its name, the builder that creates connection objects, and an
        // ApiComponent built from nulls.
        FlagIdentifier api = new FlagIdentifier("Nearby.SHARING_API", new NearbySharingClientBuilder(), new ApiComponent(null, null));
        API = api;
    }
}
