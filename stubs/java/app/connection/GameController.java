// Stands in for Play services' ApiKey, which the decompiler named GameController.
package app.connection;

public final class GameController<O>
{
}
