// Stands in for the Firebase Auth SDK's base class of regex matchers.
package app.auth;

public abstract class BaseMatcher
{
}
