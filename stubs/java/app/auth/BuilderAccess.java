// Stands in for the Firebase Auth SDK's marker argument of its proto builders' constructors.
package app.auth;

public final class BuilderAccess
{
}
