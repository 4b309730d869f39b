/*
 * Wraps a QueryTextCallback as a SearchView listener; the callback's result decides whether the
 * SearchView also runs its own default action.
 */
package bindings;

import androidx.appcompat.widget.SearchView;

/**
 * A SearchView query listener that hands submitted queries to a QueryTextCallback; text changes
 * are left to the SearchView.
 */
public final class QueryTextListenerAdapter implements SearchView.OnQueryTextListener {
    private final QueryTextCallback callback;

    public QueryTextListenerAdapter(QueryTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return callback.onQueryTextSubmit(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // False leaves every text change to the SearchView's default handling.
        return false;
    }
}
