/*
 * Provides one shared Source instance of a class that adds no members.
 */
package app.measurement;

public final class NullSupplier implements Source {

  public static final Source INSTANCE = new NullSupplier();
}
