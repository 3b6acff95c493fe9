/*
 * Continuation for MoseyNetworkRequest.buildResponse: on resume it stores the value in L$0, sets
 * the top bit of result, and calls buildResponse again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

final class ResultContinuation2 extends ContinuationImpl {
   Object L$0;
   long J$0;
   String message;
   int result;
   final MoseyNetworkRequest this$0;

   public ResultContinuation2(MoseyNetworkRequest request, Continuation completion) {
      super(completion);
      this.this$0 = request;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.L$0 = value;
      this.result |= Integer.MIN_VALUE;
      return MoseyNetworkRequest.access$buildResponse(this.this$0, null, 0L, this);
   }
}
