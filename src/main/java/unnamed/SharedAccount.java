/*
 * Holds one fixed account and tests whether a given account equals it.
 */
package unnamed;

import android.accounts.Account;

public final class SharedAccount {
  public static final Account SHARED_ACCOUNT = new Account("shared", "mobstore");

  static boolean isSharedAccount(Account account) {
    return SHARED_ACCOUNT.equals(account);
  }
}
