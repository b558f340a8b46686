// Stands in for a measurement SDK class (obfuscated).
package app.measurement;

public class Owner
{
}
