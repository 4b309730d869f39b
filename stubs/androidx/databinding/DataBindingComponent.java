// Stand-in for the androidx data binding runtime, written for this project
// (the real runtime is served by no registry).
package androidx.databinding;

/** Marker for the component passed to bindings; this project uses no instance adapters. */
public interface DataBindingComponent {
}
