/*
 * Adapts up to five optional functions into an ObservableList change listener. Each list event is
 * routed to the matching function with its int arguments boxed. An event whose function is null is
 * dropped without error. The list itself is never passed on, so handlers see only positions and
 * counts.
 */
package welbemex.tordelor.extensions;

import androidx.databinding.ObservableList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ObservableListExtensionsKt$addOnListChangedCallback$1 extends ObservableList.OnListChangedCallback<ObservableList<Object>> {

    final Function0<Unit> $onChanged;

    final Function2<Integer, Integer, Unit> $onItemRangeChanged;

    final Function2<Integer, Integer, Unit> $onItemRangeInserted;

    final Function3<Integer, Integer, Integer, Unit> $onItemRangeMoved;

    final Function2<Integer, Integer, Unit> $onItemRangeRemoved;

    /**
     * Parameter order differs from field order: the first Function2 becomes the removed handler,
     * the Function3 the moved handler, the second Function2 the inserted handler and the third the
     * changed handler. Swapping two Function2 arguments at a call site therefore swaps which event
     * each one receives, with no type error.
     */
    public ObservableListExtensionsKt$addOnListChangedCallback$1(Function0<Unit> function0, Function2<? super Integer, ? super Integer, Unit> function2, Function3<? super Integer, ? super Integer, ? super Integer, Unit> function3, Function2<? super Integer, ? super Integer, Unit> function22, Function2<? super Integer, ? super Integer, Unit> function23) {
        this.$onChanged = function0;
        this.$onItemRangeRemoved = (Function2<Integer, Integer, Unit>) function2;
        this.$onItemRangeMoved = (Function3<Integer, Integer, Integer, Unit>) function3;
        this.$onItemRangeInserted = (Function2<Integer, Integer, Unit>) function22;
        this.$onItemRangeChanged = (Function2<Integer, Integer, Unit>) function23;
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onChanged(ObservableList<Object> observableList) {
        Function0<Unit> function0 = this.$onChanged;
        // Any handler may be null; a null onChanged turns the whole-list notification into a
        // no-op.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeChanged(ObservableList<Object> observableList, int i, int i2) {
        Function2<Integer, Integer, Unit> function2 = this.$onItemRangeChanged;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(i), Integer.valueOf(i2));
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeInserted(ObservableList<Object> observableList, int i, int i2) {
        Function2<Integer, Integer, Unit> function2 = this.$onItemRangeInserted;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(i), Integer.valueOf(i2));
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeMoved(ObservableList<Object> observableList, int i, int i2, int i3) {
        Function3<Integer, Integer, Integer, Unit> function3 = this.$onItemRangeMoved;
        if (function3 != null) {
            function3.invoke(Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3));
        }
    }

    @Override // androidx.databinding.ObservableList.OnListChangedCallback
    public void onItemRangeRemoved(ObservableList<Object> observableList, int i, int i2) {
        Function2<Integer, Integer, Unit> function2 = this.$onItemRangeRemoved;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(i), Integer.valueOf(i2));
        }
    }
}
