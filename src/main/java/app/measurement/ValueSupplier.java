/*
 * Supplies a value of type V on each call to get().
 */
package app.measurement;

public interface ValueSupplier<V> {
    V get();
}
