// Stands in for a measurement SDK interface (obfuscated).
package app.measurement;

public interface Holder
{
}
