package binders;

/**
 * The app-wide service registry, a Koin single beside the binder registry.
 */
public final class ServiceRegistry {
}
