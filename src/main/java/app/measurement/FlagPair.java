/*
 * Exposes two boolean answers, primary and secondary, from one implementing object.
 */
package app.measurement;

public interface FlagPair {
    boolean isPrimaryEnabled();

    boolean isSecondaryEnabled();
}
