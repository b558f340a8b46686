/*
 * Argument-free callback invoked when a step finishes, as AvailabilityCallback does.
 */
package app.connection;

public interface CompletionListener {
    void onComplete();
}
