// Stands in for an obfuscated Play services class: the state that a GuardedAction belongs to.
package app.connection;

public class Guard
{
}
