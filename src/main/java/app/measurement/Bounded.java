/*
 * Marker interface parameterized by a ProtoMessage type; it declares no methods.
 */
package app.measurement;

public interface Bounded<T extends ProtoMessage> {}
