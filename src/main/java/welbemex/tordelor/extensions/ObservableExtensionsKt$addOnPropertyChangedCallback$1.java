/*
 * Adapts a two-argument function into a data binding property-change callback, passing it the
 * changed Observable and the property id unchanged.
 */
package welbemex.tordelor.extensions;

import androidx.databinding.Observable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ObservableExtensionsKt$addOnPropertyChangedCallback$1 extends Observable.OnPropertyChangedCallback {

    final Function2<Observable, Integer, Unit> $callback;

    public ObservableExtensionsKt$addOnPropertyChangedCallback$1(Function2<? super Observable, ? super Integer, Unit> function2) {
        this.$callback = (Function2<Observable, Integer, Unit>) function2;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public void onPropertyChanged(Observable observable, int i) {
        // Boxes the int property id so it can be passed to the generic function; the function's
        // return value is ignored.
        this.$callback.invoke(observable, Integer.valueOf(i));
    }
}
