/*
 * Runs one channel-start attempt for the controller as a suspendable coroutine, in one of two
 * variants. Variant 0 reads station info from an InUse event and passes 1 to selectChannels; any
 * other variant reads it from an OnBestChannel event and passes 2. Both wait on
 * WifiScanKt.collectWifiStateChanges, then pass the station's frequency and bands (or nulls) to
 * selectChannels. Finally they hand the resulting list, the target state and hoppingState.enabled
 * to startOnChannels. label tracks the resume point: 0 at start, 1 after the Wi-Fi wait, 2 after
 * selection, 3 after starting.
 */
package unnamed;

import android.net.wifi.WifiManager;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final class HoppingStartJob extends SuspendLambda implements Continuation2 {
	final HttpClientFactory controller;
	/**
	 * Its runtime type must match the variant, InUse for 0 and OnBestChannel otherwise, or the
	 * cast in invokeSuspend throws ClassCastException.
	 */
	final MoseyController event;
	final MoseyController state;
	/**
	 * enabled is read only when startOnChannels is called, so a change made before then is picked
	 * up.
	 */
	final HoppingSettings hoppingState;
	int label;
	/**
	 * Carried between steps, then cleared before the final call because no later step reads it.
	 */
	private Object scope;
	private final int variant;

	public HoppingStartJob(HttpClientFactory controller, MoseyController event, MoseyController state, HoppingSettings hoppingState, Continuation completion, int variant) {
		super(2, completion);
		this.variant = variant;
		this.controller = controller;
		this.event = event;
		this.state = state;
		this.hoppingState = hoppingState;
	}

	/**
	 * Both branches do the same thing: a fresh copy made through create runs from label 0.
	 */
	@Override
	public final Object invoke(Object scope, Object completion) {
		if (variant != 0) {
			Continuation continuation = create((CoroutineScope) scope, (Continuation) completion);
			Unit unit = Unit.INSTANCE;
			return ((HoppingStartJob) continuation).invokeSuspend(unit);
		}
		Continuation continuation = create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		return ((HoppingStartJob) continuation).invokeSuspend(unit);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		if (variant != 0) {
			CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			int label = this.label;
			CoroutineScope scope;
			resume: {
				// A label other than 0, 1 or 2 means startOnChannels has already returned, so the
				// resume just returns Unit.
				if (label != 0) {
					if (label != 1) {
						if (label != 2) {
							CollectionUtils.aN(result);
							return Unit.INSTANCE;
						}
						scope = (CoroutineScope) this.scope;
						CollectionUtils.aN(result);
						break resume;
					}
					scope = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
				} else {
					CollectionUtils.aN(result);
					scope = (CoroutineScope) this.scope;
					HttpClientFactory controller = this.controller;
					WifiManager wifiManager = controller.wifiManager;
					wifiManager.getClass();
					this.scope = scope;
					this.label = 1;
					if (WifiScanKt.collectWifiStateChanges(wifiManager, controller.context, this) == suspended) {
						return suspended;
					}
				}
				CoroutineBuilders.q(scope.ce());
				HttpClientFactory controller = this.controller;
				WifiStaInfo wifiStaInfo = ((OnBestChannel) this.event).wifiStaInfo;
				Integer frequency;
				List bands;
				if (wifiStaInfo != null) {
					// The frequency is boxed because selectChannels takes a nullable value;
					// missing station info passes null for both frequency and bands.
					int frequencyValue = wifiStaInfo.frequency;
					frequency = new Integer(frequencyValue);
					bands = wifiStaInfo.bands;
				} else {
					bands = null;
					frequency = null;
				}
				this.scope = scope;
				this.label = 2;
				Object result1 = controller.selectChannels(2, frequency, bands, this);
				if (result1 == suspended) {
					return suspended;
				}
				result = result1;
			}
			List list = (List) result;
			CoroutineBuilders.q(scope.ce());
			HttpClientFactory controller = this.controller;
			MoseyController state = this.state;
			boolean enabled = this.hoppingState.enabled;
			this.scope = null;
			this.label = 3;
			if (controller.startOnChannels(list, state, enabled, this) == suspended) {
				return suspended;
			}
			return Unit.INSTANCE;
		}
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		int label = this.label;
		CoroutineScope scope;
		resume: {
			if (label != 0) {
				if (label != 1) {
					if (label != 2) {
						CollectionUtils.aN(result);
						return Unit.INSTANCE;
					}
					scope = (CoroutineScope) this.scope;
					CollectionUtils.aN(result);
					break resume;
				}
				scope = (CoroutineScope) this.scope;
				CollectionUtils.aN(result);
			} else {
				CollectionUtils.aN(result);
				scope = (CoroutineScope) this.scope;
				HttpClientFactory controller = this.controller;
				WifiManager wifiManager = controller.wifiManager;
				wifiManager.getClass();
				this.scope = scope;
				this.label = 1;
				if (WifiScanKt.collectWifiStateChanges(wifiManager, controller.context, this) == suspended) {
					return suspended;
				}
			}
			CoroutineBuilders.q(scope.ce());
			HttpClientFactory controller = this.controller;
			// Same steps as the other variant, but with InUse station info and 1 as the first
			// selectChannels argument.
			WifiStaInfo wifiStaInfo = ((InUse) this.event).wifiStaInfo;
			Integer frequency;
			List bands;
			if (wifiStaInfo != null) {
				int frequencyValue = wifiStaInfo.frequency;
				frequency = new Integer(frequencyValue);
				bands = wifiStaInfo.bands;
			} else {
				bands = null;
				frequency = null;
			}
			this.scope = scope;
			this.label = 2;
			Object result1 = controller.selectChannels(1, frequency, bands, this);
			if (result1 == suspended) {
				return suspended;
			}
			result = result1;
		}
		List list = (List) result;
		CoroutineBuilders.q(scope.ce());
		HttpClientFactory controller = this.controller;
		MoseyController state = this.state;
		boolean enabled = this.hoppingState.enabled;
		this.scope = null;
		this.label = 3;
		if (controller.startOnChannels(list, state, enabled, this) == suspended) {
			return suspended;
		}
		return Unit.INSTANCE;
	}

	/**
	 * Rebuilds the job with the same fields and variant and attaches the scope for the first step.
	 */
	@Override
	public final Continuation create(Object scope, Continuation completion) {
		if (variant != 0) {
			HoppingStartJob job = new HoppingStartJob(controller, event, state, hoppingState, completion, 1, null);
			job.scope = scope;
			return job;
		}
		HoppingStartJob job = new HoppingStartJob(controller, event, state, hoppingState, completion, 0);
		job.scope = scope;
		return job;
	}

	public HoppingStartJob(HttpClientFactory controller, MoseyController event, MoseyController state, HoppingSettings hoppingState, Continuation completion, int variant, byte[] overloadMarker) {
		super(2, completion);
		this.variant = variant;
		this.controller = controller;
		this.event = event;
		this.state = state;
		this.hoppingState = hoppingState;
	}
}
