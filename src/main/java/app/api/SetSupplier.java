/*
 * Supplies a new object on each call: an empty, insertion-ordered LinkedHashSet for kind 0 and a
 * SearchViewBinder for any other kind.
 */
package app.api;

import app.content.binding.SearchViewBinder;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;

public final class SetSupplier implements Function0<Object> {

    public final int switching_field;

    public SetSupplier(int kind) {
        this.switching_field = kind;
    }

    @Override
    public Object invoke() {
        switch (this.switching_field) {
            case 0:
                return new LinkedHashSet();
            default:
                return new SearchViewBinder();
        }
    }
}
