/*
 * A flag whose single method reports whether it is switched on.
 */
package app.measurement;

public interface FeatureFlag {
  boolean isEnabled();
}
