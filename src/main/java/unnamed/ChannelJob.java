/*
 * Runs one of several small suspendable jobs, chosen by switchId, each acting on two captured
 * objects: a channel controller, a receive manager, a provider or a flow. invoke builds a fresh
 * instance through create, copying switchId and both captured arguments, then starts it by calling
 * invokeSuspend with Unit. invokeSuspend branches on switchId and uses state as the resume point.
 * Each branch sets state before a suspending call and returns COROUTINE_SUSPENDED if the callee
 * suspends. On re-entry with the callee's result it skips the work already done, passing the
 * result to throwOnFailure first. firstArg and secondArg hold different types per switchId, and
 * the constructor that create picks decides which field gets which object.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Both arguments are fixed at construction and an instance is one run of one job, so invoke never
 * reruns this object but always starts a copy made by create.
 */
public final class ChannelJob extends CoroutineImpl implements SuspendPredicate2 {
  /**
   * Second captured object; depending on switchId it is either the object acted on or the data
   * passed to it, so its type is known only from the branch that reads it.
   */
  final Object secondArg;
  /**
   * First captured object; its role also depends on switchId, e.g. the Endpoint for branches 8,
   * 11, 12 and 14 but the MoseyController for branches 2 to 7.
   */
  final Object firstArg;
  /**
   * Selects the job that invokeSuspend and create run; ids 0 to 18 have their own branches, and
   * any other value, such as the 19 used by create's default, takes the default branch that
   * collects an ExtractionFlow.
   */
  private final int switchId;
  /**
   * Resume point, 0 on first entry; each branch raises it just before a suspending call so the
   * re-entry after a suspension takes the finish path instead of repeating the call. Branches 0
   * and 1 step through 1 to 3, and branch 8 uses 1 or 2 to record which path ran.
   */
  int state;

  /**
   * Every switchId takes the single default path: create builds a fresh job with obj2 as its
   * continuation, and invokeSuspend runs it from state 0 with Unit as the first result, returning
   * the job's value or COROUTINE_SUSPENDED.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (switchId) {
      default:
      Continuation continuation = create(obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      return ((ChannelJob)continuation).invokeSuspend(unit);
    }
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    int switchId = this.switchId;
    // Only branch 8 uses intValue; it holds the status that branch returns boxed.
    int intValue = 0;
    switch (switchId) {
      case 5: {
        // Clears the ChannelInfo2 in secondArg through the controller in firstArg; the clear's own
        // return value is ignored and Unit is returned once it completes.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          MoseyController controller = (MoseyController) firstArg;
          ChannelInfo2 info = (ChannelInfo2)secondArg;
          // Setting state before the call means a suspension resumes into the state 1 path rather
          // than clearing a second time.
          state = 1;
          if (controller.clearChannelInfo(info, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Stops the BLE scan for the callback in firstArg and, unlike branch 18, returns stopScan's
      // own value, whether it finishes at once or resumes later in state 1.
      case 17: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
          // On resume the stopScan result arrives here and is returned unchanged.
          return $result;
        }
        CoroutineUtilsKt.throwOnFailure($result);
        ((LogApi)ReceiveManager.logger.atDebug().withSiteId(410)).log("shouldAdvertiseNsdFlow stopping ble scan.");
        // The debug log above is written only on first entry, never on the resume path.
        NearbyHelper helper = ((ReceiveManager) secondArg).nearbyHelper;
        ScanCallback callback = (ScanCallback) firstArg;
        state = 1;
        Object result = helper.stopScan(callback, this);
        if (result == suspended) {
          return suspended;
        }
        return result;
      }
      // Cancels the target endpoint and yields an Integer status. If endpoint.usesAdvertiser is
      // true, the advertiser's suspending cancel supplies the status; otherwise a CancelTransfer
      // command goes to the transfer manager's command channel, giving 13 when send does not
      // report success and 0 when it does.
      case 8: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
          case 0: {
            CoroutineUtilsKt.throwOnFailure($result);
            Endpoint endpoint = (Endpoint) firstArg;
            boolean usesAdvertiser = endpoint.usesAdvertiser;
            MoseyProvider provider = (MoseyProvider) secondArg;
            if (usesAdvertiser) {
              // State 1 records the advertiser path; on resume its Number result is unboxed in
              // case 1.
              state = 1;
              $result = provider.advertiser.cancel(endpoint, this);
              if ($result == suspended) {
                return suspended;
              }
              // Reached when cancel finished without suspending; the result must be a Number or
              // the cast throws ClassCastException.
              intValue = ((Number)$result).intValue();
            } else {
              // State 2 marks the command path; this path takes no continuation, so its status is
              // produced within this same call.
              state = 2;
              Logger2 logger = NsdDiscoveryManager.logger;
              ((LogApi)logger.atInfo().withSiteId(560)).log("API: cancelAsync() called for target %s", endpoint.id);
              CancelTransfer cancel = new CancelTransfer(endpoint);
              NsdDiscoveryManager advertiser2 = provider.transferManager;
              // send is given no continuation, so this path never suspends; a failed send logs a
              // warning and gives status 13.
              if (!ChannelUtils.isSuccess(advertiser2.commandChannel.send(cancel))) {
                ((LogApi)logger.atWarning().withSiteId(561)).log("Failed to cancel transfer. Actor channel is likely closed.");
                $result = new Integer(13);
              } else {
                $result = new Integer(0);
              }
              if ($result == suspended) {
                return suspended;
              }
              intValue = ((Number)$result).intValue();
            }
            break;
          }
          case 1: {
            CoroutineUtilsKt.throwOnFailure($result);
            intValue = ((Number)$result).intValue();
            break;
          }
          // State 2 and any later value unbox $result the same way as state 1.
          default: {
            CoroutineUtilsKt.throwOnFailure($result);
            intValue = ((Number)$result).intValue();
            break;
          }
        }
        // For example, a failed command send yields Integer 13, and an advertiser cancel that
        // returns 0 yields Integer 0.
        return new Integer(intValue);
      }
      // Stops the BLE scan for the callback in firstArg like branch 17, but requires stopScan's
      // result to be a Boolean and returns Unit instead of that result.
      case 18: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          ReceiveManager controller = (ReceiveManager) secondArg;
          Object secondary = firstArg;
          state = 1;
          NearbyHelper nearbyHelper = controller.nearbyHelper;
          $result = nearbyHelper.stopScan((ScanCallback) secondary, this);
          if ($result == suspended) {
            return suspended;
          }
        }
        ((Boolean)$result).booleanValue();
        // The booleanValue call above only checks the result type: a non-Boolean throws
        // ClassCastException and a null throws NullPointerException, and the value itself is
        // dropped.
        return Unit.INSTANCE;
      }
      // Emits the Endpoint in firstArg into the transferData SharedFlow of the target's metadata;
      // the metadata must be an IncompleteShareData or the cast throws.
      case 10: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
          return Unit.INSTANCE;
        }
        CoroutineUtilsKt.throwOnFailure($result);
        SharedFlow flowx = ((IncompleteShareData)((ShareTargetInfo)secondArg).metadata).transferData;
        Object info2 = firstArg;
        state = 1;
        // emit receives this as its continuation, so a resume lands in state 1 and returns Unit
        // without emitting again.
        if (flowx.delegate.emit(info2, this) == suspended) {
          return suspended;
        }
        return Unit.INSTANCE;
      }
      // Applies the ChannelInfo2 in secondArg through the controller in firstArg, the counterpart
      // of branch 5's clear, and returns Unit once it completes.
      case 4: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          MoseyController moseyController = (MoseyController)firstArg;
          ChannelInfo2 info3 = (ChannelInfo2)secondArg;
          state = 1;
          if (moseyController.applyChannelInfo(info3, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Ends the transfer for endpoint.id with code 1009; branches 11, 14 and 16 do the same with
      // codes 1021, 1008 and 1018, and only 16 takes its id from a map entry key instead of an
      // Endpoint.
      case 12: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          ReceiveManager receiveManager = (ReceiveManager)secondArg;
          Endpoint endpoint2 = (Endpoint)firstArg;
          state = 1;
          if (ReceiveManager.endTransfer(receiveManager, endpoint2.id, 1009, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Here firstArg is the ReceiveManager and secondArg a Map.Entry whose key must be a Number;
      // its long value is the transfer id ended with code 1018.
      case 16: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          ReceiveManager receiveManager2 = (ReceiveManager)firstArg;
          long longValue = ((Number)((Map.Entry) secondArg).getKey()).longValue();
          state = 1;
          if (ReceiveManager.endTransfer(receiveManager2, longValue, 1018, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Prepares channels in three suspending steps: make sure Wi-Fi is enabled, query channels
      // with 1, null and an empty list, then apply that list to the ChannelState in firstArg.
      // States 1, 2 and 3 mark the finished step, so a resume continues at the next one, and state
      // 3 ends in the default case with Unit.
      case 0: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // state 2 already holds the channel list and goes straight to applying it
        fetch: {
          switch (state) {
            case 0: {
              CoroutineUtilsKt.throwOnFailure($result);
              MoseyController moseyController3 = (MoseyController)secondArg;
              WifiManager wifiManager = moseyController3.wifiManager;
              // getClass() dereferences wifiManager, so a null field throws NullPointerException
              // here before any step runs.
              wifiManager.getClass();
              state = 1;
              if (WifiHelper.ensureWifiEnabled(wifiManager, moseyController3.context, this) == suspended) {
                return suspended;
              }
              break;
            }
            // The Wi-Fi step has resumed; break leaves the switch and goes on to the channel query
            // below.
            case 1: {
              CoroutineUtilsKt.throwOnFailure($result);
              break;
            }
            case 2: {
              CoroutineUtilsKt.throwOnFailure($result);
              break fetch;
            }
            default: {
              CoroutineUtilsKt.throwOnFailure($result);
              return Unit.INSTANCE;
            }
          }
          MoseyController controller = (MoseyController) secondArg;
          // An empty list is the third query argument here, where branch 1 passes the channels
          // from the Wi-Fi STA info instead.
          List localList = EmptyList.INSTANCE;
          state = 2;
          $result = controller.queryChannels(1, null, localList, this);
          if ($result == suspended) {
            return suspended;
          }
        }
        MoseyController controller2 = (MoseyController) secondArg;
        ChannelState state3 = (ChannelState) firstArg;
        // $result is either the query's direct return or its resumed value, and either way it must
        // be a List.
        List channels = (List)$result;
        state = 3;
        if (controller2.applyChannels(channels, state3, this) == suspended) {
          return suspended;
        }
        return Unit.INSTANCE;
      }
      case 13: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          ReceiveManager receiveManager = (ReceiveManager)secondArg;
          String str = ((TransferId)firstArg).transferKey();
          state = 1;
          if (receiveManager.notifier.update(str, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      case 14: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          ReceiveManager receiveManager = (ReceiveManager)secondArg;
          Endpoint endpoint3 = (Endpoint)firstArg;
          state = 1;
          if (ReceiveManager.endTransfer(receiveManager, endpoint3.id, 1008, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Same three steps as branch 0, but the query passes 2 together with the band and channels
      // of the wifiStaInfo in firstArg; with no wifiStaInfo, both are passed as null.
      case 1: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // state 2 already holds the channel list and goes straight to applying it
        fetch: {
          switch (state) {
            case 0: {
              CoroutineUtilsKt.throwOnFailure($result);
              MoseyController moseyController4 = (MoseyController)secondArg;
              WifiManager wifiManager2 = moseyController4.wifiManager;
              wifiManager2.getClass();
              state = 1;
              if (WifiHelper.ensureWifiEnabled(wifiManager2, moseyController4.context, this) == suspended) {
                return suspended;
              }
              break;
            }
            case 1: {
              CoroutineUtilsKt.throwOnFailure($result);
              break;
            }
            case 2: {
              CoroutineUtilsKt.throwOnFailure($result);
              break fetch;
            }
            default: {
              CoroutineUtilsKt.throwOnFailure($result);
              return Unit.INSTANCE;
            }
          }
          MoseyController moseyController5 = (MoseyController)secondArg;
          // firstArg is read as PrepareAnyChannelState here and as ChannelState at the apply step,
          // so the stored object must be both.
          ChannelInfo2 info4 = ((PrepareAnyChannelState)firstArg).wifiStaInfo;
          // Example: a wifiStaInfo with band 5 queries with Integer 5 and its channel list, while
          // a null info queries with null and null.
          Integer num2 = info4 != null ? new Integer(info4.band) : null;
          List channels = info4 != null ? info4.channels : null;
          state = 2;
          $result = moseyController5.queryChannels(2, num2, channels, this);
          if ($result == suspended) {
            return suspended;
          }
        }
        MoseyController controller3 = (MoseyController) secondArg;
        ChannelState state4 = (ChannelState) firstArg;
        List channels2 = (List)$result;
        state = 3;
        if (controller3.applyChannels(channels2, state4, this) == suspended) {
          return suspended;
        }
        return Unit.INSTANCE;
      }
      // Logs the mode change, reads the controller's status, and delivers it as a String to the
      // ChannelSink in secondArg; the deliver step runs after a direct return or after a resume,
      // so it happens once per run.
      case 2: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          ((LogApi)MoseyController.LOG.atInfo().withSiteId(233)).log("Received LocationManager.MODE_CHANGED_ACTION");
          MoseyController moseyController6 = (MoseyController)firstArg;
          state = 1;
          $result = moseyController6.readStatus(this);
          if ($result == suspended) {
            return suspended;
          }
        }
        // create stores secondArg as a ChannelRequest, but it is used here as a ChannelSink, so
        // the object must be both.
        ChannelSink eventChannel = (ChannelSink) secondArg;
        eventChannel.deliver((String)$result);
        return Unit.INSTANCE;
      }
      // Selects the channel named by the ChannelInfo2 in secondArg, passing a null name and a null
      // id when there is no info; branch 7 does the same, while branch 3 requires a non-null info.
      case 6: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
          return Unit.INSTANCE;
        }
        CoroutineUtilsKt.throwOnFailure($result);
        MoseyController moseyController7 = (MoseyController)firstArg;
        ChannelInfo2 info6 = (ChannelInfo2)secondArg;
        // Example: an info with id 3 calls selectChannel with its name and Integer 3, while a null
        // info calls selectChannel(null, null).
        String str = info6 != null ? info6.name : null;
        Integer num3 = null;
        if (info6 != null) {
          int d = info6.id;
          num3 = new Integer(d);
        }
        state = 1;
        if (moseyController7.selectChannel(str, num3, this) == suspended) {
          return suspended;
        }
        return Unit.INSTANCE;
      }
      // Same selection as branch 6, except that the resume path reaches the shared return below
      // instead of returning early.
      case 7: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          MoseyController moseyController8 = (MoseyController)firstArg;
          Object info7 = secondArg;
          String name = info7 != null ? ((ChannelInfo2) info7).name : null;
          Integer id = null;
          if (info7 != null) {
            int d2 = ((ChannelInfo2)info7).id;
            id = new Integer(d2);
          }
          state = 1;
          if (moseyController8.selectChannel(name, id, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Reads info8.id and info8.name without a null check, so a null ChannelInfo2 throws
      // NullPointerException before selectChannel is called.
      case 3: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          MoseyController channelsProvider = (MoseyController)firstArg;
          ChannelInfo2 info8 = (ChannelInfo2)secondArg;
          Integer num4 = new Integer(info8.id);
          state = 1;
          String str2 = info8.name;
          if (channelsProvider.selectChannel(str2, num4, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Wraps secondArg in a FlowAdapter and adapts it into an ExtractionFlow. It then collects
      // that flow with a ReceiveEventCollector built from firstArg and 0, suspending until
      // collection completes.
      case 15: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          Object flow2 = secondArg;
          // create stores secondArg as a FlowSource, but it is cast to FlowInput here, so it must
          // be both.
          FlowAdapter flowWrapper = new FlowAdapter((FlowInput) flow2);
          ExtractionFlow observers = BaseFlow.toExtractionFlow(BaseFlow.adapt(flowWrapper));
          Object servicesRef = firstArg;
          ReceiveEventCollector wrapper = new ReceiveEventCollector(servicesRef, 0);
          state = 1;
          if (observers.invoke(wrapper, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Ends the transfer for the Endpoint's id with code 1021 through the static endTransfer,
      // then returns Unit.
      case 11: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          ReceiveManager receiveManager = (ReceiveManager)secondArg;
          Endpoint endpoint4 = (Endpoint)firstArg;
          state = 1;
          if (ReceiveManager.endTransfer(receiveManager, endpoint4.id, 1021, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
      // Sends the new discovery options to the transfer manager and yields an Integer status: 13
      // when the command cannot be sent, otherwise 0. When the options do not request discovery,
      // it first suspends until awaitFirst finds a manager state that satisfies the given
      // predicate.
      case 9: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
          return new Integer(0);
        }
        CoroutineUtilsKt.throwOnFailure($result);
        MoseyProvider transfer2 = (MoseyProvider)secondArg;
        DiscoveryOptions options = (DiscoveryOptions)firstArg;
        // state is set before the send, so a resume after awaitFirst goes straight to the state 1
        // path, which returns 0.
        state = 1;
        ((LogApi)NsdDiscoveryManager.logger.atInfo().withSiteId(645)).log("API: updateAsync() called with options: %s", options);
        UpdateDiscoveryOptions updateReq = new UpdateDiscoveryOptions(options);
        NsdDiscoveryManager nearbyController = transfer2.transferManager;
        // If the send fails, the request is dropped, a warning is logged and 13 is returned.
        if (!ChannelUtils.isSuccess(nearbyController.commandChannel.send(updateReq))) {
          ((LogApi)NsdDiscoveryManager.logger.atWarning().withSiteId(646)).log("Failed to update discovery options. Actor channel is likely closed.");
          return new Integer(13);
        } else if (!NsdDiscoveryManager.isDiscoveryRequested(options)) {
          // A suspension here resumes in the state 1 path above, which returns 0 without sending
          // the options again.
          $result = FlowOps.awaitFirst(nearbyController.state, new SuspendPredicate1((Continuation) null, 7, (byte[][]) null), this);
          if ($result == suspended) {
            return suspended;
          }
          $result = Unit.INSTANCE;
        } else {
          // Options that do request discovery return 0 at once without waiting on the manager's
          // state.
          $result = Unit.INSTANCE;
        }
        if ($result == suspended) {
          return suspended;
        }
        return new Integer(0);
      }
      // Collects the ExtractionFlow in firstArg with the collector in secondArg and returns Unit
      // after collection finishes; create's default branch builds this job with switchId 19.
      default: {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
          CoroutineUtilsKt.throwOnFailure($result);
        } else {
          CoroutineUtilsKt.throwOnFailure($result);
          Object flow3 = firstArg;
          Object collector = secondArg;
          state = 1;
          // create stores secondArg as a FlowHandler, but it is cast to FlowCollector here, so the
          // object must be both.
          if (((ExtractionFlow)flow3).invoke((FlowCollector) collector, this) == suspended) {
            return suspended;
          }
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Builds a new job with the given continuation, state 0 and the same switchId, except in the
   * default case, which uses 19. Each case casts the captured arguments back to the constructor's
   * types, and the chosen constructor puts them back into the same fields they came from, so the
   * copy sees the same firstArg and secondArg.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    switch (switchId) {
      case 0: {
        return new ChannelJob((MoseyController)secondArg, (ChannelState)firstArg, continuation, 0);
      }
      case 1: {
        return new ChannelJob((MoseyController)secondArg, (ChannelState)firstArg, continuation, 1, (byte[])null);
      }
      case 10: {
        return new ChannelJob((ShareTargetInfo)secondArg, (Endpoint)firstArg, continuation, 10);
      }
      case 11: {
        return new ChannelJob((ReceiveManager)secondArg, (Endpoint)firstArg, continuation, 11);
      }
      case 12: {
        return new ChannelJob((ReceiveManager)secondArg, (Endpoint)firstArg, continuation, 12, (byte[])null);
      }
      case 13: {
        return new ChannelJob((ReceiveManager)secondArg, (TransferId)firstArg, continuation, 13);
      }
      case 14: {
        return new ChannelJob((ReceiveManager)secondArg, (Endpoint)firstArg, continuation, 14, (char[])null);
      }
      case 15: {
        return new ChannelJob((FlowSource)secondArg, (ReceiveManager)firstArg, continuation, 15);
      }
      case 16: {
        return new ChannelJob((ReceiveManager)firstArg, (Map.Entry) secondArg, continuation, 16);
      }
      case 17: {
        return new ChannelJob((ReceiveManager)secondArg, (BleScanCallbackPrimary)firstArg, continuation, 17);
      }
      case 18: {
        return new ChannelJob((ReceiveManager)secondArg, (BleScanCallbackSecondary)firstArg, continuation, 18);
      }
      case 2: {
        return new ChannelJob((MoseyController)firstArg, (ChannelRequest)secondArg, continuation, 2);
      }
      case 3: {
        return new ChannelJob((MoseyController)firstArg, (ChannelInfo2)secondArg, continuation, 3);
      }
      case 4: {
        return new ChannelJob((MoseyController)firstArg, (ChannelInfo2)secondArg, continuation, 4, (byte[])null);
      }
      case 5: {
        return new ChannelJob((MoseyController)firstArg, (ChannelInfo2)secondArg, continuation, 5, (char[])null);
      }
      case 6: {
        return new ChannelJob((MoseyController)firstArg, (ChannelInfo2)secondArg, continuation, 6, (short[])null);
      }
      case 7: {
        return new ChannelJob((MoseyController)firstArg, (ChannelInfo2)secondArg, continuation, 7, (int[])null);
      }
      case 8: {
        return new ChannelJob((Endpoint)firstArg, (MoseyProvider)secondArg, continuation, 8);
      }
      case 9: {
        return new ChannelJob((MoseyProvider)secondArg, (DiscoveryOptions)firstArg, continuation, 9);
      }
      default: {
        // Any switchId without its own case, 19 included, is rebuilt with 19, which invokeSuspend
        // also routes to its default branch.
        return new ChannelJob((ExtractionFlow)firstArg, (FlowHandler)secondArg, continuation, 19);
      }
    }
  }

  /**
   * Branch 8 layout: the Endpoint goes to firstArg and the provider to secondArg.
   */
  public ChannelJob(Endpoint endpoint, MoseyProvider provider, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = endpoint;
    secondArg = provider;
  }

  /**
   * Stores the controller in secondArg and the channel state in firstArg, the layout that branches
   * 0 and 1 read.
   */
  public ChannelJob(MoseyController controller, ChannelState channelState, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = controller;
     firstArg = channelState;
  }

  /**
   * Stores the same fields as the four-argument form; the trailing byte[] only gives a distinct
   * signature, and create uses this overload for branch 1.
   */
  public ChannelJob(MoseyController controller, ChannelState channelState, Continuation continuation, int switchId, byte[] bs) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = controller;
     firstArg = channelState;
  }

  /**
   * Controller in firstArg and channel info in secondArg, the layout that branches 3 to 7 read;
   * the overloads below differ only in their trailing array type.
   */
  public ChannelJob(MoseyController controller, ChannelInfo2 channelInfo, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = controller;
    secondArg = channelInfo;
  }

  public ChannelJob(MoseyController controller, ChannelInfo2 channelInfo, Continuation continuation, int switchId, byte[] bs) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = controller;
    secondArg = channelInfo;
  }

  public ChannelJob(MoseyController controller, ChannelInfo2 channelInfo, Continuation continuation, int switchId, char[] cs) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = controller;
    secondArg = channelInfo;
  }

  public ChannelJob(MoseyController moseyController7, ChannelInfo2 channelInfo2, Continuation continuation, int switchId, int[] is) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = moseyController7;
    secondArg = channelInfo2;
  }

  public ChannelJob(MoseyController controller, ChannelInfo2 channelInfo, Continuation continuation, int switchId, short[] s) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = controller;
    secondArg = channelInfo;
  }

  /**
   * Branch 2 layout: the controller goes to firstArg and the request to secondArg.
   */
  public ChannelJob(MoseyController controller, ChannelRequest channelRequest, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = controller;
    secondArg = channelRequest;
  }

  /**
   * Branch 9 layout: the provider goes to secondArg and the discovery options to firstArg.
   */
  public ChannelJob(MoseyProvider transfer2, DiscoveryOptions discoveryOptions2, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = transfer2;
    firstArg = discoveryOptions2;
  }

  /**
   * Branch 10 layout: the share target goes to secondArg and the Endpoint to firstArg.
   */
  public ChannelJob(ShareTargetInfo shareTargetInfo, Endpoint endpoint, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = shareTargetInfo;
    firstArg = endpoint;
  }

  /**
   * ReceiveManager in secondArg and Endpoint in firstArg; create uses this byte[] overload for
   * branch 12, the char[] one for 14 and the plain one for 11.
   */
  public ChannelJob(ReceiveManager receiveManager, Endpoint endpoint2, Continuation continuation, int switchId, byte[] bs) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = receiveManager;
    firstArg = endpoint2;
  }

  public ChannelJob(ReceiveManager receiveManager, Endpoint endpoint2, Continuation continuation, int switchId, char[] cs) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = receiveManager;
    firstArg = endpoint2;
  }

  /**
   * Branch 13 layout: the manager goes to secondArg and the TransferId to firstArg.
   */
  public ChannelJob(ReceiveManager receiveManager, TransferId transferId2, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = receiveManager;
    firstArg = transferId2;
  }

  public ChannelJob(ReceiveManager receiveManager, Endpoint endpoint2, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = receiveManager;
    firstArg = endpoint2;
  }

  /**
   * Branch 17 layout: the manager goes to secondArg and the primary scan callback to firstArg.
   */
  public ChannelJob(ReceiveManager receiveManager, BleScanCallbackPrimary bleScanCallbackPrimary, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = receiveManager;
    firstArg = bleScanCallbackPrimary;
  }

  /**
   * Branch 18 layout: the manager goes to secondArg and the secondary scan callback to firstArg.
   */
  public ChannelJob(ReceiveManager receiveManager, BleScanCallbackSecondary bleScanCallbackSecondary, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
        secondArg = receiveManager;
    firstArg = bleScanCallbackSecondary;
  }

  /**
   * Unlike the other ReceiveManager constructors, this one puts the manager in firstArg and the
   * entry in secondArg, as branch 16 expects.
   */
  public ChannelJob(ReceiveManager receiveManager, Map.Entry entry, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = receiveManager;
    secondArg = entry;
  }

  /**
   * Branch 15 layout: the flow source goes to secondArg and the manager to firstArg.
   */
  public ChannelJob(FlowSource flowSource, ReceiveManager receiveManager, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    secondArg = flowSource;
    firstArg = receiveManager;
  }

  /**
   * Default-branch layout: the ExtractionFlow goes to firstArg and its handler to secondArg.
   */
  public ChannelJob(ExtractionFlow extractionFlow, FlowHandler flowHandler, Continuation continuation, int switchId) {
    super(2, continuation);
    this.switchId = switchId;
    firstArg = extractionFlow;
    secondArg = flowHandler;
  }
}
