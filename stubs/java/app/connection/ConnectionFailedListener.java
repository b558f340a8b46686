// Stands in for Play services' OnConnectionFailedListener.
package app.connection;

public interface ConnectionFailedListener
{
}
