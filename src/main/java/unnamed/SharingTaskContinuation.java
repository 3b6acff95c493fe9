/*
 * Packs many small suspendable sharing tasks into one class, with the body chosen by classId:
 * cases 0 to 17, plus a default reached with 18. Each instance holds two captured objects, subject
 * and payload. c copies them into a fresh instance bound to a new continuation, a builds that copy
 * and starts it, and b runs the selected body. b can be resumed: label records where a body
 * stopped, and a call that returns dqj.COROUTINE_SUSPENDED makes b return that marker at once. A
 * later b call with a non-zero label takes the awaited value from its argument. Depending on the
 * body, the result is doq.a, a fixed value, or the last awaited result.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.content.Context;

import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.mosey.ExternalSharingService;
import com.google.android.mosey.ExternalSharingServiceLite;

import java.io.File;
import java.util.Map;

public final class SharingTaskContinuation extends dqu implements dsc {
    /**
     * Resume point of the running body: 0 before the first step and 1 after the first suspending
     * call. Only cases 8 and 17 set it to 2, because each has a second suspending call. b compares
     * it with 0, and in case 17 also with 1, to decide where to continue.
     */
    int label;
    // Selects which of the merged coroutine bodies this instance runs.
    private final int classId;

    /**
     * First captured object. Its type depends on classId: an AttachmentItem for 2, 3, 9 and 10, a
     * ShareTarget for 8, 12 and 13, and the ReceiveProvider for 14.
     */
    final Object subject;

    /**
     * Second captured object. For classIds 11, 12, 13, 15, 16 and 17 the constructors put the
     * provider, info or channel here and the event, target or options in subject, so the roles are
     * reversed compared with the other cases.
     */
    final Object payload;

    /**
     * Returns a fresh instance with the same classId, subject and payload, bound to the given
     * continuation; obj is not read. Each case casts the fields back to its constructor's types so
     * Java picks the matching overload. Where two cases share parameter types (3, 6 and 10), a
     * trailing null byte[] selects the second overload.
     */
    @Override
    public final dqd c(Object obj, dqd continuation) {
        switch (this.classId) {
            // Cases 0 and 1 differ only in the service type, and that type alone picks between the
            // lite and full service constructors.
            case 0: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                File[] fileArr = (File[]) obj3;
                return new SharingTaskContinuation((ExternalSharingServiceLite) obj2, fileArr, completion, 0);
            }
            case 1: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                File[] fileArr = (File[]) obj3;
                return new SharingTaskContinuation((ExternalSharingService) obj2, fileArr, completion, 1);
            }
            case 2: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                MotionPhotoConverter motionPhotoConverter = (MotionPhotoConverter) obj3;
                return new SharingTaskContinuation((AttachmentItem) obj2, motionPhotoConverter, completion, 2);
            }
            case 3: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                MotionPhotoConverter motionPhotoConverter = (MotionPhotoConverter) obj3;
                return new SharingTaskContinuation((AttachmentItem) obj2, motionPhotoConverter, completion, 3, null);
            }
            case 4: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((CountryCodeProvider) obj2, (eal) obj3, completion, 4);
            }
            case 5: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((HttpClientFactory) obj2, (WifiStaInfo) obj3, completion, 5);
            }
            case 6: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((HttpClientFactory) obj2, (WifiStaInfo) obj3, completion, 6, null);
            }
            case 7: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((MoseyNetworkRequest) obj2, (String) obj3, completion, 7);
            }
            case 8: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((ShareTarget) obj2, (MoseyExternalProvider) obj3, completion, 8);
            }
            case 9: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((AttachmentItem) obj2, (NsdSendProvider) obj3, completion, 9);
            }
            case 10: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((AttachmentItem) obj2, (NsdSendProvider) obj3, completion, 10, null);
            }
            // From case 11 on, most cases read payload first because those constructors take the
            // provider first. Each value still returns to the field it came from.
            case 11: {
                Object obj2 = this.payload;
                Object obj3 = this.subject;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((NsdSendProvider) obj2, (SendEvent) obj3, completion, 11);
            }
            case 12: {
                Object obj2 = this.payload;
                Object obj3 = this.subject;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((ShareTargetInfo) obj2, (ShareTarget) obj3, completion, 12);
            }
            case 13: {
                Object obj2 = this.payload;
                Object obj3 = this.subject;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((ReceiveProvider) obj2, (ShareTarget) obj3, completion, 13);
            }
            case 14: {
                Object obj2 = this.subject;
                Object obj3 = this.payload;
                return new SharingTaskContinuation((ReceiveProvider) obj2, (Map.Entry) obj3, (dqd) continuation, 14);
            }
            case 15:
                // The channel goes back to payload and the TransferUpdateEvent to subject,
                // matching the channel constructor.
                return new SharingTaskContinuation((eao) this.payload, (TransferUpdateEvent) this.subject, (dqd) continuation, 15);
            case 16: {
                Object obj2 = this.payload;
                Object obj3 = this.subject;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((ReceiveProvider) obj2, (BleScanCallback) obj3, completion, 16);
            }
            case 17: {
                Object obj2 = this.payload;
                Object obj3 = this.subject;
                dqd completion = (dqd) continuation;
                return new SharingTaskContinuation((ReceiveProvider) obj2, (AdvertisingOptions) obj3, completion, 17);
            }
            // Any classId outside 0 to 17 is rebuilt with classId 18 from the flow in subject and
            // the collector in payload.
            default:
                return new SharingTaskContinuation((eay) this.subject, (eaz) this.payload, (dqd) continuation, 18);
        }
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 1: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 2: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 3: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 4: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 5: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 6: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 7: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 8: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 9: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 10: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 11: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 12: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 13: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 14: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 15: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 16: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            case 17: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
            default: {
                dqd create = c((dwn) obj, (dqd) obj2);
                doq unit = doq.a;
                return ((SharingTaskContinuation) create).b(unit);
            }
        }
    }

    @Override
    public final Object b(Object obj) {
        Object obj2;
        // Compared by identity with each awaited call's return value to tell a suspension apart
        // from a finished result.
        Object coroutineSingletons = dqj.COROUTINE_SUSPENDED;
        switch (this.classId) {
            case 0:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    // settings is assigned in InjectedSharingServiceLite.onCreate, so this body
                    // expects that injection to have happened. SuspendTask then runs over the
                    // payload files in that context.
                    dqh coroutineContext = ((ExternalSharingServiceLite) this.subject).settings;
                    if (coroutineContext == null) {
                        dsr.e("lowPowerContext");
                        coroutineContext = null;
                    }
                    File[] fileArr = (File[]) this.payload;
                    SuspendTask suspendTask = new SuspendTask(fileArr, null, 0);
                    this.label = 1;
                    // Whether this suspends or finishes directly, the body's result is doq.a.
                    // Whatever dwr.K returns apart from the marker is discarded.
                    if (dwr.K(coroutineContext, suspendTask, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
            case 1:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    // Same flow as case 0, for the full ExternalSharingService, whose settings
                    // InjectedSharingService.onCreate assigns.
                    dqh coroutineContext2 = ((ExternalSharingService) this.subject).settings;
                    if (coroutineContext2 == null) {
                        dsr.e("lowPowerContext");
                        coroutineContext2 = null;
                    }
                    File[] fileArr2 = (File[]) this.payload;
                    SuspendTask suspendTask2 = new SuspendTask(fileArr2, null, 1, null);
                    this.label = 1;
                    if (dwr.K(coroutineContext2, suspendTask2, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
            case 2:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                } else {
                    cqn.aN(obj);
                    obj2 = this.subject;
                    AttachmentItem attachmentItem = (AttachmentItem) obj2;
                    // Only a live photo with neither livePhoto nor livePhotoSize set needs a size
                    // estimate. Any other item, such as one with isLivePhoto false or with
                    // livePhotoSize already set, is returned as the same object without
                    // suspending.
                    if (!attachmentItem.isLivePhoto || attachmentItem.livePhoto != null || attachmentItem.livePhotoSize != null) {
                        return obj2;
                    }
                    MotionPhotoConverter motionPhotoConverter = (MotionPhotoConverter) this.payload;
                    FileAttachment fileAttachment = ((AttachmentItem) obj2).sharingAttachment;
                    this.label = 1;
                    obj = motionPhotoConverter.estimateExactSize(fileAttachment, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // On both the direct and the resumed path, obj holds the estimate. The copy keeps
                // isNote, sharingAttachment, hash and livePhoto, puts the Long last, and passes l
                // != null as the leading flag. For example, an estimate of 2048 gives true and
                // 2048, while null gives false and null.
                Object obj3 = this.subject;
                Long l = (Long) obj;
                return ((AttachmentItem) obj3).copy(l != null, ((AttachmentItem) obj3).isNote, ((AttachmentItem) obj3).sharingAttachment, ((AttachmentItem) obj3).hash, ((AttachmentItem) obj3).livePhoto, l);
            case 3:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                } else {
                    cqn.aN(obj);
                    obj2 = this.subject;
                    AttachmentItem attachmentItem2 = (AttachmentItem) obj2;
                    // Unlike case 2, any live photo is extracted again even if livePhoto is
                    // already set. Items that are not live photos are returned unchanged.
                    if (!attachmentItem2.isLivePhoto) {
                        return obj2;
                    }
                    MotionPhotoConverter motionPhotoConverter2 = (MotionPhotoConverter) this.payload;
                    FileAttachment fileAttachment2 = ((AttachmentItem) obj2).sharingAttachment;
                    this.label = 1;
                    obj = motionPhotoConverter2.extractLivePhoto(fileAttachment2, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // The extracted LivePhoto replaces livePhoto, and whether it is non-null becomes
                // the leading flag; livePhotoSize is kept. A null result therefore yields a copy
                // with false and no live photo.
                Object obj4 = this.subject;
                LivePhoto livePhoto = (LivePhoto) obj;
                return ((AttachmentItem) obj4).copy(livePhoto != null, ((AttachmentItem) obj4).isNote, ((AttachmentItem) obj4).sharingAttachment, ((AttachmentItem) obj4).hash, livePhoto, ((AttachmentItem) obj4).livePhotoSize);
            case 4:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                } else {
                    cqn.aN(obj);
                    ((cmf) CountryCodeProvider.LOG.b().I(290)).o("Received LocationManager.MODE_CHANGED_ACTION");
                    // Logs first, then awaits fetchCountryCode. The resulting string, from either
                    // path, is passed to payload's j. The constructor typed payload as eal, so it
                    // must also be an eab here or the cast throws.
                    CountryCodeProvider countryCodeProvider = (CountryCodeProvider) this.subject;
                    this.label = 1;
                    obj2 = countryCodeProvider.fetchCountryCode(this);
                    if (obj2 == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                ((eab) this.payload).j((String) obj2);
                return doq.a;
            case 5:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    // Awaits applyWifiInfo with the WifiStaInfo from payload, ignores its result
                    // and returns doq.a.
                    Object obj5 = this.subject;
                    Object obj6 = this.payload;
                    this.label = 1;
                    WifiStaInfo wifiStaInfo = (WifiStaInfo) obj6;
                    if (((HttpClientFactory) obj5).applyWifiInfo(wifiStaInfo, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
            case 6:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    Object obj7 = this.subject;
                    Object obj8 = this.payload;
                    WifiStaInfo wifiStaInfo2 = (WifiStaInfo) obj8;
                    // A null WifiStaInfo passes null for both ssid and networkId. Otherwise
                    // networkId is boxed, so a network with id 5 is sent as Integer 5 together
                    // with its ssid.
                    String str = wifiStaInfo2 != null ? wifiStaInfo2.ssid : null;
                    Integer num = wifiStaInfo2 != null ? new Integer(wifiStaInfo2.networkId) : null;
                    this.label = 1;
                    if (((HttpClientFactory) obj7).applyNetwork(str, num, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
            case 7:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                    break;
                } else {
                    cqn.aN(obj);
                    Object obj9 = this.subject;
                    String str2 = (String) this.payload;
                    // Runs AddressCheckCoroutine for the payload string against the request's
                    // secondaryState through dsr.R. The result, whether direct or resumed, is left
                    // in obj2 and returned after the switch.
                    AddressCheckCoroutine addressCheckCoroutine = new AddressCheckCoroutine(str2, null, 1);
                    this.label = 1;
                    Object result = dsr.R(((MoseyNetworkRequest) obj9).secondaryState, addressCheckCoroutine, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    obj2 = result;
                    break;
                }
            case 8:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                } else {
                    cqn.aN(obj);
                    ShareTarget shareTarget = (ShareTarget) this.subject;
                    // When f is false, the target is looked up in the provider's sendTargets and
                    // passed to that session's sendTarget, with label 2. When f is true,
                    // cancelAsync3 on the receiveProvider handles it, with label 1.
                    if (!shareTarget.f) {
                        TransferSession session = ((MoseyExternalProvider) this.payload).sendTargets.find(shareTarget);
                        // With no matching session, the body ends at once with 13, returned after
                        // the switch without suspending.
                        if (session == null) {
                            obj2 = new Integer(13);
                            break;
                        } else {
                            this.label = 2;
                            obj2 = session.sendTarget(shareTarget);
                            if (obj2 == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                    } else {
                        this.label = 1;
                        obj2 = ReceiveProvider.cancelAsync3(((MoseyExternalProvider) this.payload).receiveProvider, shareTarget, this);
                        if (obj2 == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                }
                // Whether the call returned directly or resumed, obj2 must be a Number. Its int
                // value is boxed again as the result.
                return new Integer(((Number) obj2).intValue());
            case 9:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                    break;
                } else {
                    cqn.aN(obj);
                    Object obj10 = this.subject;
                    // Has the attachment take its live photo using the provider's state machine,
                    // and returns the item that comes back. Case 10 runs the same steps.
                    MotionPhotoConverter stateMachine = ((NsdSendProvider) this.payload).getStateMachine();
                    this.label = 1;
                    obj2 = ((AttachmentItem) obj10).withLivePhoto(stateMachine, this);
                    if (obj2 == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                }
            case 10:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                    break;
                } else {
                    cqn.aN(obj);
                    Object obj11 = this.subject;
                    MotionPhotoConverter stateMachine2 = ((NsdSendProvider) this.payload).getStateMachine();
                    this.label = 1;
                    obj2 = ((AttachmentItem) obj11).withLivePhoto(stateMachine2, this);
                    if (obj2 == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                }
            case 11:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                    break;
                } else {
                    cqn.aN(obj);
                    cmg logTag = NsdSendProvider.log;
                    NsdSendProvider nsdSendProvider = (NsdSendProvider) this.payload;
                    // discoveryOptions must be set. Otherwise IllegalStateException is thrown
                    // before any suspension, while label is still 0.
                    if (nsdSendProvider.discoveryOptions == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // subject must be an InitiateTransferAction here, or the cast throws. The
                    // result of sendToTarget for its share target is returned after the switch.
                    ShareTarget shareTarget2 = ((InitiateTransferAction) this.subject).shareTarget;
                    Context context = nsdSendProvider.context;
                    this.label = 1;
                    obj2 = MimeUtils.sendToTarget(shareTarget2, context, this);
                    if (obj2 == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                }
            case 12:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    // shareData must be an IncompleteShareContent. Its TransferData's onAccept
                    // receives the share target from subject along with this continuation, and the
                    // body's result is doq.a.
                    TransferData transferData = ((IncompleteShareContent) ((ShareTargetInfo) this.payload).shareData).transferData;
                    Object obj12 = this.subject;
                    this.label = 1;
                    if (transferData.onAccept.a(obj12, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
            case 13:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    Object obj13 = this.payload;
                    Object obj14 = this.subject;
                    this.label = 1;
                    // Passes status 1008 with the target's a_2 value to reportStatusToOthers. Case
                    // 14 makes the same call with 1018 and a map key.
                    if (ReceiveProvider.reportStatusToOthers((ReceiveProvider) obj13, ((ShareTarget) obj14).a_2, 1008, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
            case 14:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    Object obj15 = this.subject;
                    // The entry's key must be a Number. Its long value takes the place of a_2 from
                    // case 13, so a key of 42 reports 1018 for 42.
                    long longValue = ((Number) ((Map.Entry) this.payload).getKey()).longValue();
                    this.label = 1;
                    if (ReceiveProvider.reportStatusToOthers((ReceiveProvider) obj15, longValue, 1018, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
            case 15:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    Object obj16 = this.payload;
                    Object obj17 = this.subject;
                    this.label = 1;
                    // Awaits h on the channel with the TransferUpdateEvent, ignores h's result,
                    // and yields Boolean.TRUE on both paths.
                    if (((eao) obj16).h(obj17, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Boolean.TRUE;
            case 16:
                if (this.label != 0) {
                    cqn.aN(obj);
                    obj2 = obj;
                    break;
                } else {
                    cqn.aN(obj);
                    ((cmf) ReceiveProvider.logger.b().I(709)).o("shouldAdvertiseNsdFlow stopping ble scan.");
                    Object obj18 = this.payload;
                    Object obj19 = this.subject;
                    this.label = 1;
                    // The BleScanCallback in subject is passed as the ScanCallback to stopScan on
                    // the provider's preferences. Its result is returned after the switch.
                    obj2 = ((ReceiveProvider) obj18).preferences.stopScan((ScanCallback) obj19, this);
                    if (obj2 == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    break;
                }
            case 17:
                // Two steps run in order: dsr.R over the factory's stateFlow with a
                // CountryCodeCollectContinuation, then startNsdAdvertising2. Label 1 means the
                // first step is done, so a resume goes straight to the second. Any other non-zero
                // label means both are done, and the body returns doq.a.
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        cqn.aN(obj);
                        return doq.a;
                    }
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    Object obj21 = this.payload;
                    CountryCodeCollectContinuation countryCodeCollectContinuation = new CountryCodeCollectContinuation((dqd) null, 7, (byte[][]) null);
                    this.label = 1;
                    if (dsr.R(((ReceiveProvider) obj21).factory.stateFlow, countryCodeCollectContinuation, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                Object obj20 = this.payload;
                // Setting label to 2 before startNsdAdvertising2 makes a resume from that call
                // finish the body instead of running it again.
                this.label = 2;
                if (ReceiveProvider.startNsdAdvertising2((ReceiveProvider) obj20, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return doq.a;
            default:
                if (this.label != 0) {
                    cqn.aN(obj);
                } else {
                    cqn.aN(obj);
                    // classId 18 calls a on the flow with the collector, awaits it, and returns
                    // doq.a.
                    Object obj22 = this.subject;
                    Object obj23 = this.payload;
                    this.label = 1;
                    if (((eay) obj22).a((eaz) obj23, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return doq.a;
        }
        // Shared exit for the cases that break: 7, 8 when no session is found, 9, 10, 11 and 16.
        // obj2 is either the awaited call's result or 13.
        return obj2;
    }

    /**
     * Each constructor passes 2 and the completion to dqu, stores the selector, and places its two
     * arguments in subject and payload. The classId must match a body in b that expects those
     * types, because b casts the fields back without checking them.
     */
    public SharingTaskContinuation(ExternalSharingService externalSharingService, File[] fileArr, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = externalSharingService;
        this.payload = fileArr;
    }

    /**
     * c uses this overload for classId 0, and the full-service overload above for classId 1.
     */
    public SharingTaskContinuation(ExternalSharingServiceLite externalSharingServiceLite, File[] fileArr, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = externalSharingServiceLite;
        this.payload = fileArr;
    }

    public SharingTaskContinuation(AttachmentItem attachmentItem, MotionPhotoConverter motionPhotoConverter, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = attachmentItem;
        this.payload = motionPhotoConverter;
    }

    // The unused byte[] parameter only keeps this overload apart from the one above.
    public SharingTaskContinuation(AttachmentItem attachmentItem, MotionPhotoConverter motionPhotoConverter, dqd continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.classId = i;
        this.subject = attachmentItem;
        this.payload = motionPhotoConverter;
    }

    public SharingTaskContinuation(AttachmentItem attachmentItem, NsdSendProvider nsdSendProvider, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = attachmentItem;
        this.payload = nsdSendProvider;
    }

    /**
     * c uses this overload for classId 10 and the one above for classId 9; the byte[] is never
     * read.
     */
    public SharingTaskContinuation(AttachmentItem attachmentItem, NsdSendProvider nsdSendProvider, dqd continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.classId = i;
        this.subject = attachmentItem;
        this.payload = nsdSendProvider;
    }

    /**
     * Used for classId 4. b later reads scope back as an eab.
     */
    public SharingTaskContinuation(CountryCodeProvider countryCodeProvider, eal scope, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = countryCodeProvider;
        this.payload = scope;
    }

    public SharingTaskContinuation(HttpClientFactory httpClientFactory, WifiStaInfo wifiStaInfo, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = httpClientFactory;
        this.payload = wifiStaInfo;
    }

    /**
     * c uses this overload for classId 6 and the previous one for classId 5.
     */
    public SharingTaskContinuation(HttpClientFactory httpClientFactory, WifiStaInfo wifiStaInfo, dqd continuation, int i, byte[] bArr) {
        super(2, continuation);
        this.classId = i;
        this.subject = httpClientFactory;
        this.payload = wifiStaInfo;
    }

    public SharingTaskContinuation(MoseyNetworkRequest moseyNetworkRequest, String str, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = moseyNetworkRequest;
        this.payload = str;
    }

    public SharingTaskContinuation(ShareTarget shareTarget, MoseyExternalProvider moseyExternalProvider, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = shareTarget;
        this.payload = moseyExternalProvider;
    }

    /**
     * This overload and those for ShareTargetInfo, AdvertisingOptions, BleScanCallback,
     * ReceiveProvider with ShareTarget, and the channel all store the first argument in payload
     * and the second in subject.
     */
    public SharingTaskContinuation(NsdSendProvider nsdSendProvider, SendEvent sendEvent, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.payload = nsdSendProvider;
        this.subject = sendEvent;
    }

    public SharingTaskContinuation(ShareTargetInfo shareTargetInfo, ShareTarget shareTarget, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.payload = shareTargetInfo;
        this.subject = shareTarget;
    }

    public SharingTaskContinuation(ReceiveProvider receiveProvider, AdvertisingOptions advertisingOptions, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.payload = receiveProvider;
        this.subject = advertisingOptions;
    }

    public SharingTaskContinuation(ReceiveProvider receiveProvider, BleScanCallback bleScanCallback, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.payload = receiveProvider;
        this.subject = bleScanCallback;
    }

    public SharingTaskContinuation(ReceiveProvider receiveProvider, ShareTarget shareTarget, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.payload = receiveProvider;
        this.subject = shareTarget;
    }

    /**
     * Unlike the other ReceiveProvider overloads, this one keeps the provider in subject and the
     * entry in payload, which is where case 14 in b reads them.
     */
    public SharingTaskContinuation(ReceiveProvider receiveProvider, Map.Entry entry, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = receiveProvider;
        this.payload = entry;
    }

    public SharingTaskContinuation(eao channel, TransferUpdateEvent transferUpdateEvent, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.payload = channel;
        this.subject = transferUpdateEvent;
    }

    /**
     * Used for classId 18, the default case. flow goes to subject and collector to payload.
     */
    public SharingTaskContinuation(eay flow, eaz collector, dqd continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.subject = flow;
        this.payload = collector;
    }
}
