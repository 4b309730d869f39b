/*
 * Supplies a new java.util.Timer on each invoke, as the no-argument function behind AppLockTimer's
 * lazy timer; INSTANCE uses arity 0 to match Function0.
 */
package welbemex.tordelor.applock;

import java.util.Timer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TimerFactory extends Lambda implements Function0 {
    public static final TimerFactory INSTANCE = new TimerFactory(0);

    public TimerFactory(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Timer();
    }
}
