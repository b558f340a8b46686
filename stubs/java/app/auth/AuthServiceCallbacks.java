// Stands in for the Firebase Auth SDK's service callbacks of a flow.
package app.auth;

public interface AuthServiceCallbacks
{
}
