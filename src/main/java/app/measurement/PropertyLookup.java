/*
 * Resolves a property name to its value, returned as an Object.
 */
package app.measurement;

public interface PropertyLookup {
    Object lookup(String name);
}
