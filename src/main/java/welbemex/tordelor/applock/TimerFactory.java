package welbemex.tordelor.applock;

import java.util.Timer;

import o9.Function0;

import p9.Lambda;

/**
 * Zero-argument function that returns a new Timer each time it is invoked.
 */
public final class TimerFactory extends Lambda implements Function0 {
    public static final TimerFactory INSTANCE = new TimerFactory(0);

    public TimerFactory(int arity) {
        super(arity);
    }

    @Override // o9.Function0
    public final Object invoke() {
        return new Timer();
    }
}
