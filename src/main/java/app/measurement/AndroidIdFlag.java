/*
 * Exposes a single boolean setting through isEnabled for implementers to supply.
 */
package app.measurement;

public interface AndroidIdFlag {
    boolean isEnabled();
}
