/*
 * One class serves five separate suspend bodies, and the constructor-fixed stateLabel chooses
 * which one a, b and c run. Modes 0, 2 and 3 watch FileEvent values. When limit A is on, they copy
 * the attachment id of each in-progress event into a dsz holder shared with the creator. Mode 1
 * tests LinkProperties for an IPv6 link-local address on the captured interface. Any other mode
 * passes a dwn and the captured drn to dwr.u. Every call goes a → c (fresh instance holding the
 * argument) → b, and no branch suspends inside b.
 */
package unnamed;

import android.net.LinkAddress;
import android.net.LinkProperties;

import java.net.Inet6Address;
import java.util.Iterator;
import java.util.List;

public final class AddressCheckCoroutine extends dqu implements dsc {
    Object pendingValue;
    /**
     * Fixed for the instance's life despite the name. Value 0, 2 or 3 means a FileEvent body, 1
     * means the LinkProperties body, and any other value the dwn body.
     */
    private final int stateLabel;
    /**
     * Its type depends on the mode: a dsz holder for 0, 2 and 3, the interface name String for 1,
     * and a drn otherwise.
     */
    final Object captured;

    /**
     * Used by c for the default mode, which it always re-creates with mode 4.
     */
    public AddressCheckCoroutine(drn captured, dqd continuation, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.captured = captured;
    }

    @Override
    public final Object a(Object scope, Object continuation) {
        int i = this.stateLabel;
        Object result = null;
        switch (i) {
            case 0:
                result = ((AddressCheckCoroutine) this.c((FileEvent) scope, (dqd) continuation)).b(doq.a);
                break;
            case 1:
                result = ((AddressCheckCoroutine) this.c((LinkProperties) scope, (dqd) continuation)).b(doq.a);
                break;
            case 2:
                result = ((AddressCheckCoroutine) this.c((FileEvent) scope, (dqd) continuation)).b(doq.a);
                break;
            case 3:
                result = ((AddressCheckCoroutine) this.c((FileEvent) scope, (dqd) continuation)).b(doq.a);
                break;
            default:
                result = ((AddressCheckCoroutine) this.c((dwn) scope, (dqd) continuation)).b(doq.a);
                break;
        }
        return result;
    }

    @Override
    public final Object b(Object result) {
        int i = this.stateLabel;
        switch (i) {
            case 0:
                Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
                cqn.aN(result);
                FileEvent fileEvent = (FileEvent) this.pendingValue;
                // Only in-progress events update the holder; other events, or limit A off, leave
                // its previous value in place, so the holder keeps the latest id seen.
                if (LimitsHolder.isLimitAEnabled() && fileEvent instanceof FileInProgressEvent) {
                    ((dsz) this.captured).a = ((FileInProgressEvent) fileEvent).attachmentId;
                }
                return doq.a;
            case 1:
                Object coroutineSingletons2 = dqj.COROUTINE_SUSPENDED;
                cqn.aN(result);
                LinkProperties linkProperties = (LinkProperties) this.pendingValue;
                // true when the interface matches and carries an IPv6 link-local address
                if (dsr.f(linkProperties != null ? linkProperties.getInterfaceName() : null, this.captured)) {
                    List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                    if (!linkAddresses.isEmpty()) {
                        Iterator<LinkAddress> iterated = linkAddresses.iterator();
                        while (iterated.hasNext()) {
                            LinkAddress linkAddress = iterated.next();
                            if (linkAddress.getAddress() instanceof Inet6Address
                                    && linkAddress.getAddress().isLinkLocalAddress()) {
                                // The boolean is autoboxed because b returns Object; callers
                                // receive a Boolean.
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return false;
            case 2:
                Object coroutineSingletons3 = dqj.COROUTINE_SUSPENDED;
                cqn.aN(result);
                FileEvent fileEvent2 = (FileEvent) this.pendingValue;
                if (LimitsHolder.isLimitAEnabled() && fileEvent2 instanceof FileInProgressEvent) {
                    ((dsz) this.captured).a = ((FileInProgressEvent) fileEvent2).attachmentId;
                }
                return doq.a;
            case 3:
                Object coroutineSingletons4 = dqj.COROUTINE_SUSPENDED;
                cqn.aN(result);
                FileEvent fileEvent3 = (FileEvent) this.pendingValue;
                if (LimitsHolder.isLimitAEnabled() && fileEvent3 instanceof FileInProgressEvent) {
                    ((dsz) this.captured).a = ((FileInProgressEvent) fileEvent3).attachmentId;
                }
                return doq.a;
            default:
                Object coroutineSingletons5 = dqj.COROUTINE_SUSPENDED;
                cqn.aN(result);
                return dwr.u(((dwn) this.pendingValue).ce(), (drn) this.captured);
        }
    }

    @Override
    public final dqd c(Object addressLink, dqd attachment) {
        int i = this.stateLabel;
        switch (i) {
            case 0:
                AddressCheckCoroutine coroutine3 = new AddressCheckCoroutine((dsz) this.captured, attachment, 0);
                coroutine3.pendingValue = addressLink;
                return coroutine3;
            case 1:
                AddressCheckCoroutine coroutine = new AddressCheckCoroutine((String) this.captured, attachment, 1);
                coroutine.pendingValue = addressLink;
                return coroutine;
            case 2:
                AddressCheckCoroutine coroutine4 = new AddressCheckCoroutine((dsz) this.captured, attachment, 2, (byte[]) null);
                coroutine4.pendingValue = addressLink;
                return coroutine4;
            case 3:
                AddressCheckCoroutine coroutine5 = new AddressCheckCoroutine((dsz) this.captured, attachment, 3, (char[]) null);
                coroutine5.pendingValue = addressLink;
                return coroutine5;
            default:
                AddressCheckCoroutine coroutine2 = new AddressCheckCoroutine((drn) this.captured, attachment, 4);
                coroutine2.pendingValue = addressLink;
                return coroutine2;
        }
    }

    public AddressCheckCoroutine(dsz handle, dqd continuation, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.captured = handle;
    }

    /**
     * The null byte[] argument only selects this overload and is ignored.
     */
    public AddressCheckCoroutine(dsz handle, dqd continuation, int stateLabel, byte[] overloadMarker) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.captured = handle;
    }

    /**
     * The null char[] argument only selects this overload and is ignored.
     */
    public AddressCheckCoroutine(dsz handle, dqd continuation, int stateLabel, char[] overloadMarker) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.captured = handle;
    }

    /**
     * Used for mode 1; the String is the interface name that the LinkProperties check compares
     * against.
     */
    public AddressCheckCoroutine(String interfaceName, dqd continuation, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.captured = interfaceName;
    }
}
