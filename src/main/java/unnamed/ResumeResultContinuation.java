/*
 * Continuation that resumes SharedHelpers.runFullScan after it suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeResultContinuation extends ContinuationImpl {
	final SharedHelpers owner;
	public Object result;
	public int labelBits;

	public ResumeResultContinuation(SharedHelpers owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stores the resumed value, sets the top bit of labelBits, then re-enters runFullScan with
		// this object.
		this.result = result;
		labelBits |= 0x80000000;
		return owner.runFullScan(null, this);
	}
}
