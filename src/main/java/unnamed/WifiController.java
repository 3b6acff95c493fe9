package unnamed;

import com.google.common.flogger.GoogleLogger;

/** The Wi-Fi side of the link controller (its scans): it logs through the controller's logger. */
public final class WifiController {
  public static final GoogleLogger logger = HttpClientFactory.logger;

  private WifiController() {
  }
}
