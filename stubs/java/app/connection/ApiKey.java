// Stands in for Play services' ApiKey.
package app.connection;

public final class ApiKey<O>
{
}
