/*
 * decide returns 1 when dgr.e holds for the contacts authority and the request's authority, and 3
 * otherwise.
 */
package unnamed;

import android.content.Context;

public final class ContactsProviderPolicy extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api request) {
        if (dgr.e("com.android.contacts", request.authority)) {
            return 1;
        }
        return 3;
    }

    public ContactsProviderPolicy() {
        super(0);
    }
}
