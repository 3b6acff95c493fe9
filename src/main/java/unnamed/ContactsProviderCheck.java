/*
 * Returns 1 only when the request's authority equals the contacts authority, and 3 for every other
 * authority.
 */
package unnamed;

import android.content.Context;

public final class ContactsProviderCheck extends ContentProviderPolicy {
    @Override
    protected final int decide(Context context, Api it) {
        if (ObjectChecks.equal("com.android.contacts", it.authority)) {
            return 1;
        }
        return 3;
    }

    public ContactsProviderCheck() {
        super(0);
    }
}
