/*
 * Holds the suspended state of Modo4ContentInitializer.configureBottomNavigation. result keeps the
 * value the method resumes with and label records where it stopped. invokeSuspend re-enters the
 * method with this object, so the method picks up its progress from these fields.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.content.Modo4ContentInitializer", f = "Modo4ContentInitializer.kt", l = {347, 351}, m = "configureBottomNavigation")
public final class ConfigureBottomNavigationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Modo4ContentInitializer this$0;

    public ConfigureBottomNavigationContinuation(Modo4ContentInitializer modo4ContentInitializer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = modo4ContentInitializer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the continuation as being resumed
        label |= Integer.MIN_VALUE;
        return this.this$0.configureBottomNavigation(null, this);
    }
}
