package app.api;

import app.content.binding.SearchViewBinder;
import java.util.LinkedHashSet;

/**
 * Kind 0 yields a new LinkedHashSet; any other kind yields a SearchViewBinder.
 */
public final class SetSupplier implements A4.a_2 {

    public final int switching_field;

    public SetSupplier(int kind) {
        this.switching_field = kind;
    }

    @Override
    public Object b() {
        switch (this.switching_field) {
            case 0:
                return new LinkedHashSet();
            default:
                return new SearchViewBinder();
        }
    }
}
