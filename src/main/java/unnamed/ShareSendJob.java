/*
 * Sends one share to one discovered network target as a suspendable job. It first awaits the
 * generated share content, runs a metadata-injection step on the main context, and prepares the
 * content on the IO context. If a configured maximum size is set, larger content is rejected. It
 * then creates an HTTP call with a 30-second timeout and waits up to 30 seconds for a readiness
 * object. While the target is busy it retries, then sends an ASK request and, when accepted with
 * real attachments, uploads the content. Statuses go to a callback built over the shared lock
 * channel; after the call is created, each exit closes the lock, logs duration and throughput, and
 * closes the HTTP call.
 */
package unnamed;

import kotlin.time.DurationUnit;
import android.content.Context;
import android.net.nsd.NsdServiceInfo;

import java.time.Duration;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A two-argument suspend lambda: invoke builds a fresh instance through create and runs it, so
 * each run has its own state and spill fields while sharing the six captured values.
 */
final class ShareSendJob extends SuspendLambda implements Continuation2 {
	/**
	 * Spill slot whose meaning depends on state: the coroutine scope on entry and until the
	 * readiness wait, the callback during retry, send and upload, and the returned outcome or
	 * stored failure while the HTTP call is being closed.
	 */
	private Object L$0;
	/**
	 * Spill slots holding the callback, content or HTTP call, depending on which suspension point
	 * saved them; they are nulled before the final close so the job keeps no references.
	 */
	Object L$1;
	Object L$2;
	Object L$3;
	/**
	 * Total content size in bytes, kept only to compute the logged throughput.
	 */
	long J$0;
	/**
	 * Start time in epoch milliseconds for the duration and throughput log line.
	 */
	long J$1;
	/**
	 * Current retry index of the busy-target wait, saved across its delay.
	 */
	long J$2;
	/**
	 * Configured retry count, saved across the delay so the resumed step can tell whether this was
	 * the last retry.
	 */
	long J$3;
	/**
	 * Resume point: 0 runs from the start, 1 to 14 resume after a specific suspension, and any
	 * other value (15 is the only one set) rethrows the failure stored in L$0.
	 */
	int state;

	/**
	 * Awaited once for the share content; a cancellation there is logged with code 519 and
	 * rethrown, and any other exception is reported as a generation failure.
	 */
	final DeferredResult generator;
	/**
	 * Supplies the id used to look up the activeSends and targets maps, and the resolution whose
	 * value is cast to NsdServiceInfo for both network requests.
	 */
	final DiscoveredTarget request;
	final NsdSendProvider controller;
	/**
	 * Passed only to sendShareRequest; the upload does not receive it.
	 */
	final String sessionId;
	/**
	 * Passed to both sendShareRequest and uploadShareContent.
	 */
	final String authToken;
	/**
	 * Wrapped by ChannelCallback to form the status callback, and closed with a null cause on
	 * every exit that happens after the HTTP call is created.
	 */
	final ActorChannel lock;

	/**
	 * Note the parameter order: token is stored as sessionId and share as authToken.
	 */
	public ShareSendJob(DeferredResult generator, DiscoveredTarget target, NsdSendProvider controller, String token, String share, ActorChannel lock, Continuation continuation) {
		// The first argument 2 is the arity of the suspend lambda: the scope and the continuation.
		super(2, continuation);
		this.generator = generator;
		this.request = target;
		this.controller = controller;
		this.sessionId = token;
		this.authToken = share;
		this.lock = lock;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		// Each invocation creates a new instance through create, so running this lambda twice
		// never shares resume state.
		return ((ShareSendJob)create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// The copy gets all captured values; only the scope is extra, placed in L$0 where state 0
		// reads it back.
		ShareSendJob job = new ShareSendJob(this.generator, this.request, this.controller, this.sessionId, this.authToken, this.lock, continuation);
		job.L$0 = value;
		return (Continuation)job;
	}

	// Resumable state machine: before each suspension the live locals are stored in the L$/J$ fields
	// and restored from them when the matching state is resumed.
	@Override
	public final Object invokeSuspend(Object value) {
		// Any throwable escaping the state machine is passed through rethrowUnchecked, so checked
		// throwables leave unchanged and undeclared.
		try {
			// A call that returns this marker has suspended; the method then returns it at once
			// and is re-entered later with the result in value.
			Object coroutineSuspended = SuspendSupport.getSuspendedMarker();
			int currentState = this.state;
			Throwable failure;
			long contentSize;
			Object httpCall;
			long startTime;
			// The labeled blocks act as jump targets: breaking a label continues just after its
			// block. Each Inner label and its outer twin lead to the same place, so break
			// handleError or handleErrorInner reaches the generic error handler, the two
			// cancellation labels reach the cancellation handler, and the two throwAfterCleanup
			// labels reach the final cleanup that rethrows.
			throwAfterCleanup: {
				throwAfterCleanupInner: {
					Continuation2 callback;
					CancellationException cancellation;
					handleCancellation: {
						handleCancellationInner: {
							Exception error;
							handleError: {
								handleErrorInner: {
									Object uploadResult;
									handleUploadResult: {
										ShareContent content;
										Object sendResult;
										handleSendResult: {
											sendAsk: {
												waitDone: {
													long maxRetries;
													long retry;
													waitForTarget: {
														Object moseyReady;
														checkMoseyReady: {
															CoroutineScope scope;
															Object preparedResult;
															checkContentSize: {
																Object injectedResult;
																prepareContent: {
																	Exception generationError;
																	generationFailed: {
																		Object generatedResult;
																		CancellationException generationCancelled;
																		// Each case restores the locals its suspension saved
																		// and jumps to the code that follows that suspension
																		// point.
																		switch (currentState) {
																			case 0:
																				{
																					// On a fresh start value is just Unit; this only
																					// rethrows if it carries a failure.
																					Closeables.throwIfFailed(value);
																					scope = (CoroutineScope) this.L$0;
																					ActorChannel lock = this.lock;
																					// All statuses from this job go through this
																					// callback as a numeric code plus a detail object.
																					callback = new ChannelCallback(lock, 1);
																					try {
																						DeferredResult generator = this.generator;
																						// The scope and callback are saved before the await
																						// because a suspension loses all locals.
																						this.L$0 = scope;
																						this.L$1 = callback;
																						this.state = 1;
																						generatedResult = generator.await(this);
																						if (generatedResult == coroutineSuspended) {
																							return coroutineSuspended;
																						}
																						// A result that did not suspend leaves the switch
																						// and goes straight to the cast and injection step.
																						break;
																					} catch (CancellationException e) {
																						generationCancelled = e;
																						((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().info()).withCause(generationCancelled).withCode(519))
																								.logf("Share content generation was cancelled for %s", this.request.getId());
																						// The cancellation is rethrown directly; no HTTP
																						// call exists yet, so no cleanup is needed here.
																						throw generationCancelled;
																					} catch (Exception e) {
																						generationError = e;
																						// Non-cancellation failures of generation jump to
																						// the handler that reports status 1007 and ends the
																						// job.
																						break generationFailed;
																					}
																				}
																			case 1:
																				// Resumed after the await; throwIfFailed turns a
																				// failed resume into an exception so the same two
																				// catch clauses as state 0 apply.
																				callback = (Continuation2) this.L$1;
																				scope = (CoroutineScope) this.L$0;
																				try {
																					Closeables.throwIfFailed(value);
																					generatedResult = value;
																					break;
																				} catch (CancellationException e) {
																					generationCancelled = e;
																					((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().info()).withCause(generationCancelled).withCode(519))
																							.logf("Share content generation was cancelled for %s", this.request.getId());
																					throw generationCancelled;
																				} catch (Exception e) {
																					generationError = e;
																					break generationFailed;
																				}
																			// Resumed after the metadata injection; the result
																			// becomes the input of prepare.
																			case 2:
																				callback = (Continuation2) this.L$1;
																				scope = (CoroutineScope) this.L$0;
																				Closeables.throwIfFailed(value);
																				injectedResult = value;
																				break prepareContent;
																			// Resumed after prepare; the result is the content
																			// checked against the size limit.
																			case 3:
																				callback = (Continuation2) this.L$1;
																				scope = (CoroutineScope) this.L$0;
																				Closeables.throwIfFailed(value);
																				preparedResult = value;
																				break checkContentSize;
																			// Resumed after the readiness wait with the call,
																			// content, size and start time restored; a failed
																			// resume is routed to the cancellation, error or
																			// final cleanup handler, so the HTTP call is still
																			// closed.
																			case 4:
																				{
																					startTime = this.J$1;
																					contentSize = this.J$0;
																					httpCall = this.L$3;
																					content = (ShareContent) this.L$2;
																					callback = (Continuation2) this.L$1;
																					CoroutineScope restoredScope = (CoroutineScope) this.L$0;
																					try {
																						try {
																							try {
																								Closeables.throwIfFailed(value);
																								moseyReady = value;
																								break checkMoseyReady;
																							} catch (CancellationException e) {
																								cancellation = e;
																								break handleCancellation;
																							}
																						} catch (Exception e) {
																							error = e;
																							break handleError;
																						}
																					} catch (Throwable e) {
																						failure = e;
																						break throwAfterCleanupInner;
																					}
																				}
																			// Resumed after closing the HTTP call on the
																			// not-ready path; the outcome saved in L$0 is
																			// returned.
																			case 5:
																				{
																					Unit result = (Unit) this.L$0;
																					Closeables.throwIfFailed(value);
																					return result;
																				}
																			// Resumed after a retry delay. If this was not the
																			// last retry it re-enters the busy check with the
																			// next index; for example, with 3 retries, resuming
																			// at 1 or 2 checks again, while resuming at 3 goes
																			// on to send whether or not the target is still
																			// busy.
																			case 6:
																				{
																					maxRetries = this.J$3;
																					long lastRetry = this.J$2;
																					startTime = this.J$1;
																					contentSize = this.J$0;
																					httpCall = (HttpCall) this.L$2;
																					content = (ShareContent) this.L$1;
																					callback = (Continuation2) this.L$0;
																					try {
																						try {
																							try {
																								Closeables.throwIfFailed(value);
																							} catch (CancellationException e) {
																								cancellation = e;
																								break handleCancellation;
																							}
																						} catch (Exception e) {
																							error = e;
																							break handleError;
																						}
																					} catch (Throwable e) {
																						failure = e;
																						break throwAfterCleanupInner;
																					}
																					if (lastRetry != maxRetries) {
																						retry = lastRetry + 1L;
																						break waitForTarget;
																					}
																					break waitDone;
																				}
																			// Resumed after sendShareRequest. httpCall is
																			// assigned on every path, including the failure
																			// paths, so the cleanup that follows can close it.
																			case 7:
																				{
																					startTime = this.J$1;
																					contentSize = this.J$0;
																					HttpCall restoredCall = (HttpCall) this.L$2;
																					content = (ShareContent) this.L$1;
																					callback = (Continuation2) this.L$0;
																					try {
																						Closeables.throwIfFailed(value);
																						httpCall = restoredCall;
																						sendResult = value;
																						break handleSendResult;
																					} catch (CancellationException e) {
																						cancellation = e;
																						httpCall = restoredCall;
																						break handleCancellation;
																					} catch (Exception e) {
																						error = e;
																						httpCall = restoredCall;
																						break handleError;
																					} catch (Throwable e) {
																						failure = e;
																						httpCall = restoredCall;
																						break throwAfterCleanup;
																					}
																				}
																			// States 8 to 11 resume after closing the HTTP call
																			// on the rejected, timed-out, failed and
																			// accepted-without-upload paths, and return the
																			// saved outcome.
																			case 8:
																				{
																					Unit result = (Unit) this.L$0;
																					Closeables.throwIfFailed(value);
																					return result;
																				}
																			case 9:
																				{
																					Unit result = (Unit) this.L$0;
																					Closeables.throwIfFailed(value);
																					return result;
																				}
																			case 10:
																				{
																					Unit result = (Unit) this.L$0;
																					Closeables.throwIfFailed(value);
																					return result;
																				}
																			case 11:
																				{
																					Unit result = (Unit) this.L$0;
																					Closeables.throwIfFailed(value);
																					return result;
																				}
																			// Resumed after the upload; a cancellation caught
																			// here falls through to the break below, reaching
																			// the cancellation handler.
																			case 12:
																				startTime = this.J$1;
																				contentSize = this.J$0;
																				httpCall = (HttpCall) this.L$1;
																				callback = (Continuation2) this.L$0;
																				try {
																					try {
																						try {
																							Closeables.throwIfFailed(value);
																							uploadResult = value;
																							break handleUploadResult;
																						} catch (CancellationException e) {
																							cancellation = e;
																						}
																					} catch (Exception e) {
																						error = e;
																						break handleErrorInner;
																					}
																				} catch (Throwable e) {
																					failure = e;
																					break throwAfterCleanupInner;
																				}
																				break handleCancellation;
																			// Resumed after the HTTP call was closed on the
																			// upload or generic-error path; those paths keep no
																			// outcome, so Unit is returned directly.
																			case 13:
																			case 14:
																				Closeables.throwIfFailed(value);
																				return Unit.INSTANCE;
																			default:
																				// State 15: the final cleanup stored the original
																				// failure before suspending to close the call, and
																				// it is rethrown once the close has completed.
																				failure = (Throwable) this.L$0;
																				Closeables.throwIfFailed(value);
																				throw failure;
																		}
																		ShareContent generated;
																		try {
																			generated = (ShareContent) generatedResult;
																		} catch (CancellationException e) {
																			generationCancelled = e;
																			((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().info()).withCause(generationCancelled).withCode(519))
																					.logf("Share content generation was cancelled for %s", this.request.getId());
																			throw generationCancelled;
																		} catch (Exception e) {
																			generationError = e;
																			break generationFailed;
																		}
																		// The injection runs on the provider's main context;
																		// the scope and callback are saved first because it
																		// may suspend.
																		NsdSendProvider controller = this.controller;
																		Context context = NsdSendProvider.getContext(controller);
																		CoroutineContext mainContext = NsdSendProvider.getMainContext(controller);
																		this.L$0 = scope;
																		this.L$1 = callback;
																		this.state = 2;
																		injectedResult = generated.injectAppleLocationMetadata(context, ContextUnion.of(mainContext), this);
																		if (injectedResult == coroutineSuspended) {
																			return coroutineSuspended;
																		}
																		break prepareContent;
																	}
																	((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().warning()).withCause(generationError).withCode(520))
																			.logf("Failed to create share content for %s", this.request.getId());
																	// Reached only before any HTTP call exists, so this
																	// path reports status 1007 and returns without the
																	// close and throughput steps.
																	callback.invoke(1007, new MeterAction(2));
																	return Unit.INSTANCE;
																}
																// Preparation runs on the provider's IO context and
																// receives the provider's state machine object.
																NsdSendProvider controller = this.controller;
																ShareContent injected = (ShareContent) injectedResult;
																MotionPhotoConverter stateMachine = controller.getStateMachine();
																CoroutineContext ioContext = NsdSendProvider.getIoContext(controller);
																this.L$0 = scope;
																this.L$1 = callback;
																this.state = 3;
																preparedResult = injected.prepare(stateMachine, ContextUnion.of(ioContext), this);
																if (preparedResult == coroutineSuspended) {
																	return coroutineSuspended;
																}
															}
															content = (ShareContent) preparedResult;
															// Only used for throughput; the exact BigDecimal is
															// kept for the limit check below.
															contentSize = content.getTotalSize().longValue();
															// A negative maximum turns the size check off. For
															// example, a maximum of -1 skips it, while a maximum
															// of 0 rejects any content with a size above zero.
															if (ConfigFlags.getMaxContentSize() >= 0L) {
																BigDecimal totalSize = content.getTotalSize();
																BigDecimal maxSize = BigDecimal.valueOf(ConfigFlags.getMaxContentSize());
																// compareTo greater than zero means content exactly
																// equal to the maximum is still sent.
																if (totalSize.compareTo(maxSize) > 0) {
																	((LogBuilder) NsdSendProvider.getLog().error().withCode(518))
																			.log("Share content is too large to send.");
																	// Status 1014 ends the job before the HTTP call is
																	// created, so nothing needs closing.
																	callback.invoke(1014, new ArgumentPredicate(9));
																	return Unit.INSTANCE;
																}
															}
															Duration timeout = Duration.ofSeconds(30L);
															// From here on, each exit path closes this call
															// through CloseHttpClientCoroutine.
															HttpCall call = MimeUtils.newCall(timeout, NsdSendProvider.getStateLock());
															long callStart = System.currentTimeMillis();
															try {
																// Status 1003 is reported before the readiness wait.
																callback.invoke(1003, new ArgumentPredicate(10));
																// withTimeoutOrNull yields null if the readiness
																// body does not finish within 30 seconds, which is
																// treated below as not ready.
																long readyTimeout = StringUtils.toDuration(30L, DurationUnit.SECONDS);
																SuspendBody awaitReady = new SuspendBody(this.controller, null, 4);
																this.L$0 = scope;
																this.L$1 = callback;
																this.L$2 = content;
																this.L$3 = call;
																this.J$0 = contentSize;
																// startTime starts when the call is created and is
																// reset if an upload begins.
																this.J$1 = callStart;
																this.state = 4;
																moseyReady = SuspendSupport.withTimeoutOrNull(readyTimeout, awaitReady, this);
																if (moseyReady == coroutineSuspended) {
																	return coroutineSuspended;
																}
																// Without a suspension, the call and start time are
																// copied into the locals that the shared handlers
																// and cleanup read.
																httpCall = call;
																startTime = callStart;
															} catch (CancellationException e) {
																// Each failure keeps the call and start time so the
																// handler it reaches can still close the call and
																// log the duration.
																cancellation = e;
																httpCall = call;
																startTime = callStart;
																break handleCancellation;
															} catch (Exception e) {
																error = e;
																httpCall = call;
																startTime = callStart;
																break handleError;
															} catch (Throwable e) {
																failure = e;
																httpCall = call;
																startTime = callStart;
																break throwAfterCleanup;
															}
														}
														Unit outcome;
														moseyNotReady: {
															try {
																try {
																	try {
																		// A null readiness result logs code 516, reports
																		// status 1010 and leaves through the cleanup that
																		// logs code 517.
																		if ((MoseyController) moseyReady == null) {
																			((LogBuilder) NsdSendProvider.getLog().error().withCode(516))
																					.log("Mosey controller did not become ready in time.");
																			callback.invoke(1010, new ArgumentPredicate(11));
																			outcome = Unit.INSTANCE;
																			break moseyNotReady;
																		}
																		// Read only after readiness is confirmed; it sets
																		// how many delays the busy wait may take.
																		maxRetries = ConfigFlags.getRetryCount();
																	} catch (CancellationException e) {
																		cancellation = e;
																		break handleCancellation;
																	}
																} catch (Exception e) {
																	error = e;
																	break handleError;
																}
															} catch (Throwable e) {
																failure = e;
																break throwAfterCleanupInner;
															}
															// A retry count below 1 skips the busy wait entirely
															// and sends the ASK at once.
															if (maxRetries >= 1L) {
																retry = 1L;
																break waitForTarget;
															}
															break sendAsk;
														}
														// Cleanup for the not-ready path: close the lock,
														// log the duration and throughput, then close the
														// call before returning the outcome.
														this.lock.close(null);
														long elapsed = System.currentTimeMillis() - startTime;
														// Throughput in MiB per second; for example,
														// 10485760 bytes in 2000 ms gives 10485760 * 1000 /
														// 2000 / 1048576 = 5.0. Zero elapsed time gives 0.0,
														// so there is no division by zero.
														double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
														LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(517);
														long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
														logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
														NsdSendProvider controller = this.controller;
														// The call is closed on the main context combined
														// with DispatcherHolder's dispatcher.
														CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
														CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
														// The outcome goes to L$0 so state 5 can return it
														// after the close resumes; the other slots are
														// cleared.
														this.L$0 = outcome;
														this.L$1 = null;
														this.L$2 = null;
														this.L$3 = null;
														this.state = 5;
														if (CoroutineBuilders.withContext(closeContext, closeJob, this) == coroutineSuspended) {
															return coroutineSuspended;
														}
														return outcome;
													}
													// Wait while the target is still busy, up to the configured number of retries.
													while (true) {
														Object delayResult;
														try {
															NsdSendProvider controller = this.controller;
															Map activeSends = NsdSendProvider.getActiveSends(controller);
															DiscoveredTarget request = this.request;
															long targetId = request.getId();
															// The loop leaves to send only when the target id is
															// not in activeSends and the target is either absent
															// from targets or not busy; otherwise it waits one
															// retry delay.
															if (!activeSends.containsKey(targetId)) {
																Map targets = NsdSendProvider.getTargets(controller);
																long id = request.getId();
																DiscoveredTarget target = (DiscoveredTarget) targets.get(id);
																if (target == null || !target.isBusy()) {
																	break;
																}
															}
															// The delay length comes from configuration in
															// milliseconds.
															long retryDelay = StringUtils.toDuration(ConfigFlags.getRetryDelayMillis(), DurationUnit.MILLISECONDS);
															// Everything needed after the delay is saved,
															// including the retry index and count that state 6
															// compares.
															this.L$0 = callback;
															this.L$1 = content;
															this.L$2 = httpCall;
															this.L$3 = null;
															this.J$0 = contentSize;
															this.J$1 = startTime;
															this.J$2 = retry;
															this.J$3 = maxRetries;
															this.state = 6;
															delayResult = SuspendSupport.delay(retryDelay, this);
														} catch (CancellationException e) {
															cancellation = e;
															break handleCancellation;
														} catch (Exception e) {
															error = e;
															break handleError;
														} catch (Throwable e) {
															failure = e;
															break throwAfterCleanup;
														}
														if (delayResult == coroutineSuspended) {
															return coroutineSuspended;
														}
														// Reached when the delay did not suspend; this
														// matches the check in state 6, so the last retry
														// falls through to the send even if the target is
														// still busy.
														if (retry == maxRetries) {
															break;
														}
														retry += 1L;
													}
												}
											}
											try {
												try {
													try {
														NsdSendProvider controller = this.controller;
														// The target's resolution value must be an
														// NsdServiceInfo, since the cast fails otherwise and
														// the job takes the generic error path.
														NsdServiceInfo serviceInfo = (NsdServiceInfo) this.request.getResolution().getValue();
														String sessionId = this.sessionId;
														String authToken = this.authToken;
														// Only what the send and its result handling use is
														// saved; the scope is no longer needed.
														this.L$0 = callback;
														this.L$1 = content;
														this.L$2 = httpCall;
														this.L$3 = null;
														this.J$0 = contentSize;
														this.J$1 = startTime;
														this.state = 7;
														// The result is a SendResult whose ordinal selects
														// the branch below.
														sendResult = controller.sendShareRequest((HttpCall) httpCall, serviceInfo, sessionId, content, authToken, this);
														if (sendResult == coroutineSuspended) {
															return coroutineSuspended;
														}
													} catch (CancellationException e) {
														cancellation = e;
														break handleCancellation;
													}
												} catch (Exception e) {
													error = e;
													break handleError;
												}
											} catch (Throwable e) {
												failure = e;
												break throwAfterCleanupInner;
											}
										}
										Unit failedOutcome;
										askFailed: {
											Unit timedOutOutcome;
											askTimedOut: {
												Unit rejectedOutcome;
												askRejected: {
													startUpload: {
														Unit completedOutcome;
														try {
															try {
																try {
																	SendResult result = (SendResult) sendResult;
																	// Ordinal 0 is accepted, 1 rejected (status 1008), 2
																	// timed out (status 1010) and 3 failed (status
																	// 1007). Any other value throws
																	// UnmatchedBranchException, which is caught as an
																	// Exception and takes the generic error path.
																	int ordinal = result.ordinal();
																	if (ordinal != 0) {
																		if (ordinal != 1) {
																			if (ordinal != 2) {
																				if (ordinal != 3) {
																					throw new UnmatchedBranchException();
																				}
																				((LogBuilder) NsdSendProvider.getLog().warning().withCode(514))
																						.log("ASK request failed.");
																				callback.invoke(1007, new ArgumentPredicate(14));
																				failedOutcome = Unit.INSTANCE;
																				break askFailed;
																			}
																			((LogBuilder) NsdSendProvider.getLog().error().withCode(512))
																					.log("ASK request timed out.");
																			callback.invoke(1010, new ArgumentPredicate(13));
																			timedOutOutcome = Unit.INSTANCE;
																			break askTimedOut;
																		}
																		((LogBuilder) NsdSendProvider.getLog().error().withCode(510))
																				.log("ASK request rejected by receiver.");
																		callback.invoke(1008, new ArgumentPredicate(12));
																		rejectedOutcome = Unit.INSTANCE;
																		break askRejected;
																	}
																	((LogBuilder) NsdSendProvider.getLog().info().withCode(503))
																			.log("ASK request accepted.");
																	// An upload starts only when there is at least one
																	// attachment and getAllPlaceholders() is false.
																	// Otherwise the accepted ASK completes at once with
																	// status 1006.
																	if (!content.getAttachments().isEmpty() && !content.getAllPlaceholders()) {
																		callback.invoke(1005, new ArgumentPredicate(16));
																		// startTime is reset here, so the logged
																		// throughput covers the upload alone. On every exit
																		// that did not start an upload it keeps the time
																		// the call was created.
																		startTime = System.currentTimeMillis();
																		break startUpload;
																	}
																} catch (CancellationException e) {
																	cancellation = e;
																	break handleCancellation;
																}
																try {
																	// Accepted with nothing to upload: status 1006 ends
																	// the job through the cleanup that logs code 504.
																	callback.invoke(1006, new ArgumentPredicate(15));
																	completedOutcome = Unit.INSTANCE;
																} catch (CancellationException e) {
																	cancellation = e;
																	break handleCancellationInner;
																}
															} catch (Exception e) {
																error = e;
																break handleErrorInner;
															}
														} catch (Throwable e) {
															failure = e;
															break throwAfterCleanupInner;
														}
														// Cleanup for accepted-without-upload; state 11
														// returns the saved outcome after the close resumes.
														this.lock.close(null);
														long elapsed = System.currentTimeMillis() - startTime;
														double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
														LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(504);
														long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
														logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
														NsdSendProvider controller = this.controller;
														CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
														CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
														this.L$0 = completedOutcome;
														this.L$1 = null;
														this.L$2 = null;
														this.state = 11;
														if (CoroutineBuilders.withContext(closeContext, closeJob, this) != coroutineSuspended) {
															return completedOutcome;
														}
														return coroutineSuspended;
													}
													try {
														NsdSendProvider controller = this.controller;
														NsdServiceInfo serviceInfo = (NsdServiceInfo) this.request.getResolution().getValue();
														// Wraps the callback so upload progress is reported
														// through the same status channel.
														DispatchFunction2 progress = new DispatchFunction2(callback, 9);
														String authToken = this.authToken;
														// The content is not saved because nothing after the
														// upload uses it.
														this.L$0 = callback;
														this.L$1 = httpCall;
														this.L$2 = null;
														this.J$0 = contentSize;
														this.J$1 = startTime;
														this.state = 12;
														// The result is an UploadResult whose ordinal is
														// checked after the send-result branches below.
														uploadResult = controller.uploadShareContent((HttpCall) httpCall, serviceInfo, content, progress::apply, authToken, this);
														if (uploadResult != coroutineSuspended) {
															break handleUploadResult;
														}
														return coroutineSuspended;
													} catch (CancellationException e) {
														cancellation = e;
														break handleCancellation;
													} catch (Exception e) {
														error = e;
														break handleError;
													} catch (Throwable e) {
														failure = e;
														break throwAfterCleanup;
													}
												}
												// Cleanup for a rejected ASK: code 511, and state 8
												// returns the outcome after the close.
												this.lock.close(null);
												long elapsed = System.currentTimeMillis() - startTime;
												double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
												LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(511);
												long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
												logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
												NsdSendProvider controller = this.controller;
												CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
												CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
												this.L$0 = rejectedOutcome;
												this.L$1 = null;
												this.L$2 = null;
												this.state = 8;
												if (CoroutineBuilders.withContext(closeContext, closeJob, this) != coroutineSuspended) {
													return rejectedOutcome;
												}
												return coroutineSuspended;
											}
											// Cleanup for a timed-out ASK: code 513, and state 9
											// returns the outcome after the close.
											this.lock.close(null);
											long elapsed = System.currentTimeMillis() - startTime;
											double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
											LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(513);
											long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
											logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
											NsdSendProvider controller = this.controller;
											CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
											CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
											this.L$0 = timedOutOutcome;
											this.L$1 = null;
											this.L$2 = null;
											this.state = 9;
											if (CoroutineBuilders.withContext(closeContext, closeJob, this) != coroutineSuspended) {
												return timedOutOutcome;
											}
											return coroutineSuspended;
										}
										// Cleanup for a failed ASK: code 515, and state 10 returns
										// the outcome after the close.
										this.lock.close(null);
										long elapsed = System.currentTimeMillis() - startTime;
										double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
										LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(515);
										long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
										logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
										NsdSendProvider controller = this.controller;
										CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
										CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
										this.L$0 = failedOutcome;
										this.L$1 = null;
										this.L$2 = null;
										this.state = 10;
										if (CoroutineBuilders.withContext(closeContext, closeJob, this) != coroutineSuspended) {
											return failedOutcome;
										}
										return coroutineSuspended;
									}
									try {
										try {
											try {
												UploadResult result = (UploadResult) uploadResult;
												// Ordinal 0 is success (status 1006), 1 a media read
												// failure (1011), 2 cancelled (1018) and 3 failed
												// (1007). Other values throw
												// UnmatchedBranchException, which reaches the
												// generic error handler.
												int ordinal = result.ordinal();
												if (ordinal != 0) {
													if (ordinal != 1) {
														if (ordinal != 2) {
															if (ordinal != 3) {
																throw new UnmatchedBranchException();
															}
															((LogBuilder) NsdSendProvider.getLog().warning().withCode(509)).log("UPLOAD request failed.");
															callback.invoke(1007, new ArgumentPredicate(20));
														} else {
															((LogBuilder) NsdSendProvider.getLog().error().withCode(508)).log("UPLOAD request cancelled.");
															callback.invoke(1018, new ArgumentPredicate(19));
														}
													} else {
														((LogBuilder) NsdSendProvider.getLog().error().withCode(507))
																.log("UPLOAD request failed to read media.");
														callback.invoke(1011, new ArgumentPredicate(18));
													}
												} else {
													((LogBuilder) NsdSendProvider.getLog().info().withCode(505)).log("UPLOAD request succeeded.");
													callback.invoke(1006, new ArgumentPredicate(17));
												}
											} catch (CancellationException e) {
												cancellation = e;
												break handleCancellationInner;
											}
										} catch (Exception e) {
											error = e;
											break handleErrorInner;
										}
									} catch (Throwable e) {
										failure = e;
										break throwAfterCleanupInner;
									}
									// Cleanup after any upload result: code 506, and state 13
									// returns Unit after the close.
									this.lock.close(null);
									long elapsed = System.currentTimeMillis() - startTime;
									double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
									LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(506);
									long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
									logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
									NsdSendProvider controller = this.controller;
									CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
									CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
									this.L$0 = null;
									this.L$1 = null;
									this.state = 13;
									if (CoroutineBuilders.withContext(closeContext, closeJob, this) != coroutineSuspended) {
										return Unit.INSTANCE;
									}
									return coroutineSuspended;
								}
							}
							// Generic error handler for any non-cancellation exception after the
							// call is created: it logs code 501 and reports status 1007. If the
							// callback itself throws, that throwable goes to the final cleanup and
							// is rethrown.
							try {
								((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().warning()).withCause(error).withCode(501)).log("Error sending to target");
								callback.invoke(1007, new MeterAction(0));
							} catch (Throwable e) {
								failure = e;
								break throwAfterCleanupInner;
							}
							// Cleanup for the generic error: code 502, and state 14 returns Unit
							// after the close.
							this.lock.close(null);
							long elapsed = System.currentTimeMillis() - startTime;
							double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
							LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(502);
							long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
							logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
							NsdSendProvider controller = this.controller;
							CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
							CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
							this.L$0 = null;
							this.L$1 = null;
							this.L$2 = null;
							this.L$3 = null;
							this.state = 14;
							if (CoroutineBuilders.withContext(closeContext, closeJob, this) == coroutineSuspended) {
								return coroutineSuspended;
							}
							return Unit.INSTANCE;
						}
					}
					// Logs code 499 and, unless SendFlags suppresses it, reports status 1009. The
					// cancellation is then thrown and caught right away so it reaches the final
					// cleanup as the failure, which rethrows it after the call is closed.
					try {
						((LogBuilder) ((LogBuilder) NsdSendProvider.getLog().info()).withCause(cancellation).withCode(499)).log("Send job was cancelled.");
						if (!SendFlags.suppressCancelStatus()) {
							callback.invoke(1009, new MeterAction(1));
						}
						throw cancellation;
					} catch (Throwable e) {
						failure = e;
					}
				}
			}
			// Final cleanup for cancellations and other throwables: it logs code 500, keeps the
			// failure in L$0 and sets state 15, so a suspended close still rethrows it when
			// resumed.
			this.lock.close(null);
			long elapsed = System.currentTimeMillis() - startTime;
			double throughput = elapsed > 0L ? contentSize * 1000.0 / elapsed / 1048576.0 : 0.0;
			LogBuilder logBuilder = (LogBuilder) NsdSendProvider.getLog().info().withCode(500);
			long duration = StringUtils.toDuration(elapsed, DurationUnit.MILLISECONDS);
			logBuilder.logf("Send job took %s, throughput: %.2f MB/s", new Throughput(duration), throughput);
			NsdSendProvider controller = this.controller;
			CoroutineContext closeContext = NsdSendProvider.getMainContext(controller).plus(DispatcherHolder.dispatcher);
			CloseHttpClientCoroutine closeJob = new CloseHttpClientCoroutine(controller, (HttpCall) httpCall, null, 1, null);
			this.L$0 = failure;
			this.L$1 = null;
			this.L$2 = null;
			this.L$3 = null;
			this.state = 15;
			if (CoroutineBuilders.withContext(closeContext, closeJob, this) != coroutineSuspended) {
				// The close finished without suspending, so the failure is rethrown here rather
				// than in the default case.
				throw failure;
			}
			return coroutineSuspended;
		} catch (Throwable thrown) {
			// The helper always throws; the throw keyword only satisfies the compiler's flow
			// analysis.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
		// RuntimeException return type lets callers write throw before the call.
		throw (T) thrown;
	}
}
