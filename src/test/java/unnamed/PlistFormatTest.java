/*
 * Round-trips dictionaries through the binary property-list writer and PlistValue.parse, checking
 * nested dictionaries, arrays, a 64-bit number, byte data, a boolean and the handling of nulls,
 * and that input without the binary header fails with IOException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class PlistFormatTest {

  /**
   * The first eight bytes must be the ASCII "bplist00" header before parsing, so a writer that
   * produced another form fails here rather than at a later lookup.
   */
  private static PlistDict roundTrip(adl dict) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    add.e(dict, out);
    byte[] bytes = out.toByteArray();
    assertEquals("bplist00", new String(bytes, 0, 8, "US-ASCII"));
    return (PlistDict) PlistValue.parse(bytes);
  }

  @Test
  public void askDictionaryWrittenBinaryIsReadBackByTheReceiveSide() throws IOException {
    // Built as AskRequestSender builds an Ask body, read as ShareRequestHandler reads it.
    adl ask = new adl();
    ask.l("ConvertMediaFormats", Boolean.FALSE);
    adl transferId = new adl();
    transferId.l("id", "T-1");
    ask.g("TransferID", transferId);
    ask.l("Items", Arrays.asList("https://example.org"));
    adl file = new adl();
    file.l("FileName", "a.txt");
    // 5,000,000,000 is more than Integer.MAX_VALUE (2,147,483,647), so the size only survives if
    // it is written and read back as a 64-bit number.
    file.l("FileSize", 5000000000L);
    file.l("FileSubType", null);
    ask.l("Files", Arrays.asList(file));

    PlistDict back = roundTrip(ask);
    assertEquals("T-1", ((PlistDict) back.get("TransferID")).get("id").toString());
    assertEquals("https://example.org", ((PlistArray) back.get("Items")).items[0].toString());
    PlistDict fileBack = (PlistDict) ((PlistArray) back.get("Files")).items[0];
    assertEquals("a.txt", fileBack.get("FileName").toString());
    assertEquals(5000000000L, ((PlistNumber) fileBack.get("FileSize")).value());
    assertEquals(null, fileBack.get("FileSubType"));
    assertEquals("false", back.get("ConvertMediaFormats").toString());
  }

  @Test
  public void discoverResponseDataAndNullsSurviveTheBinaryForm() throws IOException {
    PlistDict response = new PlistDict();
    response.put("ReceiverComputerName", "R");
    response.put("ReceiverMediaCapabilities", new byte[] {1, 2, 3});
    // A binary plist has no null in a dictionary: the entry is left out, as dd-plist does.
    response.put("Unset", PlistNull.INSTANCE);

    PlistDict back = roundTrip(response);
    assertEquals("R", back.get("ReceiverComputerName").toString());
    assertArrayEquals(new byte[] {1, 2, 3}, ((adh) back.get("ReceiverMediaCapabilities")).a);
    assertFalse(back.entries.containsKey("Unset"));
    // The log form renders keys as XML even though the bytes parsed were binary.
    assertTrue(back.toLogString().contains("<key>ReceiverComputerName</key>"));
    // An array holds a missing element as the shared PlistNull.
    assertSame(PlistNull.INSTANCE, new PlistArray(new PlistValue[] {null}).items[0]);
  }

  @Test(expected = IOException.class)
  public void aBodyThatIsNoPlistFailsToParse() throws IOException {
    // These ASCII bytes do not start with the bplist00 header, and the test expects parse to throw
    // IOException.
    PlistValue.parse("not a plist".getBytes("US-ASCII"));
  }
}
