/*
 * Continuation used by the suspend AppGraph.waitForTabChange. When resumed, it stores the incoming
 * result, sets the sign bit of state, and calls waitForTabChange again with itself and the owner
 * it was built with. The state flag and result travel with this object into that call.
 */
package app.tordelor.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl",
   f = "EntryPointDependenciesImpl.kt",
   l = {897, 902},
   m = "waitForTabChange"
)
public final class WaitForTabChangeContinuation extends ContinuationImpl {
   public WaitForTabChangeContinuation(AppGraph owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
   public Object result;
   public int state;
   public final AppGraph owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return AppGraph.waitForTabChange(this.owner, 0, this);
   }
}
