/*
 * One callback, openChanged, carries the drawer's new open state as a boolean.
 */
package jb;

/**
 * Told when the navigation drawer opens or closes.
 */
public interface DrawerListener {
    void openChanged(boolean isOpen);
}
