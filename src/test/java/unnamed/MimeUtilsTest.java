/*
 * Checks MimeUtils.getServerUrl: it returns null while the service info has no host, then an https
 * URL with a bracketed IPv6 literal and the port.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.nsd.NsdServiceInfo;
import java.net.Inet6Address;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimeUtilsTest {
  @Test
  public void serverUrlNeedsResolvedPeerAndDropsTheScope() throws Exception {
    NsdServiceInfo info = new NsdServiceInfo();
    info.setServiceName("peer");
    assertNull(MimeUtils.getServerUrl(info));

    byte[] linkLocal = new byte[16];
    linkLocal[0] = (byte) 0xfe;
    linkLocal[1] = (byte) 0x80;
    linkLocal[15] = 1;
    // Scope id 3 is attached to the link-local address, yet the expected URL has no %3 suffix, and
    // OkHttp's HttpUrl must still parse it with port 8770.
    info.setHost(Inet6Address.getByAddress(null, linkLocal, 3));
    info.setPort(8770);
    assertEquals("https://[fe80:0:0:0:0:0:0:1]:8770", MimeUtils.getServerUrl(info));
    assertEquals(8770, okhttp3.HttpUrl.get(MimeUtils.getServerUrl(info)).port());
  }
}
