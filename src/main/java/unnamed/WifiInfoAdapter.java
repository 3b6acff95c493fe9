/*
 * A FlowCollector whose emit does one of thirteen things, chosen by variant. It can emit Unit for
 * every value, or turn a WifiInfo and network-state pair into a WifiStaInfo or null. It can keep
 * only FileCompleteEvent values or map them to their uri, add values to a collection, store the
 * latest value in an ObjectRef with or without stopping the flow, or drop nulls. Branches that
 * forward to target return COROUTINE_SUSPENDED when the downstream emit suspends, so the caller's
 * coroutine resumes later, and return Unit otherwise.
 */
package unnamed;

import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.MloLink;
import android.net.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WifiInfoAdapter implements FlowCollector {
    /** StaNetwork's logger (StaNetwork, generation B's station flow, is not in the build). */
    static final cmg STA_LOG = cmg.k("com/google/android/mosey/network/StaNetwork");
    // Selects which of the collector bodies below this instance runs.
    private final int variant;
    /**
     * Its type depends on variant: a FlowCollector for the forwarding branches, a Collection for 9
     * and an ObjectRef for 10 and 11.
     */
    final Object target;

    public WifiInfoAdapter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // The incoming value is ignored; only Unit is passed on, once per value.
                Unit unit = Unit.INSTANCE;
                Object result = ((FlowCollector) this.target).emit(unit, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            }
            case 1: {
                Unit unit = Unit.INSTANCE;
                Object result = ((FlowCollector) this.target).emit(unit, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            }
            case 2: {
                Pair pair = (Pair) value;
                WifiInfo wifiInfo = (WifiInfo) pair.first;
                NetworkInfo.State state = (NetworkInfo.State) pair.second;
                // BSSID is null when there is no WifiInfo or when the reported BSSID matches
                // "02:00:00:00:00:00", Android's placeholder address.
                String bssid = IoUtils.matches(wifiInfo != null ? wifiInfo.getBSSID() : null, "02:00:00:00:00:00") || wifiInfo == null ? null
                        : wifiInfo.getBSSID();
                Integer frequency;
                // A frequency of 0 or less counts as unknown and becomes null, which later makes
                // the whole result null.
                if (wifiInfo != null && wifiInfo.getFrequency() > 0) {
                    frequency = new Integer(wifiInfo.getFrequency());
                } else {
                    frequency = null;
                }
                String ssid;
                if (IoUtils.matches(wifiInfo != null ? wifiInfo.getSSID() : null, "<unknown ssid>") || wifiInfo == null) {
                    ssid = null;
                } else {
                    ssid = wifiInfo.getSSID();
                }
                // Android reports UTF-8 SSIDs wrapped in double quotes; the prefix and suffix
                // helpers are applied with the quote character, and only to an SSID that was kept.
                if (ssid != null) {
                    ssid = HttpUtils.suffix(HttpUtils.prefix(ssid, "\""), "\"");
                }
                Integer networkId;
                if (wifiInfo == null) {
                    networkId = null;
                } else {
                    networkId = new Integer(wifiInfo.getNetworkId());
                }
                Iterable affiliatedMloLinks;
                List mloLinks;
                // Each affiliated MLO link becomes a ChannelBandPair of its band and channel; a
                // missing WifiInfo or a null link list leaves mloLinks null, which is replaced by
                // an empty list below.
                if (wifiInfo != null && (affiliatedMloLinks = wifiInfo.getAffiliatedMloLinks()) != null) {
                    mloLinks = new ArrayList<>(CoroutineUtils.collectionSize(affiliatedMloLinks));
                    for (MloLink mloLink : (Iterable<MloLink>) affiliatedMloLinks) {
                        mloLinks.add(new ChannelBandPair(mloLink.getBand(), mloLink.getChannel()));
                    }
                } else {
                    mloLinks = null;
                }
                Iterable links = mloLinks == null ? EmptyList.INSTANCE : mloLinks;
                ArrayList bands = new ArrayList<>(CoroutineUtils.collectionSize(links));
                for (ChannelBandPair channelBandPair : (Iterable<ChannelBandPair>) links) {
                    bands.add(new Integer(channelBandPair.band));
                }
                // The branch follows wifiInfo, not the list contents, so a connection with no MLO
                // links still logs the "detected" messages with an empty list.
                if (wifiInfo != null) {
                    LogGroup logGroup = STA_LOG;
                    ((LogEntry) logGroup.warning().at(433)).logf("MLO Bands detected: %s", CoroutineUtils.joinToString(bands, null, "[", "]", null, 57));
                    ((LogEntry) logGroup.warning().at(434)).logf("MLO Links detected: %s", CoroutineUtils.joinToString(links, null, "[", "]", null, 57));
                } else {
                    LogGroup logGroup = STA_LOG;
                    ((LogEntry) logGroup.warning().at(431)).log("No MLO Bands detected");
                    ((LogEntry) logGroup.warning().at(432)).log("No MLO Links detected");
                }
                // networkId is non-null whenever wifiInfo is, so the result is null exactly when
                // wifiInfo is null or its frequency is 0 or less. For example, frequency 5180 with
                // network id 3 yields a WifiStaInfo, while frequency 0 yields null, and that null
                // is still emitted downstream.
                WifiStaInfo staInfo = frequency != null && networkId != null
                        ? new WifiStaInfo(bssid, frequency.intValue(), ssid, networkId.intValue(), bands, (List) links, state) : null;
                Object result = ((FlowCollector) this.target).emit(staInfo, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 3:
                if (value instanceof FileCompleteEvent) {
                    Object result = ((FlowCollector) this.target).emit(value, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                return Unit.INSTANCE;
            case 4: {
                // The value must be a FileCompleteEvent; any other type fails the cast, unlike the
                // filtering branches, which check instanceof first.
                Uri uri = ((FileCompleteEvent) value).uri;
                Object result = ((FlowCollector) this.target).emit(uri, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 5:
                if (value instanceof FileCompleteEvent) {
                    Object result = ((FlowCollector) this.target).emit(value, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                return Unit.INSTANCE;
            case 6: {
                Uri uri = ((FileCompleteEvent) value).uri;
                Object result = ((FlowCollector) this.target).emit(uri, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 7:
                if (value instanceof FileCompleteEvent) {
                    Object result = ((FlowCollector) this.target).emit(value, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                return Unit.INSTANCE;
            case 8: {
                Uri uri = ((FileCompleteEvent) value).uri;
                Object result = ((FlowCollector) this.target).emit(uri, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 9:
                ((Collection) this.target).add(value);
                return Unit.INSTANCE;
            case 10:
                // Stores the value and aborts the collection.
                ((ObjectRef) this.target).a = value;
                throw new SuspendedFlowException(this);
            case 11:
                ((ObjectRef) this.target).a = value;
                return Unit.INSTANCE;
            default:
                // Null values are dropped here, unlike the WifiStaInfo branch, which forwards
                // null.
                if (value != null) {
                    Object result = ((FlowCollector) this.target).emit(value, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
