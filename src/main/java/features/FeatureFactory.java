package features;

/**
 * Made anew on each Koin lookup (the app module's factory).
 */
public final class FeatureFactory {
}
