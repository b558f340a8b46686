package app.measurement;

/**
 * A single boolean flag read through isEnabled.
 */
public interface FeatureFlag2 {
    boolean isEnabled();
}
