/*
 * Exercises the generated-message runtime. Five levels of nested messages are serialized and
 * parsed back through two parser lookups, DEFAULT.a(7, null) and czu.D(class), and compared by
 * equality. Other cases check a utilization message built like CountryCodeUpdater's, that a
 * message built earlier keeps its value when the builder is reused, and that unknown leading
 * fields are skipped. The rest check that addAllTo copies from a lazy string list and from a plain
 * Iterable, and that truncated bytes fail with dai.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoRuntimeTest {
  private static ContainerMessage nestedContainer(String name) {
    MessageBuilder nameBuilder = NameMessage.DEFAULT.createBuilder();
    ((NameMessage) nameBuilder.b).name = name;
    MessageBuilder leafBuilder = LeafMessage.DEFAULT.createBuilder();
    ((LeafMessage) leafBuilder.b).child = (NameMessage) nameBuilder.i();
    MessageBuilder innerBuilder = InnerMessage.DEFAULT.createBuilder();
    ((InnerMessage) innerBuilder.b).child = (LeafMessage) leafBuilder.i();
    MessageBuilder middleBuilder = MiddleMessage.DEFAULT.createBuilder();
    ((MiddleMessage) middleBuilder.b).child = (InnerMessage) innerBuilder.i();
    MessageBuilder containerBuilder = ContainerMessage.DEFAULT.createBuilder();
    ((ContainerMessage) containerBuilder.b).child = (MiddleMessage) middleBuilder.i();
    return (ContainerMessage) containerBuilder.i();
  }

  @Test
  public void nestedMessageRoundTripsThroughItsParser() throws Exception {
    ContainerMessage message = nestedContainer("Pixel of Ada");

    byte[] bytes = message.toByteArray();
    Object parsed = ((cod) ContainerMessage.DEFAULT.a(7, null)).parseFrom(bytes);

    // parsed is a new object, so this passes only if message equality compares field contents.
    assertEquals(message, parsed);
    assertEquals("Pixel of Ada", ((ContainerMessage) parsed).child.child.child.child.name);
  }

  @Test
  public void utilizationMessageBuiltAsTheCountryCodeUpdaterDoesRoundTrips() throws Exception {
    // CountryCodeUpdater casts the builder to MetricBuilder before it builds the message.
    MetricBuilder builder = (MetricBuilder) UtilizationMessage.DEFAULT_INSTANCE.createBuilder();
    builder.l();
    ((UtilizationMessage) builder.b).utilizationType = UtilizationKind.toIndex(UtilizationKind.TYPE_C);
    ((UtilizationMessage) builder.b).data = cyv.q(new byte[] {1, 2, 3});
    UtilizationMessage message = (UtilizationMessage) builder.i();

    byte[] bytes = message.toByteArray();
    UtilizationMessage parsed = (UtilizationMessage) czu.D(UtilizationMessage.class).parseFrom(bytes);

    assertEquals(UtilizationKind.TYPE_C - 2, parsed.utilizationType);
    assertArrayEquals(new byte[] {1, 2, 3}, parsed.data.toByteArray());
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // Writing to a stream must give the same bytes as toByteArray, and d() must equal those bytes
    // wrapped by cyv.q, so all three serializations agree.
    message.e(stream);
    assertArrayEquals(bytes, stream.toByteArray());
    assertEquals(cyv.q(bytes), message.d());
  }

  @Test
  public void builderCopiesABuiltMessageBeforeChangingIt() {
    MessageBuilder builder = NameMessage.DEFAULT.createBuilder();
    ((NameMessage) builder.b).name = "first";
    NameMessage first = (NameMessage) builder.i();

    builder.l();
    ((NameMessage) builder.b).name = "second";

    assertEquals("first", first.name);
    assertEquals("second", ((NameMessage) builder.i()).name);
    // DEFAULT keeps its empty name, so the builders created from it do not write into the shared
    // default instance.
    assertEquals("", NameMessage.DEFAULT.name);
    assertNotEquals(first, builder.b);
  }

  @Test
  public void parserSkipsUnknownFields() throws Exception {
    byte[] known = nestedContainer("x").child.toByteArray();
    // Field 9 (varint 150) and field 10 (length-delimited "hi") are not fields of MiddleMessage.
    byte[] unknown = {(byte) 0x48, (byte) 0x96, 0x01, 0x52, 0x02, 'h', 'i'};
    // The unknown fields go before the known bytes, so the parser must step over them and still
    // read the child that follows.
    byte[] bytes = new byte[unknown.length + known.length];
    System.arraycopy(unknown, 0, bytes, 0, unknown.length);
    System.arraycopy(known, 0, bytes, unknown.length, known.length);

    MiddleMessage parsed = (MiddleMessage) czu.D(MiddleMessage.class).parseFrom(bytes);

    assertEquals(nestedContainer("x").child, parsed);
  }

  /** A repeated string field as the runtime's lazy string list: its bytes elements are added as they are. */
  private static final class LazyStrings extends ArrayList implements dak {
    @Override
    public List a() {
      return this;
    }

    @Override
    public void b(cyv bytes) {
      add(bytes);
    }
  }

  @Test
  public void addAllToCopiesEveryElementOfAnyIterable() {
    LazyStrings source = new LazyStrings();
    source.addAll(Arrays.asList("name", cyv.q(new byte[] {1}), new byte[] {2}));
    LazyStrings target = new LazyStrings();
    AbstractMessageList.addAllTo(source, target);
    // The string and the cyv element arrive unchanged while the raw byte[] {2} arrives as
    // cyv.q(new byte[] {2}), so addAllTo converts byte arrays when filling this kind of list.
    assertEquals(Arrays.asList("name", cyv.q(new byte[] {1}), cyv.q(new byte[] {2})), target);

    // A lambda Iterable is not a Collection, so this case makes addAllTo iterate rather than copy
    // a collection; the result is the same two strings in order.
    Iterable<String> notACollection = () -> Arrays.asList("a", "b").iterator();
    List copied = new ArrayList();
    AbstractMessageList.addAllTo(notACollection, copied);
    assertEquals(Arrays.asList("a", "b"), copied);
  }

  @Test(expected = dai.class)
  public void truncatedBytesFailToParse() throws Exception {
    byte[] bytes = nestedContainer("truncated").toByteArray();
    // Every level is a length-delimited field ending where the innermost name ends, so dropping
    // the last three bytes removes "ted" from "truncated" and leaves each length prefix claiming
    // more bytes than remain.
    byte[] cut = java.util.Arrays.copyOf(bytes, bytes.length - 3);

    czu.D(ContainerMessage.class).parseFrom(cut);
  }
}
