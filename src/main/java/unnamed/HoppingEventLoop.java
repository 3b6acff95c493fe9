/*
 * Runs the controller's event loop as a suspendable coroutine. It first asks HttpClientFactory
 * whether the hardware supports channel hopping and builds a HoppingSettings from that. It then
 * repeatedly awaits the next ChannelEvent from controller.events, updates controller.contexts,
 * derives the next MoseyController state and publishes it to controller.currentState. Before
 * publishing, it may join the running start job, call stopState on the old effective state, and
 * launch a named start coroutine that it stores in startJobHolder. The label field records where
 * the coroutine suspended, and the other fields keep locals alive across suspensions, so each
 * suspension point saves them before it sets label. The loop returns Unit once the Boolean from
 * the source's a call is false.
 */
package unnamed;

import android.content.Context;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;

final class HoppingEventLoop extends SuspendLambda implements Continuation2 {
	final HttpClientFactory controller;
	/**
	 * Resume point: 0 on first entry and 1 to 10 for the suspension points. On resume, the first
	 * switch maps it to a step of the second loop: 1 goes to processing the hardware result, 2→3,
	 * 3→4, 4→5, 5→6, 6→7, 7→1, 8→default, 9→0 and 10→2.
	 */
	int label;
	/**
	 * Scope handed to create; the start jobs are launched in it.
	 */
	private Object scope;
	/**
	 * EventSource from controller.events.A(), fetched on the first run and kept for every later
	 * iteration.
	 */
	Object source;
	Object settings;
	Object nextState;
	Object event;
	/**
	 * Holds the OnBestChannel value across the label 6 suspension; before label 7 it moves into
	 * previousState.
	 */
	Object pendingState;
	/**
	 * Also carries pendingState across the label 7 suspension, which is why case 7 of the first
	 * switch reads pendingState from here.
	 */
	Object previousState;
	/**
	 * Last result of the hardware channel hopping support query.
	 */
	boolean hoppingEnabled;

	/**
	 * The arity 2 matches invoke's scope and completion arguments; the scope itself is set later
	 * by create.
	 */
	public HoppingEventLoop(HttpClientFactory controller, Continuation completion) {
		super(2, completion);
		this.controller = controller;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Each call builds a fresh instance, so label starts at 0 and the hardware query runs
		// again.
		Continuation continuation = create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		return ((HoppingEventLoop) continuation).invokeSuspend(unit);
	}

	/**
	 * Re-entered on every resume. The first switch restores locals from the fields saved for the
	 * current label and picks a step number in next. The while loop then runs steps until a call
	 * suspends, returning COROUTINE_SUSPENDED, or until the events run out, returning Unit. Each
	 * step has its own set of locals and copies them into the next step's set before it continues.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		Object settings = null;
		boolean hoppingEnabled = false;
		CoroutineScope scope = null;
		boolean hoppingEnabled1 = false;
		Object event = null;
		Object source = null;
		Object settings1 = null;
		CoroutineScope scope1 = null;
		Object nextState = null;
		Object lastState = null;
		boolean hoppingEnabled2 = false;
		Object pendingState = null;
		Object event1 = null;
		Object source1 = null;
		Object nextState1 = null;
		Object settings2 = null;
		CoroutineScope scope2 = null;
		boolean hoppingEnabled3 = false;
		Object nextState2 = null;
		Object event2 = null;
		Object settings3 = null;
		CoroutineScope scope3 = null;
		Object source2 = null;
		CoroutineScope scope4 = null;
		Object event3 = null;
		Object result1 = null;
		boolean hoppingEnabled4 = false;
		Object result2 = null;
		int next;
		loop1: {
			Object result3;
			switch (label) {
				case 0:
					CollectionUtils.aN(result);
					scope = (CoroutineScope) this.scope;
					// Saved so a resume at label 1 can read the scope back.
					this.scope = scope;
					// Every suspension site sets label before its call, so a suspended call comes
					// back to the matching case with its value in result.
					label = 1;
					LogTag tag = HttpClientFactory.logger;
					result3 = HttpClientFactory.isChannelHoppingSupportedByHardware();
					if (result3 != suspended) {
						break;
					}
					return suspended;
				case 1:
					scope = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					result3 = result;
					break;
				case 2:
					hoppingEnabled4 = this.hoppingEnabled;
					source2 = this.source;
					settings = this.settings;
					scope4 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					result2 = result;
					next = 3;
					break loop1;
				case 3:
					event3 = this.event;
					source2 = this.source;
					settings = this.settings;
					scope4 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					result1 = result;
					next = 4;
					break loop1;
				case 4:
					hoppingEnabled3 = this.hoppingEnabled;
					lastState = this.previousState;
					nextState2 = this.nextState;
					event2 = this.event;
					source = this.source;
					settings3 = this.settings;
					scope3 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					next = 5;
					break loop1;
				case 5:
					hoppingEnabled3 = this.hoppingEnabled;
					nextState2 = this.nextState;
					event2 = this.event;
					settings3 = this.settings;
					source = this.source;
					scope3 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					next = 6;
					break loop1;
				case 6:
					hoppingEnabled2 = this.hoppingEnabled;
					pendingState = this.pendingState;
					lastState = this.previousState;
					nextState1 = this.nextState;
					event1 = this.event;
					source1 = this.source;
					settings2 = this.settings;
					scope2 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					next = 7;
					break loop1;
				case 7:
					hoppingEnabled2 = this.hoppingEnabled;
					pendingState = this.previousState;
					nextState1 = this.nextState;
					event1 = this.event;
					source1 = this.source;
					settings2 = this.settings;
					scope2 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					next = 1;
					break loop1;
				case 8:
					hoppingEnabled1 = this.hoppingEnabled;
					lastState = this.previousState;
					nextState = this.nextState;
					event = this.event;
					source = this.source;
					settings1 = this.settings;
					scope1 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					next = 8;
					break loop1;
				case 9:
					hoppingEnabled1 = this.hoppingEnabled;
					nextState = this.nextState;
					event = this.event;
					source = this.source;
					settings1 = this.settings;
					scope1 = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					next = 0;
					break loop1;
				default:
					hoppingEnabled = this.hoppingEnabled;
					source = this.source;
					settings = this.settings;
					scope = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					next = 2;
					break loop1;
			}
			// Hopping counts as enabled only when both the extra setting and hardware support
			// hold. For example, supported hardware with the extra setting off gives enabled
			// false.
			hoppingEnabled = (Boolean) result3;
			HoppingSettings settingsValue = new HoppingSettings();
			settings = settingsValue;
			settingsValue.enabled = ExtraSettingsHolder.isExtraEnabled() && hoppingEnabled;
			((LogBuilder) HttpClientFactory.logger.e().I(307)).r("isChannelHoppingEnabled: %s", settingsValue.enabled);
			// The event source is fetched once here and reused for all iterations.
			source = this.controller.events.A();
			next = 2;
		}
		loop2: while (true) {
			Object result3;
			block: {
				switch (next) {
					// Reached after the stopState at label 9. It launches the best-channel
					// WifiScanCoroutine for the Prepare state and stores the job so a later event
					// can join it.
					case 0: {
						CoroutineContext name = new CoroutineName("MoseyStartBestChannel");
						LogTag tag = HttpClientFactory.logger;
						HttpClientFactory controller = this.controller;
						CoroutineJob startJob = CoroutineBuilders.O(scope1, name.plus(controller.coroutineContext), 0, new WifiScanCoroutine(controller, (MoseyController) nextState, (HoppingSettings) settings1, null, 3), 2);
						controller.startJobHolder.setValue(startJob);
						hoppingEnabled = hoppingEnabled1;
						event3 = event;
						result3 = nextState;
						settings = settings1;
						scope = scope1;
						break block;
					}
					// Reached after the stopState at label 7. It launches HoppingStartJob variant
					// 1 with the OnBestChannel value in pendingState as its event and the full
					// next state as its target.
					case 1: {
						CoroutineContext name = new CoroutineName("MoseyStartAnyChannel");
						LogTag tag = HttpClientFactory.logger;
						HttpClientFactory controller = this.controller;
						CoroutineJob startJob = CoroutineBuilders.O(scope2, name.plus(controller.coroutineContext), 0, new HoppingStartJob(controller, (MoseyController) pendingState, (MoseyController) nextState1, (HoppingSettings) settings2, null, 1, null), 2);
						controller.startJobHolder.setValue(startJob);
						hoppingEnabled = hoppingEnabled2;
						result3 = nextState1;
						event3 = event1;
						source = source1;
						settings = settings2;
						scope = scope2;
						break block;
					}
					// Top of each iteration. The per-event fields are cleared so they do not
					// outlive the event, then source.a is awaited, and its Boolean decides at case
					// 3 whether there is another event.
					case 2:
						this.scope = scope;
						this.settings = settings;
						this.source = source;
						this.event = null;
						this.nextState = null;
						this.previousState = null;
						this.hoppingEnabled = hoppingEnabled;
						label = 2;
						result2 = ((EventSource) source).a(this);
						if (result2 != suspended) {
							scope4 = scope;
							hoppingEnabled4 = hoppingEnabled;
							source2 = source;
							next = 3;
							continue;
						}
						break loop2;
					case 3:
						// A false result ends the loop after logging the finish time.
						if ((Boolean) result2) {
							event3 = (ChannelEvent) ((EventSource) source2).b();
							// While the extra setting is on but the last hardware answer was
							// false, support is queried again before each event, so enabled can
							// turn true later. Once the answer is true, no more queries happen.
							if (ExtraSettingsHolder.isExtraEnabled() && !hoppingEnabled4) {
								this.scope = scope4;
								this.settings = settings;
								this.source = source2;
								this.event = event3;
								label = 3;
								LogTag tag = HttpClientFactory.logger;
								result1 = HttpClientFactory.isChannelHoppingSupportedByHardware();
								if (result1 != suspended) {
									next = 4;
									continue;
								}
								break loop2;
							}
							// No re-query is needed, so processing starts right away.
							break;
						}
						((LogBuilder) HttpClientFactory.logger.b().I(308)).q("Finished processing events at time: %d", System.currentTimeMillis());
						return Unit.INSTANCE;
					// Only settings.enabled changes. Start jobs created earlier hold this same
					// HoppingSettings instance, so any of them that has not yet read enabled sees
					// the new value.
					case 4: {
						hoppingEnabled4 = ((Boolean) result1);
						boolean z = ExtraSettingsHolder.isExtraEnabled() && hoppingEnabled4;
						HoppingSettings settingsValue = (HoppingSettings) settings;
						settingsValue.enabled = z;
						((LogBuilder) HttpClientFactory.logger.e().I(318)).r("Querying isChannelHoppingSupportedByHardware again, isChannelHoppingEnabled: %s", settingsValue.enabled);
						break;
					}
					// Idle path after the join. stopState takes the immediate flag from a
					// ContextDiscoveryUpdated or ContextReceiveUpdated event, and false for every
					// other event type.
					case 5: {
						if (event2 instanceof ControllerError) {
							ControllerError error = (ControllerError) event2;
							throw null;
						}
						boolean z = event2 instanceof ContextDiscoveryUpdated ? ((ContextDiscoveryUpdated) event2).immediate : event2 instanceof ContextReceiveUpdated ? ((ContextReceiveUpdated) event2).immediate : false;
						HttpClientFactory controller = this.controller;
						this.scope = scope3;
						this.settings = settings3;
						this.source = source;
						this.event = event2;
						this.nextState = nextState2;
						this.previousState = null;
						this.hoppingEnabled = hoppingEnabled3;
						label = 5;
						LogTag tag = HttpClientFactory.logger;
						if (controller.stopState((MoseyController) lastState, z, this) != suspended) {
							next = 6;
							continue;
						}
						break loop2;
					}
					// Idle path done; the loop goes on to publish nextState2.
					case 6:
						event3 = event2;
						settings = settings3;
						result3 = nextState2;
						hoppingEnabled = hoppingEnabled3;
						scope = scope3;
						break block;
					// Best-channel path after the join. It stops the old state with true, then
					// case 1 launches the new job.
					case 7: {
						this.scope = scope2;
						this.settings = settings2;
						this.source = source1;
						this.event = event1;
						this.nextState = nextState1;
						this.previousState = pendingState;
						this.pendingState = null;
						this.hoppingEnabled = hoppingEnabled2;
						label = 7;
						LogTag tag = HttpClientFactory.logger;
						if (this.controller.stopState((MoseyController) lastState, true, this) != suspended) {
							next = 1;
							continue;
						}
						break loop2;
					}
					// Prepare path after the join. It stops the old state with true, then case 0
					// launches the scan.
					default: {
						this.scope = scope1;
						this.settings = settings1;
						this.source = source;
						this.event = event;
						this.nextState = nextState;
						this.previousState = null;
						this.hoppingEnabled = hoppingEnabled1;
						label = 9;
						LogTag tag = HttpClientFactory.logger;
						if (this.controller.stopState((MoseyController) lastState, true, this) != suspended) {
							next = 0;
							continue;
						}
						break loop2;
					}
				}
				// Shared processing for an event arriving from case 3 or case 4.
				hoppingEnabled = hoppingEnabled4;
				scope = scope4;
				source = source2;
				LogTag tag = HttpClientFactory.logger;
				HttpClientFactory controller = this.controller;
				block2: {
					// While controller.events.y() is true, only ContextTransferCompleted,
					// ContextEvent, and a ContextDiscoveryUpdated or ContextReceiveUpdated with
					// isClosing set go on to normal processing. Other events are logged as
					// dropped, a CompleterEvent's completer gets a CancellationException, and the
					// loop waits for the next event.
					if (controller.events.y()) {
						if (!(event3 instanceof ControllerError)) {
							closing: {
								boolean isClosing;
								if (event3 instanceof ContextDiscoveryUpdated) {
									isClosing = ((ContextDiscoveryUpdated) event3).isClosing;
								} else if (event3 instanceof ContextReceiveUpdated) {
									isClosing = ((ContextReceiveUpdated) event3).isClosing;
								} else {
									if (!(event3 instanceof ContextTransferCompleted) && !(event3 instanceof ContextEvent)) {
										break closing;
									}
									break block2;
								}
								if (isClosing) {
									break block2;
								}
							}
							((LogBuilder) HttpClientFactory.logger.g().I(317)).r("Dropping event during shutdown: %s", event3);
							if (event3 instanceof CompleterEvent) {
								((CompleterEvent) event3).getCompleter().g(new CancellationException("Controller is closing"));
								next = 2;
								continue;
							}
							next = 2;
							continue;
						} else {
							ControllerError error = (ControllerError) event3;
							throw null;
						}
					}
				}
				Logger3 logger = HttpClientFactory.logger;
				((LogBuilder) logger.e().I(309)).r("Event received: %s", event3);
				// Read before any update, so transitions compare the old state with the new one.
				MoseyController previous = (MoseyController) controller.currentState.getValue();
				// These event types upsert their context keyed by session id, and ContextClosed
				// removes its entry. The state below is derived from the map as it stands after
				// this update.
				if ((event3 instanceof ControllerError) || (event3 instanceof ContextDiscoveryUpdated) || (event3 instanceof ContextReceiveUpdated) || (event3 instanceof ContextTransferInitiated) || (event3 instanceof ContextTransferCompleted)) {
					Map contexts = controller.contexts;
					ContextHolder holder = (ContextHolder) event3;
					contexts.put(holder.getContext().getSessionId(), holder.getContext());
				} else if (event3 instanceof ContextClosed) {
					controller.contexts.remove(((ContextClosed) event3).context.getSessionId());
				}
				ConcurrentHashMap contexts = controller.contexts;
				Iterable values = contexts.values();
				values.getClass();
				// Session ids of the contexts that are transferring right now.
				ArrayList transferring = new ArrayList();
				for (Object entry : values) {
					Object element;
					Object same = element = entry;
					if (((ControllerContext) element).isTransferring()) {
						transferring.add(same);
					}
				}
				Collection transferIds = new ArrayList(CollectionUtils.ah(transferring));
				Iterator it = transferring.iterator();
				while (it.hasNext()) {
					transferIds.add(((ControllerContext) it.next()).getSessionId());
				}
				Set ids = CollectionUtils.ad(transferIds);
				LogTag logTag = HttpClientFactory.logger;
				Set activeIds = controller.trackedSessionIds;
				// The tracked ids are pruned in place to those still transferring, so a finished
				// or closed transfer drops out of controller.trackedSessionIds.
				activeIds.retainAll(ids);
				LinkedHashSet peers = new LinkedHashSet();
				int discoveringFlag = 0;
				int transmittingFlag = 0;
				boolean transmitting = false;
				// Aggregates over all contexts. transmitting is set when any context is
				// discovering. Among receiving contexts, one that also transmits sets
				// transmittingFlag and the others set discoveringFlag. peers collects the union of
				// all peers in insertion order.
				for (Object entry : contexts.values()) {
					entry.getClass();
					ControllerContext context = (ControllerContext) entry;
					transmitting = context.isDiscovering() | transmitting;
					if (context.isReceiving()) {
						if (context.isTransmitting()) {
							transmittingFlag = 1;
						} else {
							discoveringFlag = 1;
						}
					}
					peers.addAll(context.getPeers());
				}
				boolean receiving;
				// receiving is true when any context is receiving.
				if (discoveringFlag == 0 && transmittingFlag == 0) {
					receiving = false;
				} else {
					receiving = true;
				}
				WifiStaInfo wifiStaInfo = (WifiStaInfo) controller.currentStaInfo.getValue();
				MoseyController previousState = previous.effective();
				MoseyController nextStateValue;
				// Priority: any peer gives InUse. Otherwise discovering or a receive-only context
				// gives PrepareBestChannel. Otherwise a receiving-and-transmitting context gives
				// OnBestChannel, or PrepareBestChannel when there is no station info. Otherwise
				// the result is PrepareAnyChannel or Idle. Example: one context that receives and
				// transmits, with no peers and no station info, yields PrepareBestChannel(false,
				// true, null).
				if (!peers.isEmpty()) {
					// The best-channel flag carries over: coming from Idle or PrepareBestChannel,
					// or staying InUse on the best channel, keeps it true.
					boolean z2 = (previousState instanceof Idle) || (previousState instanceof PrepareBestChannel) || ((previousState instanceof InUse) && ((InUse) previousState).isBestChannel);
					nextStateValue = new InUse(transmitting, receiving, z2, peers, wifiStaInfo);
				} else if (transmitting || discoveringFlag != 0) {
					nextStateValue = new PrepareBestChannel(transmitting, receiving, wifiStaInfo);
				} else if (transmittingFlag != 0) {
					if (wifiStaInfo == null) {
						nextStateValue = new PrepareBestChannel(false, receiving, null);
					} else {
						nextStateValue = new OnBestChannel(wifiStaInfo);
					}
				} else {
					// Transferring ids are collected again here. PrepareAnyChannel is chosen only
					// when CollectionUtils.y over them and the tracked ids is non-empty and the
					// previous effective state isn't InUse.
					Iterable values1 = contexts.values();
					values1.getClass();
					ArrayList transferring1 = new ArrayList();
					for (Object entry : values1) {
						Object element;
						Object same = element = entry;
						if (((ControllerContext) element).isTransferring()) {
							transferring1.add(same);
						}
					}
					Collection transferIds1 = new ArrayList(CollectionUtils.ah(transferring1));
					Iterator it1 = transferring1.iterator();
					while (it1.hasNext()) {
						transferIds1.add(((ControllerContext) it1.next()).getSessionId());
					}
					if (!CollectionUtils.y(CollectionUtils.ad(transferIds1), activeIds).isEmpty() && !(previousState instanceof InUse)) {
						nextStateValue = new PrepareAnyChannel(wifiStaInfo);
					} else {
						Idle idle = Idle.INSTANCE;
						nextStateValue = idle;
					}
				}
				// Initializing wraps a target while startup is pending. InitializationCompleted
				// replaces the computed state with the stored target, and InitializationFailed
				// falls back to Idle. Other events keep the wrapper on any target that isn't Idle.
				if (event3 instanceof InitializationCompleted) {
					if (previous instanceof Initializing) {
						nextStateValue = ((Initializing) previous).target;
					}
					result3 = nextStateValue;
				} else {
					if (event3 instanceof InitializationFailed) {
						LogTag tag2 = HttpClientFactory.logger;
						InitializationFailed initializationFailed = (InitializationFailed) event3;
						((LogBuilder) ((LogBuilder) logger.g()).g(initializationFailed.cause).I(316)).o("Mosey initialization failed");
						if (previous instanceof Initializing) {
							Idle idle = Idle.INSTANCE;
							nextStateValue = idle;
						}
						result3 = nextStateValue;
					} else {
						if (previous instanceof Initializing) {
							if (nextStateValue instanceof Idle) {
								Idle idle = Idle.INSTANCE;
								nextStateValue = idle;
							} else {
								nextStateValue = new Initializing(nextStateValue);
							}
						} else if ((previous instanceof Idle) && !(nextStateValue instanceof Idle)) {
							nextStateValue = new Initializing(nextStateValue);
						}
						// An InUse target is wrapped as well while the stored start job gives true
						// from cm(), or when Closeables.f(previous, Idle) holds.
						if (nextStateValue instanceof InUse) {
							LogTag tag3 = HttpClientFactory.logger;
							CoroutineJob startJob = (CoroutineJob) controller.startJobHolder.value;
							if (startJob != null && startJob.cm() || Closeables.f(previous, Idle.INSTANCE)) {
								nextStateValue = new Initializing(nextStateValue);
								result3 = nextStateValue;
							} else {
								result3 = nextStateValue;
							}
						} else {
							result3 = nextStateValue;
						}
					}
				}
				// The side effects below compare the effective() forms of the old and new states,
				// and all of them use one elapsed-time reading.
				MoseyController previousValue = previous.effective();
				lastState = previousValue;
				MoseyController nextValue = nextStateValue.effective();
				LogTag tag4 = HttpClientFactory.logger;
				long toMillis = Checks2.elapsedTime().toMillis();
				// End timestamps are written only on the falling edge. For example, a change from
				// transmitting to not transmitting sets lastTransmitEndMillis.
				if (previousValue.isTransmitting() && !nextValue.isTransmitting()) {
					controller.lastTransmitEndMillis = toMillis;
				}
				if (previousValue.isReceiving() && !nextValue.isReceiving()) {
					controller.lastReceiveEndMillis = toMillis;
				}
				// When transmitting or receiving starts, or a started state stops, the tracked ids
				// are extended by CollectionUtils.y(ids, activeIds) if that is non-empty.
				if ((!previousValue.isTransmitting() && nextValue.isTransmitting()) || ((!previousValue.isReceiving() && nextValue.isReceiving()) || (previousValue.isStarted() && !nextValue.isStarted()))) {
					if (previousValue.isStarted() && !nextValue.isStarted()) {
						controller.lastStartEndMillis = toMillis;
					}
					Collection collection1 = CollectionUtils.y(ids, activeIds);
					if (!collection1.isEmpty()) {
						activeIds.addAll(collection1);
					}
				}
				// Release and acquire happen only on holdsWakeLock edges, so a state that keeps
				// holding the lock neither re-acquires nor releases it.
				if (previousValue.holdsWakeLock() && !nextValue.holdsWakeLock()) {
					WakeLockHelper wakeLockHelper = WakeLockHelper.INSTANCE;
					wakeLockHelper.releaseWakeLock();
				}
				if (!previousValue.holdsWakeLock() && nextValue.holdsWakeLock()) {
					Context context = controller.context;
					WakeLockHelper wakeLockHelper2 = WakeLockHelper.INSTANCE;
					wakeLockHelper2.acquireWakeLock(context);
				}
				((LogBuilder) logger.e().I(310)).r("Next state: %s", result3);
				Idle idle = Idle.INSTANCE;
				// Idle path: a start job that gives true from cm() first goes through
				// CoroutineBuilders.n, logged as canceling and joining (label 4). Case 5 then
				// stops the old state, and no new job is launched.
				if (Closeables.f(nextValue, idle)) {
					CoroutineJob startJob = (CoroutineJob) controller.startJobHolder.value;
					if (startJob != null && startJob.cm()) {
						((LogBuilder) logger.b().I(315)).o("Canceling and joining active startJob");
						this.scope = scope;
						this.settings = settings;
						this.source = source;
						this.event = event3;
						this.nextState = result3;
						this.previousState = lastState;
						this.hoppingEnabled = hoppingEnabled;
						label = 4;
						// If this suspends, the resume reaches case 5 through label 4; otherwise
						// the loop jumps there directly.
						if (CoroutineBuilders.n(startJob, this) == suspended) {
							break;
						}
					}
					settings3 = settings;
					event2 = event3;
					scope3 = scope;
					hoppingEnabled3 = hoppingEnabled;
					nextState2 = nextStateValue;
					next = 5;
					continue;
				}
				// An OnBestChannel equal to the last state is left running. Otherwise the old job
				// is joined (label 6), stopState(lastState, true) runs at case 7, and case 1
				// launches the new job.
				if (nextValue instanceof OnBestChannel) {
					if (Closeables.f(nextValue, lastState)) {
						((LogBuilder) logger.e().I(314)).o("Already started on any channel, skipping channel selection.");
					} else {
						CoroutineJob startJob = (CoroutineJob) controller.startJobHolder.value;
						if (startJob != null && startJob.cm()) {
							this.scope = scope;
							this.settings = settings;
							this.source = source;
							this.event = event3;
							this.nextState = result3;
							this.previousState = lastState;
							this.pendingState = nextValue;
							this.hoppingEnabled = hoppingEnabled;
							label = 6;
							if (CoroutineBuilders.n(startJob, this) == suspended) {
								break;
							}
						}
						source1 = source;
						event1 = event3;
						scope2 = scope;
						hoppingEnabled2 = hoppingEnabled;
						settings2 = settings;
						nextState1 = nextStateValue;
						pendingState = nextValue;
						next = 7;
						continue;
					}
				} else if ((nextValue instanceof PrepareBestChannel) || (nextValue instanceof PrepareAnyChannel)) {
					// No restart happens while already preparing or already InUse on the best
					// channel. Otherwise the old job is joined (label 8), the default step stops
					// the old state, and case 0 launches the scan.
					if ((lastState instanceof PrepareBestChannel) || (lastState instanceof PrepareAnyChannel) || ((lastState instanceof InUse) && ((InUse) lastState).isBestChannel)) {
						((LogBuilder) logger.e().I(311)).o("Already started on the best channel, skipping channel selection.");
					} else {
						CoroutineJob startJob = (CoroutineJob) controller.startJobHolder.value;
						if (startJob != null && startJob.cm()) {
							this.scope = scope;
							this.settings = settings;
							this.source = source;
							this.event = event3;
							this.nextState = result3;
							this.previousState = lastState;
							this.hoppingEnabled = hoppingEnabled;
							label = 8;
							if (CoroutineBuilders.n(startJob, this) == suspended) {
								break;
							}
						}
						settings1 = settings;
						event = event3;
						scope1 = scope;
						hoppingEnabled1 = hoppingEnabled;
						nextState = nextStateValue;
						next = 8;
						continue;
					}
				} else if ((nextValue instanceof InUse) && Closeables.f(previous, idle)) {
					CoroutineJob inUseJob = CoroutineBuilders.O(scope, new CoroutineName("MoseyStartInUse").plus(controller.coroutineContext), 0, new HoppingStartJob(controller, nextValue, nextStateValue, (HoppingSettings) settings, null, 0), 2);
					controller.startJobHolder.setValue(inUseJob);
				}
			}
			LogTag tag5 = HttpClientFactory.logger;
			HttpClientFactory controller = this.controller;
			// Published only after this event's join, stop and launch steps have run or been
			// started.
			controller.currentState.setValue(result3);
			Logger3 logger2 = HttpClientFactory.logger;
			((LogBuilder) logger2.e().I(312)).r("State updated to: %s", result3);
			// Waiters on a CompleterEvent are released only after the new state is visible.
			if (event3 instanceof CompleterEvent) {
				((CompleterEvent) event3).getCompleter().f(Unit.INSTANCE);
			}
			// The event is forwarded to notifyDaemon only when hopping is enabled. In both cases
			// the loop goes back to case 2 for the next event.
			if (((HoppingSettings) settings).enabled) {
				((LogBuilder) logger2.e().I(313)).o("Channel hopping is supported, notify daemon with necessary events");
				this.scope = scope;
				this.settings = settings;
				this.source = source;
				this.event = null;
				this.nextState = null;
				this.previousState = null;
				this.hoppingEnabled = hoppingEnabled;
				label = 10;
				if (controller.notifyDaemon((ChannelEvent) event3, this) != suspended) {
					next = 2;
					continue;
				}
				break loop2;
			}
			next = 2;
		}
		// Reached only through a break after a suspending call, so the caller resumes this object
		// later.
		return suspended;
	}

	/**
	 * Copies only the controller. The scope is stored for the first step to read, and all other
	 * state starts fresh at label 0.
	 */
	@Override
	public final Continuation create(Object scope, Continuation completion) {
		HoppingEventLoop eventLoop = new HoppingEventLoop(this.controller, completion);
		eventLoop.scope = scope;
		return eventLoop;
	}
}
