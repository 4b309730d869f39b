/*
 * Implemented by whatever handles submitted queries through QueryTextListenerAdapter.
 */
package bindings;

/**
 * A query submitted in a SearchView; true when it was handled.
 */
public interface QueryTextCallback {
    boolean onQueryTextSubmit(String query);
}
